/*
 * Turns a message and up to three values into "message: a, b, c". Every overload funnels into
 * write, which keeps the text in lines and prints it at the fixed priority; write is synchronized
 * so the list and the log stay in the same order.
 */
package app.measurement;

import android.util.Log;

import java.util.ArrayList;

/** Writes log lines at one priority to the "Measurement" tag, and keeps them. */
public final class LogWriter {
    public final int priority;
    public final String prefix;
    public final ArrayList<String> lines = new ArrayList<>();

    public LogWriter(int priority, String prefix) {
        this.priority = priority;
        this.prefix = prefix;
    }

    public void log(String message) {
        write(message);
    }

    public void log(Object first, String message) {
        // With first 42 and message "count", the text is "count: 42".
        write(message + ": " + first);
    }

    /** Writes "message: value". */
    public void logWithValue(Object value, String message) {
        log(value, message);
    }

    public void log(Object first, Object second, String message) {
        write(message + ": " + first + ", " + second);
    }

    public void log(String message, Object first, Object second, Object third) {
        write(message + ": " + first + ", " + second + ", " + third);
    }

    private synchronized void write(String text) {
        lines.add(text);
        // The prefix goes only to the printed line; lines keeps the text without it.
        Log.println(priority, "Measurement", prefix + text);
    }
}
