/*
 * Wraps a single component map, set once at construction.
 */
package app.dispatch;

import components.ComponentMap;

/** Owns components; DispatchRunnable 15 releases them. */
public final class ComponentOwner {
    public final ComponentMap components;

    public ComponentOwner(ComponentMap components) {
        this.components = components;
    }
}
