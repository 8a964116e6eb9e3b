/*
 * Records each logged event as a text line in an in-memory list, appending under the instance
 * lock.
 */
package app.measurement;

import android.os.Bundle;

import java.util.ArrayList;

/** Logs measurement events; each is kept as "origin/name params @time". */
public final class EventLogger extends LoggingComponent {
    public final ArrayList<String> events = new ArrayList<>();

    public EventLogger(Object owner) {
        super(owner);
    }

    public synchronized void logEvent(String origin, String name, Bundle params, boolean checkOrigin, boolean notifyListeners, long timestamp) {
        // For example, origin "app", name "open", null params and time 5 give "app/open null @5".
        events.add(origin + "/" + name + " " + params + " @" + timestamp);
    }
}
