package barcode.scanner;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import executor.Response;

/**
 * Builds requests and reads answers of the scanner service. A request carries its method in the
 * JSON text and its parameters in the map; an answer holds "result" or "error" {code, message}.
 */
public final class ProtocolHelper {
    /**
     * The last device information that the service reported.
     */
    public static final Map<String, Object> deviceInfo = new HashMap<>();

    public static Response newRequest(String method) {
        return newRequestWithParams(method, new HashMap());
    }

    public static Response newRequestWithParams(String method, Map params) {
        Response request = new Response();
        try {
            request.json = new JSONObject().put("method", method).toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        request.params = params;
        return request;
    }

    /**
     * Unchecked form of checkError, for calls that declare no scanner exception.
     */
    public static void checkResponse(Response response) {
        try {
            checkError(response);
        } catch (ScannerException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Turns an error answer into an exception: -30000 means the scanner is not claimed, any other
     * code a failed connection to it.
     */
    public static void checkError(Response response) throws ScannerException {
        JSONObject error = read(response).optJSONObject("error");
        if (error == null) {
            return;
        }
        int code = error.optInt("code");
        String message = error.optString("message", "Scanner error " + code);
        if (code == -30000) {
            throw new ScannerClosedException(message);
        }
        throw new ScannerConnectionException(message);
    }

    public static Object parseResult(Response response) {
        return read(response).opt("result");
    }

    public static void applyDeviceInfo(JSONObject info) throws JSONException {
        synchronized (deviceInfo) {
            Iterator<String> keys = info.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                deviceInfo.put(key, info.get(key));
            }
        }
    }

    private static JSONObject read(Response response) {
        if (response == null || response.json == null) {
            throw new RuntimeException("The scanner service gave no response.");
        }
        try {
            return new JSONObject(response.json);
        } catch (JSONException e) {
            throw new RuntimeException("An error occurred while communicating with the scanner service.", e);
        }
    }
}
