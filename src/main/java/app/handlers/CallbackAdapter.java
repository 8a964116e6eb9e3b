package app.handlers;

import app.channel.CallHandler;
import app.channel.CallResult;
import app.channel.ChannelCall;

/** A channel's default call handler; kind 29 (navigation) answers every call with null. */
public final class CallbackAdapter implements CallHandler {
    public final int kind;

    public CallbackAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void onMethodCall(ChannelCall call, CallResult result) {
        result.success(null);
    }
}
