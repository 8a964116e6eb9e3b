package app.reply;

import app.channel.CallResult;

/** The answer to a method call, which may also say that the method is not implemented. */
public interface ReplyResult extends CallResult {
    void notImplemented();
}
