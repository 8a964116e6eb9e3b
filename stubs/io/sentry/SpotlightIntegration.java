// Stand-in for the Sentry Spotlight integration: its options (X), logger (Y), and the opening (d)
// and closing (a) of the HTTP connection an envelope is posted on.
package io.sentry;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class SpotlightIntegration {
    public final SentryOptions X;
    public final ILogger Y;

    public SpotlightIntegration(SentryOptions options) {
        this.X = options;
        this.Y = options.getLogger();
    }

    public static HttpURLConnection d(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setReadTimeout(1000);
        connection.setConnectTimeout(1000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/x-sentry-envelope");
        connection.setRequestProperty("Accept", "application/json");
        connection.setRequestProperty("Connection", "close");
        connection.connect();
        return connection;
    }

    public static void a(HttpURLConnection connection) {
        try (InputStream stream = connection.getInputStream()) {
            stream.readAllBytes();
        } catch (IOException e) {
            // Nothing to read back.
        } finally {
            connection.disconnect();
        }
    }
}
