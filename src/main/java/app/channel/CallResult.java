package app.channel;

/** Answers a method call: with a result, or with an error code, message and details. */
public interface CallResult {
    void success(Object result);

    void error(String code, String message, Object details);
}
