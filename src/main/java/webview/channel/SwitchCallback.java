package webview.channel;

import app.core.BasicChannel;

import handlers.ReplyHandler;

import java.util.List;

/**
 * Kind 7 reads the answer to JavaScriptChannel.postMessage: an empty list is success, a longer one
 * an error (code, message, details), anything else a failed connection. The handler gets the
 * error, or null for success.
 */
public final class SwitchCallback implements BasicChannel.Reply {
    public final int kind;
    public final Object handler;

    public SwitchCallback(int kind, Object handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void reply(Object answer) {
        RuntimeException error = null;
        if (!(answer instanceof List)) {
            error = new IllegalStateException("Unable to establish connection on channel: "
                    + "'dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage'.");
        } else if (((List<?>) answer).size() > 1) {
            List<?> list = (List<?>) answer;
            error = new IllegalStateException(list.get(0) + ": " + list.get(1) + " (" + list.get(2) + ")");
        }
        ((ReplyHandler) handler).handle(error);
    }
}
