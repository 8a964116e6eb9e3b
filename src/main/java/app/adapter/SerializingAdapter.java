package app.adapter;

import io.sentry.protocol.SentryStackFrame;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides the value it holds (owner), and builds the stack frames of a thread's state. A menu
 * view's adapter is owned by its Toolbar.
 */
public final class SerializingAdapter {
    public final Object owner;

    public SerializingAdapter(Object owner) {
        this.owner = owner;
    }

    public Object get() {
        return owner;
    }

    /**
     * Frames in call order, the outermost first, as the protocol wants them. Frames of the SDK
     * itself (io.sentry) are left out unless includeSdkFrames is set.
     */
    public List buildStackFrames(StackTraceElement[] elements, boolean includeSdkFrames) {
        if (elements == null) {
            return null;
        }
        ArrayList frames = new ArrayList();
        for (int i = elements.length - 1; i >= 0; i--) {
            StackTraceElement element = elements[i];
            String className = element.getClassName();
            if (!includeSdkFrames && className.startsWith("io.sentry.")) {
                continue;
            }
            SentryStackFrame frame = new SentryStackFrame();
            frame.module = className;
            frame.function = element.getMethodName();
            frame.filename = element.getFileName();
            if (element.getLineNumber() >= 0) {
                frame.lineno = element.getLineNumber();
            }
            frames.add(frame);
        }
        return frames;
    }
}
