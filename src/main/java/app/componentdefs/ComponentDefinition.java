package app.componentdefs;

/** A component as registered: the factory that makes its instance. */
public final class ComponentDefinition {
    public final InstanceFactory factory;

    public ComponentDefinition(InstanceFactory factory) {
        this.factory = factory;
    }
}
