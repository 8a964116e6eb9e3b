package app.parcel;

/** Checks of required values. */
public final class Requirements {
    private Requirements() {
    }

    /** The value, or IllegalArgumentException with the message when it is null. */
    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }
}
