package api;

import status.ConnectionStatus;

/**
 * One API's client as the manager keeps it: the last connection failure and its cause.
 */
public final class ApiClientState {
    public ConnectionStatus failure;
    public Exception failureCause;

    public void onConnectionFailed(ConnectionStatus status, Exception cause) {
        failure = status;
        failureCause = cause;
    }
}
