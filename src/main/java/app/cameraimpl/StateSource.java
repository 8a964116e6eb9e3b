package app.cameraimpl;

/**
 * A source of camera state that can be asked to refresh it; NullSafeRunner hands it the call.
 * The caller that makes a NullSafeRunner supplies the source.
 */
public interface StateSource {
    void refresh();
}
