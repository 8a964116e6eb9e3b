// Stand-in for the Sentry replay's root-views spy: its listeners (a) hear of each root view added
// (true) or removed (false); while X is set the spy leaves the window manager alone.
package io.sentry.android.replay;

import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BiConsumer;

public final class v_2 {
    public final AtomicBoolean X = new AtomicBoolean();
    public final List<BiConsumer<View, Boolean>> a = new CopyOnWriteArrayList<>();
}
