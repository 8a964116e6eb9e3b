package app.core;

import java.util.HashMap;
import java.util.Map;

/** A request to send: its URL and headers. */
public final class HttpRequest {
    public final String url;
    public final Map headers = new HashMap();

    public HttpRequest(String url) {
        this.url = url;
    }
}
