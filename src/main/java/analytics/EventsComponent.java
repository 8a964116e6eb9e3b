package analytics;

import android.content.SharedPreferences;

import app.parcel.FlagEntry;
import app.tasks.MultiTaskRunnable;

import io.sentry.internal.debugmeta.c_2;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * Event settings and the trigger-URI registrations, one at a time on the worker thread.
 */
public final class EventsComponent extends HostComponent {
    public final ArrayDeque<TriggerUriEntry> pendingTriggerUris = new ArrayDeque<>();
    public final List<TriggerUriEntry> registeredTriggerUris = new ArrayList<>();
    public boolean registrationInProgress;
    /** 1 once a registration has succeeded. */
    public int registrationState;
    public c_2 eventInterceptor;
    public Boolean measurementEnabled;

    public EventsComponent(MeasurementHost host) {
        super(host);
    }

    /**
     * Starts registering the next pending trigger URI unless one is in progress. Its outcome goes
     * to MultiTaskRunnable kind 0 on the worker thread.
     */
    public void continueRegistration() {
        checkOnWorkerThread();
        if (registrationInProgress || host.triggerRegistrar == null) {
            return;
        }
        TriggerUriEntry entry = pendingTriggerUris.poll();
        if (entry == null) {
            return;
        }
        registrationInProgress = true;
        FlagEntry outcome = host.triggerRegistrar.apply(entry.uri);
        MultiTaskRunnable delivery = new MultiTaskRunnable(0, outcome, new c_2(entry, this));
        outcome.whenComplete((value, failure) -> host.scheduler.post(delivery));
    }

    /** Sets whether measurement is on; persist also keeps the choice (null clears it). */
    public void applyEnabledFlag(Boolean enabled, boolean persist) {
        measurementEnabled = enabled;
        host.logger.verbose.logWithValue(enabled, "Setting app measurement enabled");
        if (persist) {
            SharedPreferences.Editor editor = host.context.getSharedPreferences("measurement", 0).edit();
            if (enabled == null) {
                editor.remove("measurement_enabled");
            } else {
                editor.putBoolean("measurement_enabled", enabled);
            }
            editor.apply();
        }
    }
}
