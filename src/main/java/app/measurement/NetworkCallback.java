package app.measurement;

import java.io.IOException;
import java.util.Map;

/** Told the outcome of a network request. */
public interface NetworkCallback {
    void onResponse(String url, int status, IOException exception, byte[] body, Map headers);
}
