package analytics;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The binding to the measurement service; calls made while it is not connected wait for it.
 */
public final class RemoteServiceClient extends HostComponent {
    public static final String SERVICE_CLASS = "com.google.android.gms.measurement.AppMeasurementService";

    public final ServiceBinder binder = new ServiceBinder(this);
    public final List<Runnable> pendingCalls = new ArrayList<>();
    public MeasurementService service;
    public ScheduledExecutorService reconnectExecutor;
    public long lastCallMillis;

    public RemoteServiceClient(MeasurementHost host) {
        super(host);
    }

    public AppMetadata buildAppMetadata(boolean reset) {
        return new AppMetadata(host.context.getPackageName(), reset);
    }

    /** Runs the call now when connected; otherwise it waits and the client connects. */
    public void runOnService(Runnable call) {
        checkOnWorkerThread();
        if (service != null) {
            call.run();
            return;
        }
        pendingCalls.add(call);
        retryConnection();
    }

    /** Marks the service as just used. */
    public void afterServiceCall() {
        lastCallMillis = SystemClock.elapsedRealtime();
    }

    /** Binds the service unless connected; ServiceBinder hears the outcome. */
    public void retryConnection() {
        checkOnWorkerThread();
        if (service != null) {
            return;
        }
        Intent intent = new Intent().setClassName(host.context, SERVICE_CLASS);
        if (!host.context.bindService(intent, binder, Context.BIND_AUTO_CREATE)) {
            host.logger.error.log("Unable to bind to the measurement service");
        }
    }

    /** The service connected: the waiting calls run. */
    public void onConnected(MeasurementService connected) {
        checkOnWorkerThread();
        service = connected;
        while (service != null && !pendingCalls.isEmpty()) {
            pendingCalls.remove(0).run();
        }
    }

    /** The service went away: it is dropped and bound again. */
    public static void onDisconnected(RemoteServiceClient client, ComponentName name) {
        client.checkOnWorkerThread();
        if (client.service != null) {
            client.service = null;
            client.host.logger.verbose.logWithValue(name, "Disconnected from device MeasurementService");
            client.retryConnection();
        }
    }
}
