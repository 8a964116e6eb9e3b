/*
 * Groups the measurement writers: three at error and three at warn that differ only by prefix,
 * plus one each at info, debug and verbose. Each writer keeps its own lines, so output can be read
 * back by level and by source.
 */
package app.measurement;

import android.util.Log;

/** The measurement log's writers by level; monitor and service writers mark where a line came from. */
public final class MeasurementLogger extends LoggingComponent {
    public final LogWriter error = new LogWriter(Log.ERROR, "");
    public final LogWriter errorMonitor = new LogWriter(Log.ERROR, "[monitor] ");
    public final LogWriter errorService = new LogWriter(Log.ERROR, "[service] ");
    public final LogWriter warn = new LogWriter(Log.WARN, "");
    public final LogWriter warnMonitor = new LogWriter(Log.WARN, "[monitor] ");
    public final LogWriter warnService = new LogWriter(Log.WARN, "[service] ");
    public final LogWriter info = new LogWriter(Log.INFO, "");
    public final LogWriter debug = new LogWriter(Log.DEBUG, "");
    public final LogWriter verbose = new LogWriter(Log.VERBOSE, "");

    public MeasurementLogger(Object owner) {
        super(owner);
    }
}
