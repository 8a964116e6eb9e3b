package analytics;

import android.os.Handler;
import android.os.Looper;

/**
 * The measurement worker thread: the looper that the host's work runs on.
 */
public final class WorkerScheduler extends HostComponent {
    public final Handler handler;

    public WorkerScheduler(MeasurementHost host, Looper looper) {
        super(host);
        handler = new Handler(looper);
    }

    @Override
    public void checkOnWorkerThread() {
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void post(Runnable task) {
        handler.post(task);
    }
}
