package analytics;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.tasks.MultiTaskRunnable;

import com.google.android.gms.internal.measurement.z_2;

/**
 * The connection to the install-referrer service: once connected, the request for packageName
 * runs on the worker thread (MultiTaskRunnable kind 2).
 */
public final class ScannerServiceConnection implements ServiceConnection {
    public final String packageName;
    public final ReferrerFetcher referrerFetcher;

    public ScannerServiceConnection(String packageName, ReferrerFetcher referrerFetcher) {
        this.packageName = packageName;
        this.referrerFetcher = referrerFetcher;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        referrerFetcher.host.scheduler.post(new MultiTaskRunnable(this, new z_2(binder), this));
    }

    /** The request holds nothing of the connection, so there is nothing to drop. */
    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
