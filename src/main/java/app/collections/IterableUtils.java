package app.collections;

import app.lists.EmptyLists;
import app.parcel.SingletonLists;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class IterableUtils extends Holder {
    // Uses the shared empty list or a singleton list when there are fewer than two elements.
    public static List toList(ItemSequence sequence) {
        Iterator it = sequence.iterator();
        if (!it.hasNext()) {
            return EmptyLists.EMPTY;
        }
        // The first element is already consumed here, so it must be added before draining the
        // rest.
        Object first = it.next();
        if (!it.hasNext()) {
            return SingletonLists.of(first);
        }
        ArrayList list = new ArrayList();
        list.add(first);
        while (it.hasNext()) {
            list.add(it.next());
        }
        return list;
    }
}
