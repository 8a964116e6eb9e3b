package app.camera;

/** Settings of a stream; enabled asks for YUV input where the request's source allows it. */
public final class StreamSettings {
    public final boolean enabled;

    public StreamSettings(boolean enabled) {
        this.enabled = enabled;
    }
}
