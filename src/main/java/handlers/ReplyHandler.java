package handlers;

import android.util.Log;

/** Kind 3 takes the outcome of a posted JavaScript message: a failure is logged. */
public final class ReplyHandler {
    public final int kind;

    public ReplyHandler(int kind) {
        this.kind = kind;
    }

    /** error is null for success. */
    public void handle(Throwable error) {
        if (error != null) {
            Log.w("JavaScriptChannel", "postMessage was not delivered", error);
        }
    }
}
