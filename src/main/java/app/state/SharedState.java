package app.state;

/**
 * State shared through Holder.instance.
 */
public final class SharedState {
}
