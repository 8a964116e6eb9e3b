/*
 * Stand-in for a stack trace of the minified Sentry library: its frames and the snapshot flag (Z).
 */
package io.sentry.protocol;

import java.util.List;

public final class y_2 {
    public final List frames;
    public Boolean Z;

    public y_2(List frames) {
        this.frames = frames;
    }
}
