package util;

import io.sentry.Hint;

public final class HintTools {
    /** A hint whose type check is the given hint object. */
    public static Hint withTypeCheck(Object typeCheckHint) {
        return new Hint(typeCheckHint);
    }
}
