package menuhost;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The menu providers registered on a toolbar.
 */
public final class MenuHost {
    public final CopyOnWriteArrayList<TimedRange> providers = new CopyOnWriteArrayList<>();
}
