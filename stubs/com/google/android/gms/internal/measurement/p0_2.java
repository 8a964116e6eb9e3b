// Stand-in for the Play services measurement SDK client: b runs its tasks in order on its worker
// (here the given looper); it keeps whether data collection is enabled.
package com.google.android.gms.internal.measurement;

import android.os.Handler;
import android.os.Looper;

public final class p0_2 {
    public final Handler worker;
    public volatile boolean dataCollectionEnabled = true;

    public p0_2(Looper looper) {
        this.worker = new Handler(looper);
    }

    public void b(Runnable task) {
        worker.post(task);
    }
}
