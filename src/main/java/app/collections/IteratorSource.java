/*
 * Serves as an ItemSequence. Kind 0 hands back the wrapped source itself as the Iterator, so
 * repeated calls share one already-advancing iterator; any other kind builds a new
 * SequenceIterator over this object.
 */
package app.collections;

import app.iteration.SequenceIterator;

import java.util.Iterator;

public final class IteratorSource implements ItemSequence {
    public final int kind;
    public final Object source;

    public IteratorSource(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                return (Iterator) source;
            default:
                return new SequenceIterator(this);
        }
    }
}
