package check;

/** Checks of arguments. */
public final class Arguments {
    private Arguments() {
    }

    /** The value, or NullPointerException when it is null. */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
