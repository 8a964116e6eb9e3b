package webview.channel;

import shared.PigeonRegistrar;

/** The proxy API of JavaScript channels: the registrar it sends through. */
public final class ChannelApi {
    public final PigeonRegistrar registrar;

    public ChannelApi(PigeonRegistrar registrar) {
        this.registrar = registrar;
    }
}
