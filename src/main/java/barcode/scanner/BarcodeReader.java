package barcode.scanner;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

import app.scanner.ScannerController;
import executor.ParcelCreator;
import executor.Response;
import executor.ScannerExecutor;

/**
 * Client handle for one scanner executor. Parcelling carries only the executor binder.
 */
public final class BarcodeReader implements Parcelable {
    public static final Creator<BarcodeReader> CREATOR;
    /**
     * Static maps shared by every reader, keyed by listener type, then by listener. Guard them
     * with the lock on listenerBinders.
     */
    public static final HashMap<Class<?>, HashMap<ScannerController, ScannerBinder>>
            listenerBinders = new HashMap();
    public static final HashMap<Class<?>, HashMap<ScannerController,
            Integer>> listenerCounts = new HashMap();
    public boolean closed = false;
    public final ScannerExecutor scanner;

    static {
        listenerBinders.put(ScannerController.class, new HashMap());
        listenerBinders.put(ReaderListener.class, new HashMap());
        listenerCounts.put(ScannerController.class, new HashMap());
        listenerCounts.put(ReaderListener.class, new HashMap());
        CREATOR = new ParcelCreator(28);
    }

    public BarcodeReader(ScannerExecutor scanner) {
        this.scanner = scanner;
    }

    /**
     * Reads the single binder that writeToParcel writes.
     */
    public BarcodeReader(Parcel in) {
        this.scanner = ScannerBinder.asInterface(in.readStrongBinder());
    }

    // Registers a new binder for the listener, or increments its reference count when binder is null.
    public static void retainListener(ScannerController listener, ScannerBinder binder) {
        Map map = listenerCounts.get(ScannerController.class);
        if (map != null) {
            if (binder != null) {
                Map map2 = listenerBinders.get(ScannerController.class);
                if (map2 != null) {
                    map2.put(listener, binder);
                    map.put(listener, 1);
                    return;
                }
                return;
            }
            map.put(listener, (Integer) map.get(listener) + 1);
        }
    }

    /**
     * One binder per listener is reused across calls and readers. Adding twice gives count 2, and
     * the service is asked on every call. The request is sent outside the lock.
     */
    public final void addListener(ScannerController listener) {
        ScannerExecutor scannerBinder;
        if (closed) {
            throw new IllegalStateException("BarcodeReader is closed");
        }
        synchronized (listenerBinders) {
            Map hashMap = listenerBinders.get(ScannerController.class);
            if (hashMap != null) {
                scannerBinder = (ScannerExecutor) hashMap.get(listener);
                if (scannerBinder == null) {
                    scannerBinder = new ScannerBinder(this, listener);
                    retainListener(listener, (ScannerBinder) scannerBinder);
                } else {
                    retainListener(listener, null);
                }
            } else {
                scannerBinder = null;
            }
        }
        Response request = ProtocolHelper.newRequest("scanner.addListener");
        request.params.put("listener", scannerBinder);
        ProtocolHelper.checkResponse(sendRequest(request));
    }

    /**
     * RemoteException is rethrown unchecked, so callers see no checked exception.
     */
    public final Response sendRequest(Response request) {
        try {
            return scanner.dispatchEvent(request);
        } catch (RemoteException ex) {
            throw new RuntimeException("An error occurred while communicating with the scanner service.", ex);
        }
    }

    /**
     * Requests one name and reads "result"."values". A missing name throws
     * PropertyNotFoundException. A value whose runtime class is not assignable to cls throws
     * RuntimeException.
     */
    public final Object getProperty(Class cls, String str) throws PropertyNotFoundException {
        String str2;
        Map hashMap;
        TreeSet treeSet = new TreeSet();
        treeSet.add(str);
        if (closed) {
            throw new IllegalStateException("BarcodeReader is closed");
        }
        if (treeSet.isEmpty()) {
            hashMap = new HashMap();
        } else {
            Map hashMap2 = new HashMap();
            Map hashMap3 = new HashMap();
            hashMap3.put("names", treeSet.toArray());
            Response newRequestWithParams = ProtocolHelper.newRequestWithParams("scanner.getProperties", hashMap3);
            Response sendRequest = sendRequest(newRequestWithParams);
            ProtocolHelper.checkResponse(sendRequest);
            try {
                JSONObject jSONObject = new JSONObject(sendRequest.json).getJSONObject("result").getJSONObject("values");
                Iterator keys = jSONObject.keys();
                while (keys.hasNext()) {
                    str2 = (String) keys.next();
                    hashMap2.put(str2, jSONObject.get(str2));
                }
                hashMap = hashMap2;
            } catch (JSONException e) {
                throw new RuntimeException("An error occurred while communicating with the scanner service.", e);
            }
        }
        if (!hashMap.containsKey(str)) {
            throw new PropertyNotFoundException("Property not found: " + str);
        } else if (cls.isAssignableFrom(hashMap.get(str).getClass())) {
            return cls.cast(hashMap.get(str));
        } else {
            throw new RuntimeException("Property is not of type " + cls.getSimpleName());
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * An unknown listener returns without contacting the service. Otherwise the count drops; at 1
     * the binder and count are removed, so the next addListener creates a fresh binder. The
     * request is sent on every removal.
     */
    public final void removeListener(ScannerController listener) {
        ScannerExecutor scannerExecutor;
        Map map;
        synchronized (listenerBinders) {
            Map hashMap = listenerBinders.get(ScannerController.class);
            scannerExecutor = (ScannerExecutor) hashMap.get(listener);
            if (scannerExecutor != null) {
                map = listenerCounts.get(ScannerController.class);
                if (map != null) {
                    int intValue = ((Integer) map.get(listener)).intValue();
                    if (intValue == 1) {
                        HashMap hashMap2 = listenerBinders.get(ScannerController.class);
                        if (hashMap2 != null) {
                            hashMap2.remove(listener);
                            map.remove(listener);
                        }
                    } else {
                        map.put(listener, intValue - 1);
                    }
                }
            } else {
                return;
            }
        }
        Response request = ProtocolHelper.newRequest("scanner.removeListener");
        request.params.put("listener", scannerExecutor);
        ProtocolHelper.checkResponse(sendRequest(request));
    }

    /**
     * Sends the map under "values" and fails on an error response.
     */
    public final void setProperties(HashMap hashMap) {
        if (closed) {
            throw new IllegalStateException("BarcodeReader is closed");
        }
        Map hashMap2 = new HashMap();
        hashMap2.put("values", hashMap);
        ProtocolHelper.checkResponse(sendRequest(ProtocolHelper.newRequestWithParams("scanner.setProperties", hashMap2)));
    }

    /**
     * Reads the value back after writing, because the service may ignore it. Still true means
     * rejected.
     */
    public final void disableBrowserLaunch() throws PropertyNotFoundException {
        HashMap hashMap = new HashMap();
        hashMap.put("DPR_LAUNCH_BROWSER", Boolean.FALSE);
        setProperties(hashMap);
        if (((Boolean) getProperty(Boolean.class, "DPR_LAUNCH_BROWSER")).booleanValue()) {
            throw new PropertyNotFoundException("Property was rejected by the scanner service.");
        }
    }

    /**
     * Reads back and throws unless the service now reports "autoControl".
     */
    public final void setAutoControlTriggerMode() throws PropertyNotFoundException {
        HashMap hashMap = new HashMap();
        hashMap.put("TRIG_CONTROL_MODE", "autoControl");
        setProperties(hashMap);
        if (!"autoControl".equals((String) getProperty(String.class, "TRIG_CONTROL_MODE"))) {
            throw new PropertyNotFoundException("Property was rejected by the scanner service.");
        }
    }

    /**
     * Only the binder is written; the closed flag is not carried across.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeStrongBinder(this.scanner.asBinder());
    }
}
