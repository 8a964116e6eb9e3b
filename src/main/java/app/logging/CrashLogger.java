/*
 * Writes debug and error lines to the Android log under one tag, each guarded by isLoggable so
 * that levels below minLevel stay silent unless the platform enables them.
 */
package app.logging;

import android.util.Log;

/** The crash reporter's log, tag "FirebaseCrashlytics"; levels below minLevel are not written. */
public final class CrashLogger {
    public static final CrashLogger INSTANCE = new CrashLogger(Log.INFO);

    public final int minLevel;

    public CrashLogger(int minLevel) {
        this.minLevel = minLevel;
    }

    public boolean isLoggable(int level) {
        // Because of the OR, DEBUG under the INFO default still gets written when Log.isLoggable
        // enables DEBUG for this tag.
        return level >= minLevel || Log.isLoggable("FirebaseCrashlytics", level);
    }

    public void debug(String message) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
    }

    public void error(String message, Throwable throwable) {
        if (isLoggable(Log.ERROR)) {
            Log.e("FirebaseCrashlytics", message, throwable);
        }
    }
}
