/*
 * Client handle to the scanner service that sends requests through a ScannerExecutor binder and
 * checks each reply with ProtocolHelper. Listener registration uses process-wide static maps, so a
 * given ScannerController keeps one reference-counted ScannerBinder across calls, yet each add or
 * remove still sends its own request carrying that binder. Properties are read and written through
 * scanner.getProperties and scanner.setProperties. The two preset helpers write a value and then
 * read it back to confirm it. Parcelling writes only the executor's binder.
 */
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

public final class BarcodeReader implements Parcelable {
    public static final Creator<BarcodeReader> CREATOR;
    /**
     * Keyed first by listener interface class, then by listener, and shared by every reader in the
     * process; addListener and removeListener touch both maps only while holding this map's lock.
     */
    public static final HashMap<Class<?>, HashMap<ScannerController, ScannerBinder>>
            listenerBinders = new HashMap();
    /**
     * Counts outstanding addListener calls per listener; the entry is created and dropped together
     * with the listener's binder.
     */
    public static final HashMap<Class<?>, HashMap<ScannerController,
            Integer>> listenerCounts = new HashMap();
    /**
     * When true, addListener, getProperty and setProperties throw IllegalStateException before
     * contacting the service.
     */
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
     * Rebuilds the reader from the binder that writeToParcel wrote; asInterface returns the local
     * executor in-process, or a proxy otherwise.
     */
    public BarcodeReader(Parcel in) {
        this.scanner = ScannerBinder.asInterface(in.readStrongBinder());
    }

    // Registers a new binder for the listener, or increments its reference count when binder is null.
    public static void retainListener(ScannerController listener, ScannerBinder binder) {
        // Given a binder, the count is reset to 1. Given null, the listener must already be
        // counted, and, for example, a count of 2 becomes 3.
        Map counts = listenerCounts.get(ScannerController.class);
        if (counts != null) {
            if (binder != null) {
                Map binders = listenerBinders.get(ScannerController.class);
                if (binders != null) {
                    binders.put(listener, binder);
                    counts.put(listener, 1);
                    return;
                }
                return;
            }
            counts.put(listener, (Integer) counts.get(listener) + 1);
        }
    }

    /**
     * A listener that is already registered reuses its binder and only has its count bumped, but a
     * request is still sent: adding the same listener twice leaves one binder with count 2 and
     * sends two requests.
     */
    public final void addListener(ScannerController listener) {
        ScannerExecutor binder;
        if (closed) {
            throw new IllegalStateException("BarcodeReader is closed");
        }
        synchronized (listenerBinders) {
            Map binders = listenerBinders.get(ScannerController.class);
            if (binders != null) {
                binder = (ScannerExecutor) binders.get(listener);
                if (binder == null) {
                    // The new binder remembers this reader, so events it later receives name this
                    // reader as their source.
                    binder = new ScannerBinder(this, listener);
                    retainListener(listener, (ScannerBinder) binder);
                } else {
                    retainListener(listener, null);
                }
            } else {
                binder = null;
            }
        }
        // The request is sent after the lock is released, so the remote call does not hold up
        // other threads registering listeners.
        Response request = ProtocolHelper.newRequest("scanner.addListener");
        request.params.put("listener", binder);
        ProtocolHelper.checkResponse(sendRequest(request));
    }

    /**
     * Every request to the service goes through here; a RemoteException is rethrown unchecked with
     * its cause kept.
     */
    public final Response sendRequest(Response request) {
        try {
            return scanner.dispatchEvent(request);
        } catch (RemoteException ex) {
            throw new RuntimeException("An error occurred while communicating with the scanner service.", ex);
        }
    }

    /**
     * Asks scanner.getProperties for a one-name array, copies result.values from the reply JSON
     * into a map, then checks that the name is present and that the value's runtime class fits
     * cls; for example, a JSON true comes back as Boolean and passes Boolean.class.
     */
    public final Object getProperty(Class cls, String name) throws PropertyNotFoundException {
        String key;
        Map values;
        TreeSet names = new TreeSet();
        names.add(name);
        if (closed) {
            throw new IllegalStateException("BarcodeReader is closed");
        }
        if (names.isEmpty()) {
            values = new HashMap();
        } else {
            Map received = new HashMap();
            Map params = new HashMap();
            params.put("names", names.toArray());
            Response response = sendRequest(ProtocolHelper.newRequestWithParams("scanner.getProperties", params));
            ProtocolHelper.checkResponse(response);
            try {
                JSONObject json = new JSONObject(response.json).getJSONObject("result").getJSONObject("values");
                Iterator keys = json.keys();
                while (keys.hasNext()) {
                    key = (String) keys.next();
                    received.put(key, json.get(key));
                }
                values = received;
            } catch (JSONException e) {
                throw new RuntimeException("An error occurred while communicating with the scanner service.", e);
            }
        }
        // A name missing from values raises PropertyNotFoundException, while a present value of
        // the wrong type raises a RuntimeException instead.
        if (!values.containsKey(name)) {
            throw new PropertyNotFoundException("Property not found: " + name);
        } else if (cls.isAssignableFrom(values.get(name).getClass())) {
            return cls.cast(values.get(name));
        } else {
            throw new RuntimeException("Property is not of type " + cls.getSimpleName());
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Does not check closed. Only the last removal drops the binder and count together; an earlier
     * one just decrements, for example from 2 to 1. An unknown listener returns without contacting
     * the service.
     */
    public final void removeListener(ScannerController listener) {
        ScannerExecutor binder;
        Map counts;
        synchronized (listenerBinders) {
            Map binders = listenerBinders.get(ScannerController.class);
            binder = (ScannerExecutor) binders.get(listener);
            if (binder != null) {
                counts = listenerCounts.get(ScannerController.class);
                if (counts != null) {
                    int count = ((Integer) counts.get(listener)).intValue();
                    if (count == 1) {
                        HashMap currentBinders = listenerBinders.get(ScannerController.class);
                        if (currentBinders != null) {
                            currentBinders.remove(listener);
                            counts.remove(listener);
                        }
                    } else {
                        counts.put(listener, count - 1);
                    }
                }
            } else {
                return;
            }
        }
        Response request = ProtocolHelper.newRequest("scanner.removeListener");
        request.params.put("listener", binder);
        ProtocolHelper.checkResponse(sendRequest(request));
    }

    /**
     * The caller's map is sent as the values parameter in a single request.
     */
    public final void setProperties(HashMap values) {
        if (closed) {
            throw new IllegalStateException("BarcodeReader is closed");
        }
        Map params = new HashMap();
        params.put("values", values);
        ProtocolHelper.checkResponse(sendRequest(ProtocolHelper.newRequestWithParams("scanner.setProperties", params)));
    }

    /**
     * Writes false and then reads it back; if the service still reports true, a
     * PropertyNotFoundException is thrown.
     */
    public final void disableBrowserLaunch() throws PropertyNotFoundException {
        HashMap values = new HashMap();
        values.put("DPR_LAUNCH_BROWSER", Boolean.FALSE);
        setProperties(values);
        if (((Boolean) getProperty(Boolean.class, "DPR_LAUNCH_BROWSER")).booleanValue()) {
            throw new PropertyNotFoundException("Property was rejected by the scanner service.");
        }
    }

    /**
     * Any value other than autoControl read back after the write is reported as a rejection.
     */
    public final void setAutoControlTriggerMode() throws PropertyNotFoundException {
        HashMap values = new HashMap();
        values.put("TRIG_CONTROL_MODE", "autoControl");
        setProperties(values);
        if (!"autoControl".equals(getProperty(String.class, "TRIG_CONTROL_MODE"))) {
            throw new PropertyNotFoundException("Property was rejected by the scanner service.");
        }
    }

    /**
     * Writes only the executor's binder, which is what the Parcel constructor reads back.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeStrongBinder(this.scanner.asBinder());
    }
}
