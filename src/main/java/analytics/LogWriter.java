package analytics;

import android.util.Log;

public final class LogWriter {
    public final int priority;

    public LogWriter(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    /** Writes "message: value". */
    public void logWithValue(Object value, String message) {
        Log.println(priority, "FA", message + ": " + value);
    }
}
