/*
 * Writes a debug-level line to the Android log under the caller's tag.
 */
package app.parcel;

import android.util.Log;

public final class CameraLog {
    private CameraLog() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
