package app.support;

import app.channel.CallHandler;
import app.channel.CallResult;
import app.channel.ChannelCall;
import app.internal.MultiHandler;

/**
 * The call handler a channel owner installs on its channel. Kind 24 serves the scribe channel,
 * whose owner has no scribe handler on this side: its calls are taken and left unanswered.
 */
public final class CallForwarder implements CallHandler {
    public final int kind;
    public final MultiHandler owner;

    public CallForwarder(int kind, MultiHandler owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onMethodCall(ChannelCall call, CallResult result) {
    }
}
