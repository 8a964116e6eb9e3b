package registry;

import java.util.function.Consumer;

/** A value and the listener it is dispatched to. */
public final class RegistryEntry {
    public final Object value;
    public final Consumer<Object> listener;

    public RegistryEntry(Object value, Consumer<Object> listener) {
        this.value = value;
        this.listener = listener;
    }
}
