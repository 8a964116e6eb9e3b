// Stand-in for the Sentry contexts: each context by its name.
package io.sentry.protocol;

import java.util.LinkedHashMap;

public final class c_2 extends LinkedHashMap<String, Object> {
}
