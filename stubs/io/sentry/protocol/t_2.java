/*
 * Stand-in for the event id of the minified Sentry library: a 32-digit hex id kept as its text,
 * which is also how it is written to JSON; Y is the empty id.
 */
package io.sentry.protocol;

import java.util.UUID;

public class t_2 {
    public static final t_2 Y = new t_2("00000000000000000000000000000000");

    private final String value;

    public t_2() {
        this(UUID.randomUUID().toString().replace("-", ""));
    }

    public t_2(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof t_2 && value.equals(((t_2) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
