package app.channel;

/** Answers a platform call with its result. */
public interface ResultCallback {
    void success(Object result);
}
