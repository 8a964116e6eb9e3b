package app.parcel;

/** Checks of a state that must hold. */
public final class StateChecks {
    private StateChecks() {
    }

    /** IllegalStateException with the message (may be null) when the state does not hold. */
    public static void checkState(String message, boolean holds) {
        if (!holds) {
            throw new IllegalStateException(message);
        }
    }
}
