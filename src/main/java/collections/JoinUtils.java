package collections;

import java.util.Iterator;
import java.util.function.Function;

public final class JoinUtils {
    private JoinUtils() {
    }

    /**
     * Joins the items' text. Each set bit of defaults (1 separator, 2 prefix, 4 postfix, 8
     * transform) takes that argument's default: ", ", "", "", each item's own text.
     */
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function<Object, CharSequence> transform, int defaults) {
        StringBuilder text = new StringBuilder((defaults & 2) != 0 ? "" : prefix);
        for (Iterator<?> it = items.iterator(); it.hasNext(); ) {
            Object item = it.next();
            text.append((defaults & 8) != 0 ? String.valueOf(item) : transform.apply(item));
            if (it.hasNext()) {
                text.append((defaults & 1) != 0 ? ", " : separator);
            }
        }
        return text.append((defaults & 4) != 0 ? "" : postfix).toString();
    }
}
