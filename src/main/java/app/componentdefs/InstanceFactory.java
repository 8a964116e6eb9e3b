package app.componentdefs;

import app.components.ComponentLookup;

/** Makes a component's instance from the components it depends on. */
public interface InstanceFactory {
    Object resolve(ComponentLookup container);
}
