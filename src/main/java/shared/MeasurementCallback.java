package shared;

import com.google.android.gms.internal.measurement.G1_2;

/** Handed a measurement record; the measurement library's caller supplies it. */
public interface MeasurementCallback {
    void accept(G1_2 data);
}
