/*
 * Stand-in for the measurement API entry point of the Play services measurement library, as
 * the code reads it: the measurement host it runs on (a).
 */
package com.google.android.gms.measurement.internal;

import analytics.MeasurementHost;

public final class AppMeasurementDynamiteService {
    public final MeasurementHost a;

    public AppMeasurementDynamiteService(MeasurementHost a) {
        this.a = a;
    }
}
