package app.listeners;

/** A listener that registries hold. */
public interface Listener {
}
