package app.checks;

public final class ValueChecks {
    private ValueChecks() {
    }

    /** Refuses a null value with a NullPointerException. */
    public static void check(Object value) {
        if (value == null) {
            throw new NullPointerException("value is null");
        }
    }
}
