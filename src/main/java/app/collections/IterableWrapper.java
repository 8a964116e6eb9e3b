/*
 * Adapts an ElementSource to Iterable, so it can drive for-each loops; each iterator() call makes
 * a fresh ElementSourceIterator over the same source.
 */
package app.collections;

import app.markers.MappedMarker;
import app.source.ElementSource;
import app.source.ElementSourceIterator;

import java.util.Iterator;

public final class IterableWrapper implements Iterable, MappedMarker {
    public final ElementSource source;

    public IterableWrapper(ElementSource elementSource) {
        this.source = elementSource;
    }

    @Override
    public final Iterator iterator() {
        return new ElementSourceIterator(this.source);
    }
}
