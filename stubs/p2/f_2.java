/*
 * Stand-in for the Firebase app of the minified Firebase library: the default app and its
 * component lookup. Components are registered by the host, here by register().
 */
package p2;

import java.util.HashMap;
import java.util.Map;

public final class f_2 {
    private static final f_2 DEFAULT = new f_2();
    private final Map<Class<?>, Object> components = new HashMap<>();

    /** The default app. */
    public static f_2 e() {
        return DEFAULT;
    }

    /** The component registered for the type, or null. */
    public synchronized Object c(Class<?> type) {
        return components.get(type);
    }

    public synchronized <T> void register(Class<T> type, T component) {
        components.put(type, component);
    }
}
