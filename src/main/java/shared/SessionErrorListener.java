package shared;

/** Told when a session configuration fails. */
public interface SessionErrorListener {
    void onError(SessionConfig config, SessionError error);
}
