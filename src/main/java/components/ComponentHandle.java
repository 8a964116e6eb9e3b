package components;

/** A handle on a component; closing it releases the component. */
public final class ComponentHandle {
    public final Component component;

    public ComponentHandle(Component component) {
        this.component = component;
    }

    public void close() {
        component.release();
    }
}
