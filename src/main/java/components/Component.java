package components;

/** A component that holds a resource until it is released. */
public final class Component {
    public boolean released;

    public void release() {
        released = true;
    }
}
