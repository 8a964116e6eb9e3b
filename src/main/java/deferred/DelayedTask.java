package deferred;

import analytics.RemoteServiceClient;
import analytics.ServiceBinder;

import app.tasks.MultiTaskRunnable;

/**
 * Work that a scheduled executor runs after a delay; kind 9 retries the measurement-service
 * connection of a MultiTaskRunnable kind 8 on the worker thread.
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 9:
                RemoteServiceClient client = ((ServiceBinder) ((MultiTaskRunnable) target).target).client;
                client.host.scheduler.post(client::retryConnection);
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
