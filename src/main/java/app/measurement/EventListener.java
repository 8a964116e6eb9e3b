package app.measurement;

import android.os.Bundle;

/** Told of events logged from an origin. */
public interface EventListener {
    void onEvent(String origin, String name, Bundle params);
}
