package app.adapter;

/**
 * An adapter that belongs to its owner; a menu view's adapter is owned by its Toolbar.
 */
public final class SerializingAdapter {
    public final Object owner;

    public SerializingAdapter(Object owner) {
        this.owner = owner;
    }
}
