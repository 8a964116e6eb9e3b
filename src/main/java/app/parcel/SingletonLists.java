/*
 * Wraps one element, null included, in an unmodifiable list of size one.
 */
package app.parcel;

import java.util.Collections;
import java.util.List;

public final class SingletonLists {
    public static List of(Object element) {
        return Collections.singletonList(element);
    }
}
