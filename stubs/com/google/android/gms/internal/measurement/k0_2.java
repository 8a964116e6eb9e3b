// Stand-in for the measurement SDK task that turns data collection on or off.
package com.google.android.gms.internal.measurement;

public final class k0_2 implements Runnable {
    public final p0_2 measurement;
    public final boolean enabled;

    public k0_2(p0_2 measurement, boolean enabled) {
        this.measurement = measurement;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        measurement.dataCollectionEnabled = enabled;
    }
}
