package app.transport;

/**
 * The transport side that IterableBinder pairs with a Binder; it declares no members of its own.
 */
public interface TransportInterface {
}
