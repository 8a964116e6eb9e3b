/*
 * Builds the measurement parts in one place, with this service as the owner of each. The
 * constructor marks the scheduler and logger initialized, so ensureInitialized accepts them.
 */
package app.measurement;

import android.content.Context;

import clock.ClockSource;

/** The measurement service and its parts; suppressed, it records nothing. */
public final class MeasurementService {
    public final ClockSource clock = new ClockSource();
    public final ConfigFlags config = new ConfigFlags();
    public final Scheduler scheduler;
    public final MeasurementLogger logger;
    public final MeasurementPreferences preferences;
    public boolean suppressed;

    public MeasurementService(Context context) {
        scheduler = new Scheduler(this);
        logger = new MeasurementLogger(this);
        preferences = new MeasurementPreferences(context);
        // These flags are set only after all three parts exist; a component created elsewhere
        // stays uninitialized and ensureInitialized rejects it.
        scheduler.initialized = true;
        logger.initialized = true;
    }

    public boolean isSuppressed() {
        return suppressed;
    }

    public static void ensureInitialized(LoggingComponent component) {
        // The null check runs first, so a missing component gets its own message instead of a
        // NullPointerException on initialized.
        ensureNotNull(component);
        if (!component.initialized) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }

    public static void ensureNotNull(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
