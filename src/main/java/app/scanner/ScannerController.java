/*
 * Wraps a remote barcode decode service. Construction binds to that service, handing the
 * connection object this controller, since reader, binding and connected are not set here except
 * when release clears them. Claim, trigger and release go to the service as named requests through
 * the reader, with replies checked by ProtocolHelper. applySettings lays caller settings over
 * defaults that enable a list of symbologies. Claim failures go to the listener as an ErrorTask.
 */
package app.scanner;

import tasks.ErrorTask;

import service.ScannerServiceConnection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.EventListener;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import executor.Response;

import barcode.scanner.BarcodeReader;
import barcode.scanner.ProtocolHelper;
import barcode.scanner.ScannerClosedException;
import barcode.scanner.ServiceBinding;

public final class ScannerController implements EventListener {

    public ScannerEventListener listener;
    public final Context context;

    /**
     * Null until applySettings gets a non-null map; afterwards holds defaults merged with the
     * caller's entries.
     */
    public transient HashMap settings;
    public transient BarcodeReader reader;
    public transient ServiceBinding binding;
    /**
     * Set when claim is called before a reader exists, so the claim can be taken up later; release
     * clears it.
     */
    public boolean claimRequested = false;
    public boolean connected = false;
    public boolean bindingStarted = false;
    public boolean released = false;


    public ScannerController(Context context) {
        this.context = context;
        bindService();
    }

    public final void bindService() {
        // Set before the null check, so a failed bind still counts as started and claim will not
        // retry it.
        bindingStarted = true;
        if (context == null) {
            throw new IllegalArgumentException("The parameters cannot be null.");
        }
        Context applicationContext = context.getApplicationContext();
        // Binds through the application context with BIND_AUTO_CREATE, so the service is created
        // if it is not running.
        applicationContext.bindService(new Intent("com.honeywell.decode.DecodeService")
                .setComponent(new ComponentName("com.intermec.datacollectionservice",
                        "com.intermec.datacollectionservice.DataCollectionService")),
                new ScannerServiceConnection(applicationContext, this), Context.BIND_AUTO_CREATE);
    }

    public final void reportError(Exception e) {
        if (listener != null) {
            // Errors reach the listener by posting to its handler, not by calling it directly;
            // with no listener they are dropped.
            listener.handler.post(new ErrorTask(4, listener, e));
        }
    }

    public final void applySettings(Map settings) {

        // A null map leaves any earlier settings in place.
        if (settings == null) return;
        this.settings = new HashMap();

        this.settings.put("DEC_AZTEC_ENABLED", true);
        this.settings.put("DEC_CODABAR_ENABLED", true);
        this.settings.put("DEC_CODE39_ENABLED", true);
        this.settings.put("DEC_CODE93_ENABLED", true);
        this.settings.put("DEC_CODE128_ENABLED", true);
        this.settings.put("DEC_DATAMATRIX_ENABLED", true);
        this.settings.put("DEC_EAN8_ENABLED", true);
        this.settings.put("DEC_EAN13_ENABLED", true);
        this.settings.put("DEC_MAXICODE_ENABLED", true);
        this.settings.put("DEC_PDF417_ENABLED", true);
        this.settings.put("DEC_QR_ENABLED", true);
        this.settings.put("DEC_RSS_14_ENABLED", true);
        this.settings.put("DEC_RSS_EXPANDED_ENABLED", true);
        this.settings.put("DEC_UPCA_ENABLE", true);
        this.settings.put("DEC_UPCE0_ENABLED", true);

        // Caller entries are added after the defaults so they win, e.g. DEC_QR_ENABLED false turns
        // QR off while the rest stay on.
        this.settings.putAll(settings);

        // When not yet connected the merged map is only stored here.
        if (connected && reader != null) {

            reader.setProperties(this.settings);
        }
    }

    /**
     * Throws a plain Exception before connection and ScannerClosedException when the service
     * reports the scanner unclaimed.
     */
    public final void setTrigger(boolean state) throws Exception {

        if (!connected || reader == null)
            throw new Exception("Scanner is stopped");
        if (reader.closed) {
            throw new IllegalStateException("BarcodeReader is closed");
        }
        HashMap params = new HashMap();
        params.put("state", state);
        Response response = reader.sendRequest(ProtocolHelper.newRequestWithParams("internal.setTrigger", params));
        int errorCode;
        try {
            JSONObject object = new JSONObject(response.json);
            // A reply without an error member counts as code 0, so it passes this check.
            errorCode = object.has("error") ? object.getJSONObject("error").getInt("code") : 0;
        } catch (JSONException e) {
            throw new RuntimeException("An error occurred while communicating with the scanner service.", e);
        }
        // The service answers with this code when the scanner has not been claimed
        if (errorCode == -30000) {
            throw new ScannerClosedException("Scanner is not claimed.");
        }
        // The unclaimed case is checked first so it gets its own exception type; other errors go
        // through checkError.
        ProtocolHelper.checkError(response);
        ProtocolHelper.parseResult(response);
    }

    /**
     * Returns true both after a successful claim and when the claim is only deferred until a
     * reader exists.
     */
    public final boolean claim() {

        if (reader != null) {
            try {
                if (reader.closed) {
                    throw new IllegalStateException("BarcodeReader is closed");
                }
                Response response = reader.sendRequest(ProtocolHelper.newRequest("scanner.claim"));
                ProtocolHelper.checkError(response);
                ProtocolHelper.parseResult(response);
                return true;
            } catch (Exception e) {

                reportError(e);
                return false;
            }
        }
        claimRequested = true;
        // Binds again only if no bind has been attempted and no connection exists.
        if (!connected && !bindingStarted) bindService();

        return true;
    }

    public final void release() {

        claimRequested = false;
        try {
            if (reader != null) {
                // Detaches this listener before the release and disconnect requests.
                reader.removeListener(this);
                if (reader.closed) {
                    throw new IllegalStateException("BarcodeReader is closed");
                }
                ProtocolHelper.parseResult(reader.sendRequest(ProtocolHelper.newRequest("scanner.release")));
                if (reader.closed) {
                    throw new IllegalStateException("BarcodeReader is closed");
                }
                // The reader is marked closed before disconnect, so any further use of it hits the
                // closed checks.
                reader.closed = true;
                ProtocolHelper.parseResult(reader.sendRequest(ProtocolHelper.newRequest("scanner.disconnect")));
                reader = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the reader is still dropped, so the next claim takes the deferred
            // path.
            reader = null;
        }
        // A separate try lets unbinding run even when the reader teardown failed.
        try {
            if (binding != null) {
                ScannerServiceConnection connection = binding.connection;
                if (connection != null) {
                    binding.context.unbindService(connection);
                    binding.connection = null;
                }
                binding = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        connected = false;
    }
}
