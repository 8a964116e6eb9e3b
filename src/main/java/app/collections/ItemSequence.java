package app.collections;

import java.util.Iterator;

/**
 * A sequence of items that can hand out an iterator over them.
 */
public interface ItemSequence {
    Iterator iterator();
}
