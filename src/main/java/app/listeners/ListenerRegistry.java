/*
 * Declares the one call by which a registry is handed a Listener.
 */
package app.listeners;

/** Takes listeners. */
public interface ListenerRegistry {
    void addListener(Listener listener);
}
