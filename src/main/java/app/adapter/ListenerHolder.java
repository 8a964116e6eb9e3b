package app.adapter;

/**
 * A task listener, read and cleared under lock (MultiTaskRunnable kinds 11 and 12).
 */
public final class ListenerHolder {
    public final Object lock = new Object();
    public Object listener;

    public ListenerHolder(Object listener) {
        this.listener = listener;
    }
}
