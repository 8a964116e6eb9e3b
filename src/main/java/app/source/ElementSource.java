package app.source;

/**
 * Elements reached by index.
 */
public interface ElementSource {
    int size();

    Object get(int index);
}
