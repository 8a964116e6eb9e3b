/*
 * Stand-in for the baggage class of the minified library: entries written while it is mutable
 * (X), and the user segment of a user (g).
 */
package com.google.android.gms.internal.measurement;

import io.sentry.ILogger;
import io.sentry.protocol.E_2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class G1_2 {
    public final ILogger logger;
    public final Map<String, String> entries = new LinkedHashMap<>();
    public boolean X = true;

    public G1_2(ILogger logger) {
        this.logger = logger;
    }

    public void k(String key, String value) {
        entries.put(key, value);
    }

    public static String g(E_2 user) {
        return user.segment;
    }
}
