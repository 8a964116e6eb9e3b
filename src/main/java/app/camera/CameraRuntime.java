package app.camera;

import java.util.concurrent.Executor;

/** The camera runtime: its initialization runs on its executor. */
public final class CameraRuntime {
    public final Executor executor;

    public CameraRuntime(Executor executor) {
        this.executor = executor;
    }
}
