package app.iteration;

import java.util.Iterator;

import app.collections.IteratorSource;

/**
 * Iterates the Iterable that an IteratorSource holds, asking it for an iterator on first use.
 */
public final class SequenceIterator implements Iterator {
    public final IteratorSource sequence;
    public Iterator delegate;

    public SequenceIterator(IteratorSource sequence) {
        this.sequence = sequence;
    }

    private Iterator delegate() {
        if (delegate == null) {
            delegate = ((Iterable) sequence.source).iterator();
        }
        return delegate;
    }

    @Override
    public final boolean hasNext() {
        return delegate().hasNext();
    }

    @Override
    public final Object next() {
        return delegate().next();
    }
}
