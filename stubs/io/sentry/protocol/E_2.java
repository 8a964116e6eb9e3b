/*
 * Stand-in for the user of the minified Sentry library: its segment, and its values by key (id,
 * username, email, ...) as it is written to JSON.
 */
package io.sentry.protocol;

import java.util.LinkedHashMap;

public final class E_2 extends LinkedHashMap<String, Object> {
    public String segment;
}
