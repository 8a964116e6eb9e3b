/*
 * Builds lists from arrays: a fixed-size view, or a resizable copy.
 */
package collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    public static List<Object> listOf(Object... values) {
        return Arrays.asList(values);
    }

    public static <T> ArrayList<T> arrayListOf(T[] values) {
        // The copy can grow and does not share the array.
        return new ArrayList<>(Arrays.asList(values));
    }
}
