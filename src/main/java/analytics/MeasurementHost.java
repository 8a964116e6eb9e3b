/*
 * Builds the measurement runtime's four components in a fixed order, each given this host, and
 * only then marks every one initialized, so no flag is true while any part is missing. Work
 * reaches the parts through the shared fields; remoteClient hands out the service client only
 * after requireInitialized passes.
 */
package analytics;

import android.content.Context;
import android.os.Looper;
import app.measurement.ConfigFlags;

import app.parcel.FlagEntry;

import java.util.function.Function;

/**
 * The measurement runtime: its parts, made and initialized together, working on the worker
 * looper.
 */
public final class MeasurementHost {
    public final Context context;
    public final ConfigFlags config = new ConfigFlags();
    public final EventLogger logger;
    public final WorkerScheduler scheduler;
    public final EventsComponent events;
    private final RemoteServiceClient client;
    /** The platform's trigger-URI registration, handed in by the host: its outcome per URI. */
    public Function<String, FlagEntry> triggerRegistrar;

    public MeasurementHost(Context context, Looper workerLooper) {
        this.context = context;
        logger = new EventLogger(this);
        scheduler = new WorkerScheduler(this, workerLooper);
        events = new EventsComponent(this);
        client = new RemoteServiceClient(this);
        // The flags are set in one pass after all four constructors have run; until then
        // HostComponent.checkInitialized throws.
        for (HostComponent component : new HostComponent[] {logger, scheduler, events, client}) {
            component.initialized = true;
        }
    }

    public RemoteServiceClient remoteClient() {
        requireInitialized(client);
        return client;
    }

    public static void requireComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /**
     * The null check runs first, so a missing part reports "Component not created" rather than
     * failing on its flag.
     */
    public static void requireInitialized(HostComponent component) {
        requireComponent(component);
        if (!component.initialized) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }
}
