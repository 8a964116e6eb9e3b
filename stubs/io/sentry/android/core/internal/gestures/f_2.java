/*
 * Stand-in for the gesture listener of the minified Sentry library: its options (c).
 */
package io.sentry.android.core.internal.gestures;

import io.sentry.z1_2;

public final class f_2 {
    public final z1_2 c;

    public f_2(z1_2 options) {
        this.c = options;
    }
}
