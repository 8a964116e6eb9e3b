package session;

import android.os.Handler;

/** Parameters of a capture session: the handler its callbacks are called on. */
public final class SessionParams {
    public final Handler handler;

    public SessionParams(Handler handler) {
        this.handler = handler;
    }
}
