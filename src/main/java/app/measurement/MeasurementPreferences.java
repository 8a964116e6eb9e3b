/*
 * Wraps two keys of the private "measurement" preferences file in Value handles, and both handles
 * share the one SharedPreferences opened in the constructor.
 */
package app.measurement;

import android.content.Context;
import android.content.SharedPreferences;

/** The measurement values kept in the app's preferences: the pending event and its time. */
public final class MeasurementPreferences {
    public final Value pendingEventUri;
    public final Value pendingEventTime;

    public MeasurementPreferences(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("measurement", Context.MODE_PRIVATE);
        pendingEventUri = new Value(preferences, "pending_event_uri");
        pendingEventTime = new Value(preferences, "pending_event_time");
    }

    /** One preference, a string or a long (0 when unset). */
    public static final class Value {
        private final SharedPreferences preferences;
        private final String key;

        Value(SharedPreferences preferences, String key) {
            this.preferences = preferences;
            this.key = key;
        }

        public long get() {
            // A key that was never set gives 0; a key last written by the String setter makes
            // getLong throw ClassCastException.
            return preferences.getLong(key, 0L);
        }

        public void set(long value) {
            // apply updates memory at once and writes to disk in the background.
            preferences.edit().putLong(key, value).apply();
        }

        public void set(String value) {
            preferences.edit().putString(key, value).apply();
        }
    }
}
