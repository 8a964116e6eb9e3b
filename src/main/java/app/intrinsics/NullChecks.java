/*
 * Throws NullPointerException for null values, in three message forms: naming a parameter, with no
 * message, or naming the expression that produced the null.
 */
package app.intrinsics;

public final class NullChecks {
    private NullChecks() {
    }

    public static void requireParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void requireValue(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /**
     * An expression "view" gives the message "view must not be null".
     */
    public static void requireExpression(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
