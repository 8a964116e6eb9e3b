package analytics;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.tasks.MultiTaskRunnable;

import status.ConnectionStatus;

/**
 * RemoteServiceClient's connection; what it hears goes on to the worker thread.
 */
public final class ServiceBinder implements ServiceConnection {
    public final RemoteServiceClient client;

    public ServiceBinder(RemoteServiceClient client) {
        this.client = client;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        client.host.scheduler.post(() -> client.onConnected((MeasurementService) binder));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.host.scheduler.post(new MultiTaskRunnable(7, name, this));
    }

    /** The connection failed with status: the client connects again (MultiTaskRunnable kind 8). */
    public void onConnectionFailed(ConnectionStatus status) {
        client.host.scheduler.post(new MultiTaskRunnable(8, status, this));
    }
}
