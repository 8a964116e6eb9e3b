/*
 * When run, logs how long camera runtime initialization took, measured from startTime to now on
 * the elapsed-realtime clock, with the attempt number, and then resolves the completer with null.
 */
package app.camera;

import android.app.Activity;
import android.os.SystemClock;

import app.futures.FutureCompleter;
import app.parcel.CameraLog;

import java.util.concurrent.Executor;

/** Initializes the camera runtime for an activity and completes the initialization future. */
public final class InitTask implements Runnable {
    public final CameraRuntime runtime;
    public final Activity activity;
    public final Executor executor;
    public final int attempt;
    public final FutureCompleter completer;
    /**
     * Must come from SystemClock.elapsedRealtime for the logged time to mean anything; for
     * example, startTime 1000 and a current reading of 1250 log 250 ms.
     */
    public final long startTime;

    public InitTask(CameraRuntime runtime, Activity activity, Executor executor, int attempt, FutureCompleter completer, long startTime) {
        this.runtime = runtime;
        this.activity = activity;
        this.executor = executor;
        this.attempt = attempt;
        this.completer = completer;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        CameraLog.debug("CameraRuntime", "Initialized in " + (SystemClock.elapsedRealtime() - startTime) + " ms, attempt " + attempt);
        completer.resolve(null);
    }
}
