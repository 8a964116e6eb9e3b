/*
 * Stand-in for the scanner device's service (com.intermec.datacollectionservice): it speaks the
 * "com.honeywell.IExecutor" binder protocol, keeps properties, the claim and listeners, and when
 * the trigger goes on sends "scanner.barcodeEvent" with the barcode its caller presented.
 */
package com.intermec.datacollectionservice;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class DataCollectionService extends Service {
    static final String DESCRIPTOR = "com.honeywell.IExecutor";

    public final Map<String, Object> properties = new HashMap<>();
    /** Properties whose writes the device ignores. */
    public final Set<String> readOnly = new HashSet<>();
    public final List<IBinder> listeners = new ArrayList<>();
    public boolean claimed;
    private JSONObject presented;

    private final Binder binder = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != FIRST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            String json = null;
            Map params = null;
            if (data.readInt() != 0) {
                json = (String) data.readValue(getClass().getClassLoader());
                params = (Map) data.readValue(getClass().getClassLoader());
            }
            String answer = handle(json, params == null ? new HashMap() : params);
            reply.writeNoException();
            reply.writeInt(1);
            reply.writeValue(answer);
            reply.writeValue(null);
            return true;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** Puts a barcode in front of the scanner; the next trigger reads it. */
    public synchronized void present(String data, String charset, String honeywellId, String aimId) {
        try {
            presented = new JSONObject().put("data", data).put("charset", charset)
                    .put("honeywellId", honeywellId).put("aimId", aimId);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    synchronized String handle(String json, Map params) {
        try {
            String method = new JSONObject(json).getString("method");
            JSONObject result = new JSONObject();
            switch (method) {
                case "scanner.addListener":
                    listeners.add((IBinder) params.get("listener"));
                    break;
                case "scanner.removeListener":
                    listeners.remove((IBinder) params.get("listener"));
                    break;
                case "scanner.getProperties":
                    JSONObject values = new JSONObject();
                    for (Object name : (Object[]) params.get("names")) {
                        if (properties.containsKey(name)) {
                            values.put((String) name, properties.get(name));
                        }
                    }
                    result.put("values", values);
                    break;
                case "scanner.setProperties":
                    for (Object entry : ((Map) params.get("values")).entrySet()) {
                        Map.Entry e = (Map.Entry) entry;
                        if (!readOnly.contains(e.getKey())) {
                            properties.put((String) e.getKey(), e.getValue());
                        }
                    }
                    break;
                case "scanner.claim":
                    claimed = true;
                    break;
                case "scanner.release":
                    claimed = false;
                    break;
                case "scanner.disconnect":
                    listeners.clear();
                    break;
                case "internal.setTrigger":
                    if (!claimed) {
                        return error(-30000, "Scanner is not claimed.");
                    }
                    if (Boolean.TRUE.equals(params.get("state")) && presented != null) {
                        JSONObject barcode = presented.put("timestamp", System.currentTimeMillis());
                        presented = null;
                        send(new JSONObject().put("method", "scanner.barcodeEvent")
                                .put("params", new JSONObject().put("barcode", barcode)).toString());
                    }
                    break;
                default:
                    return error(-32601, "Method not found: " + method);
            }
            return new JSONObject().put("result", result).toString();
        } catch (JSONException | RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    private void send(String event) throws RemoteException {
        for (IBinder listener : new ArrayList<>(listeners)) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(1);
            data.writeValue(event);
            data.writeValue(null);
            listener.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            reply.recycle();
            data.recycle();
        }
    }

    private static String error(int code, String message) throws JSONException {
        return new JSONObject().put("error", new JSONObject().put("code", code).put("message", message)).toString();
    }
}
