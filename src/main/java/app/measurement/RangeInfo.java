package app.measurement;

import java.io.IOException;
import java.util.Map;

/** Keeps the outcome of the last network request it was handed. */
public final class RangeInfo {
    public String url;
    public int status;
    public IOException error;
    public byte[] body;
    public Map headers;

    public synchronized void handleResponse(String url, int status, IOException error, byte[] body, Map headers) {
        this.url = url;
        this.status = status;
        this.error = error;
        this.body = body;
        this.headers = headers;
    }
}
