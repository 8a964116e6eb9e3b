/*
 * Acts as a Function1 applied to view-hierarchy nodes, filling each masked node's visible
 * rectangle on the canvas using the recorder's j.
 */
package drawing;

import android.graphics.Canvas;

import io.sentry.android.replay.viewhierarchy.e_2;
import io.sentry.android.replay.y_2;

import kotlin.jvm.functions.Function1;

/** Kind 1 masks each masked node of a view hierarchy on the recorder's canvas, in its color. */
public final class DrawCallback implements Function1<e_2, Boolean> {
    public final int kind;
    public final Object recorder;
    public final Object canvas;

    public DrawCallback(int kind, Object recorder, Object canvas) {
        this.kind = kind;
        this.recorder = recorder;
        this.canvas = canvas;
    }

    @Override
    public Boolean invoke(e_2 node) {
        // Nodes that are not masked, or whose visible rect is missing or empty, are skipped.
        if (node.shouldMask && node.visibleRect != null && !node.visibleRect.isEmpty()) {
            y_2 screenshotRecorder = (y_2) recorder;
            // The color is set before each draw, so every rectangle takes its own node's color
            // even though one j serves all nodes.
            screenshotRecorder.j.setColor(node.color);
            ((Canvas) canvas).drawRect(node.visibleRect, screenshotRecorder.j);
        }
        // Returns true for every node, whether it was drawn or skipped.
        return true;
    }
}
