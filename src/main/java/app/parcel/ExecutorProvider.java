package app.parcel;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ExecutorProvider {
    /** The shared executor: it runs on the main thread, after the caller returns. */
    public static Executor getExecutor() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }
}
