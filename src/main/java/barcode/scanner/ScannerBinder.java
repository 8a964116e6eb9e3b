/*
 * Local binder that the scanner service calls back into with JSON events for one
 * ScannerController. onTransact unpacks an incoming parcel into a Response and passes it to
 * dispatchEvent. dispatchEvent maps the JSON method name to an event object and, for barcode
 * reads, builds a ScanResult and posts it to the controller's event listener. asInterface turns a
 * received IBinder into an executor, returning this class in-process or a proxy otherwise.
 */
package barcode.scanner;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.nio.charset.Charset;
import java.util.EventObject;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import A2.o_2;
import app.scanner.ScanResult;
import app.scanner.ScannerController;
import app.scanner.ScannerEventListener;
import executor.ParcelCreator;
import executor.Response;
import executor.ScannerExecutor;
import executor.ScannerExecutorProxy;

public final class ScannerBinder extends Binder implements ScannerExecutor {
    public final ScannerController listener;
    public final BarcodeReader reader;


    /**
     * attachInterface makes queryLocalInterface return this object, which is what lets asInterface
     * skip the proxy.
     */
    public ScannerBinder(BarcodeReader reader, ScannerController listener) {
        this.reader = reader;
        this.listener = listener;
        attachInterface(this, "com.honeywell.IExecutor");
    }

    /**
     * A null binder yields null. A remote binder, or a local interface that is not an executor, is
     * wrapped in a proxy that forwards to it.
     */
    public static ScannerExecutor asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.honeywell.IExecutor");
        if (local == null || !(local instanceof ScannerExecutor)) {
            ScannerExecutorProxy proxy = new ScannerExecutorProxy();
            proxy.remote = binder;
            return proxy;
        }
        return (ScannerExecutor) local;
    }

    // Parses an event sent by the scanner service and forwards barcode reads to the listener.
    @Override
    public final Response dispatchEvent(Response response) {
        EventObject event;
        try {
            // A missing required key raises JSONException, which is rethrown unchecked; values
            // that are read but not stored, such as timestamp, still make their keys mandatory.
            JSONObject json = new JSONObject(response.json);
            String method = json.getString("method");
            if (method.equals("scanner.barcodeEvent")) {
                JSONObject barcodeJson = json.getJSONObject("params").getJSONObject("barcode");
                // bounds is the only optional barcode field; when it is absent, BarcodeEvent
                // receives null.
                String bounds = barcodeJson.has("bounds") ? barcodeJson.getString("bounds") : null;
                String data = barcodeJson.getString("data");
                String charset = barcodeJson.getString("charset");
                String honeywellId = barcodeJson.getString("honeywellId");
                String aimId = barcodeJson.getString("aimId");
                barcodeJson.getString("timestamp");
                event = new BarcodeEvent(reader, data, charset, honeywellId, aimId, bounds);
            } else if (method.equals("scanner.failureEvent")) {
                json.getJSONObject("params").getString("timestamp");
                event = new FailureEvent(reader);
            } else if (method.equals("scanner.triggerEvent")) {
                json.getJSONObject("params").getBoolean("state");
                event = new TriggerEvent(method);
            } else if (method.equals("internal.scannerDeviceEvent")) {
                JSONObject info = json.getJSONObject("params").getJSONObject("info");
                // The info object goes to ProtocolHelper before IMG_CONNECTION_STATUS is read,
                // with 0 as the default.
                ProtocolHelper.applyDeviceInfo(info);
                info.optInt("IMG_CONNECTION_STATUS", 0);
                event = new DeviceEvent(method);
            } else {
                // An unrecognised method leaves event null, so no branch below matches and nothing
                // is delivered.
                event = null;
            }
        } catch (JSONException e) {
            throw new RuntimeException("An error occurred while communicating with the scanner service.", e);
        }
        ScannerController controller = listener;
        if ((event instanceof BarcodeEvent) && ScannerController.class.equals(ScannerController.class)) {
            BarcodeEvent barcodeEvent = (BarcodeEvent) event;
            if (barcodeEvent != null) {
                // Charset.forName resolves the reported name to its canonical form, for example
                // utf8 to UTF-8, before it goes into the ScanResult.
                String charsetName = barcodeEvent.charset;
                String charset = Charset.forName(charsetName) != null ? Charset.forName(charsetName).name() : null;
                ScanResult result = new ScanResult(barcodeEvent.data, barcodeEvent.honeywellId, barcodeEvent.aimId, charset);
                ScannerEventListener eventListener = controller.listener;
                // Delivery is skipped while the controller has no event listener; otherwise the
                // result is posted through that listener's handler rather than handled inline.
                if (eventListener != null) {
                    eventListener.handler.post(new o_2(3, eventListener, result));
                }
            }
        } else if ((event instanceof FailureEvent) && ScannerController.class.equals(ScannerController.class)) {
            // failure events are not forwarded to the listener
        } else if ((event instanceof TriggerEvent) && ReaderListener.class.equals(ScannerController.class)) {
            throw new ClassCastException();
        }
        // The reply carries no payload, so callers get null.
        return null;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    /**
     * Reads must follow the sender's write order: a non-zero int flag, then json and params as
     * parcel values, and for code 2 a trailing binder.
     */
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        Response request = null;
        switch (code) {
            // Code 1 is two-way: after dispatching, it writes no-exception and a 0 into the reply.
            case IBinder.FIRST_CALL_TRANSACTION /*1*/:
                data.enforceInterface("com.honeywell.IExecutor");
                if (data.readInt() != 0) {
                    request = new Response();
                    request.json = (String) data.readValue(ParcelCreator.class.getClassLoader());
                    request.params = (Map) data.readValue(ParcelCreator.class.getClassLoader());
                }
                dispatchEvent(request);
                reply.writeNoException();
                reply.writeInt(0);
                return true;
            // Code 2 reads an extra binder after the request and writes nothing to the reply.
            case 2:
                data.enforceInterface("com.honeywell.IExecutor");
                if (data.readInt() != 0) {
                    request = new Response();
                    request.json = (String) data.readValue(ParcelCreator.class.getClassLoader());
                    request.params = (Map) data.readValue(ParcelCreator.class.getClassLoader());
                }
                asInterface(data.readStrongBinder());
                dispatchEvent(request);
                return true;
            // Answers descriptor queries with the same string used by attachInterface and
            // enforceInterface.
            case INTERFACE_TRANSACTION /*1598968902*/:
                reply.writeString("com.honeywell.IExecutor");
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
