package app.functional;

/**
 * Takes one value; ResultConsumer is the project's implementation.
 */
public interface ValueConsumer {
    void accept(Object value);
}
