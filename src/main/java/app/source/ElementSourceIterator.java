/*
 * Walks any ElementSource by counting an index up from 0 to size() and calling get for each
 * position.
 */
package app.source;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks an ElementSource by index; each iterator keeps its own position.
 */
public final class ElementSourceIterator implements Iterator {
    public final ElementSource source;
    public int index;

    public ElementSourceIterator(ElementSource source) {
        this.source = source;
    }

    @Override
    public final boolean hasNext() {
        // size() is read on every call, so a source that shrinks or grows during the walk moves
        // the stopping point.
        return index < source.size();
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return source.get(index++);
    }
}
