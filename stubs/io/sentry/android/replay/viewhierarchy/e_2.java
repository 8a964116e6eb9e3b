// Stand-in for a node of the Sentry replay's view hierarchy: its visible bounds, whether it is
// masked and in which color, and its children; c walks the tree while the visitor returns true.
package io.sentry.android.replay.viewhierarchy;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class e_2 {
    public final Rect visibleRect;
    public final boolean shouldMask;
    public final int color;
    public final List<e_2> children = new ArrayList<>();

    public e_2(Rect visibleRect, boolean shouldMask, int color) {
        this.visibleRect = visibleRect;
        this.shouldMask = shouldMask;
        this.color = color;
    }

    public void c(Function1<e_2, Boolean> visitor) {
        if (visitor.invoke(this)) {
            for (e_2 child : children) {
                child.c(visitor);
            }
        }
    }
}
