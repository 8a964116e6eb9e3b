package app.lists;

import java.util.Collections;
import java.util.List;

public final class EmptyLists {
    /**
     * The one shared empty list.
     */
    public static final List EMPTY = Collections.EMPTY_LIST;
}
