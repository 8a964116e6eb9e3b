package inject;

/** Provides a value on request. */
public interface ValueProvider {
    Object get();
}
