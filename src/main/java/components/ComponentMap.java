package components;

import java.util.LinkedHashMap;

/** Components by name. */
public final class ComponentMap extends LinkedHashMap<String, Component> {
}
