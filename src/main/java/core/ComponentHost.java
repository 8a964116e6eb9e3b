/*
 * Holds components in a name-keyed map that iterates in insertion order.
 */
package core;

import components.ComponentMap;

/** Hosts components; DispatchRunnable 17 releases them. */
public final class ComponentHost {
    public final ComponentMap components;

    public ComponentHost(ComponentMap components) {
        this.components = components;
    }
}
