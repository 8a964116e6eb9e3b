package analytics;

import android.util.Log;

import app.measurement.LogWriter;

/**
 * The host's log: each writer writes to the Android log under "Measurement" at its priority.
 */
public final class EventLogger extends HostComponent {
    public final LogWriter verbose = new LogWriter(Log.VERBOSE, "");
    public final LogWriter error = new LogWriter(Log.ERROR, "");

    public EventLogger(MeasurementHost host) {
        super(host);
    }
}
