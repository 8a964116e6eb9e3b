package app.parcel;

/** Results that are failures: a resumed call is handed one in place of its value. */
public final class Failures {
    public final Throwable exception;

    private Failures(Throwable exception) {
        this.exception = exception;
    }

    public static Object create(Throwable exception) {
        return new Failures(exception);
    }
}
