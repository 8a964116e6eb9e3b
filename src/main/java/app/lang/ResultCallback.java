package app.lang;

/** Takes a value as it is reported. */
public interface ResultCallback {
    void invoke(Object value);
}
