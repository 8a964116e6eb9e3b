// Stand-in for the Sentry frame-metrics collector: the Choreographer it reads frames from (i0).
package io.sentry.android.core.internal.util;

import android.view.Choreographer;

public final class l_2 {
    public Choreographer i0;
}
