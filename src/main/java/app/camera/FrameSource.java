package app.camera;

/** The source of a surface request's frames; enabled when it can deliver YUV input. */
public final class FrameSource {
    private final boolean enabled;

    public FrameSource(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
