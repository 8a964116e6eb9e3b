/*
 * Wraps the given capture callbacks and tag map in a CaptureSetup inside a SessionSetup, built
 * once in the constructor; the list and map are stored as passed, not copied.
 */
package app.camera;

import app.cameraimpl.CaptureEventCallback;

import java.util.List;
import java.util.Map;

/** A camera use case: the callbacks and tags of its capture setup. */
public final class CameraUseCase {
    public final SessionSetup sessionSetup;

    /**
     * Callers reach the callbacks through sessionSetup.captureSetup.callbacks; neither wrapper
     * adds state of its own.
     */
    public CameraUseCase(List<CaptureEventCallback> callbacks, Map<String, Object> tagBundle) {
        this.sessionSetup = new SessionSetup(new CaptureSetup(callbacks, tagBundle));
    }

    public static final class SessionSetup {
        public final CaptureSetup captureSetup;

        public SessionSetup(CaptureSetup captureSetup) {
            this.captureSetup = captureSetup;
        }
    }

    public static final class CaptureSetup {
        public final List<CaptureEventCallback> callbacks;
        public final Map<String, Object> tagBundle;

        public CaptureSetup(List<CaptureEventCallback> callbacks, Map<String, Object> tagBundle) {
            this.callbacks = callbacks;
            this.tagBundle = tagBundle;
        }
    }
}
