package app.remote;

/** A call made on a connected client; it completes the given completion. */
public interface ClientCall {
    void accept(Object client, Object completion);
}
