package servicecalls;

import analytics.AppMetadata;
import analytics.RemoteServiceClient;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.M_2;

/**
 * A call on the connected measurement service, run on the worker thread; kind 9 asks for the
 * app instance id and hands it (null on failure) to the receiver.
 */
public final class ServiceCallTask implements Runnable {
    public final RemoteServiceClient client;
    public final AppMetadata metadata;
    public final Object receiver;
    public final int kind;

    public ServiceCallTask(RemoteServiceClient client, AppMetadata metadata, Object receiver, int kind) {
        this.client = client;
        this.metadata = metadata;
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 9:
                String instanceId = null;
                try {
                    instanceId = client.service.getAppInstanceId(metadata);
                    client.afterServiceCall();
                } catch (RemoteException e) {
                    client.host.logger.error.logWithValue(e, "Failed to get app instance id");
                }
                ((M_2) receiver).a(instanceId);
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
