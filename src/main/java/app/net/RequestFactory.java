package app.net;

/** Makes the HTTP requests of the settings call. */
public final class RequestFactory {
}
