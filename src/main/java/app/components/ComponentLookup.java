package app.components;

/** The components a factory may ask for, by type; the component runtime hands it in. */
public interface ComponentLookup {
    Object get(Class type);
}
