package app.extension;

/** Hands on the window layout info an extension reports, and keeps the last one. */
public final class LayoutInfoAdapter {
    public Object lastInfo;

    public Object adapt(Object info) {
        lastInfo = info;
        return info;
    }
}
