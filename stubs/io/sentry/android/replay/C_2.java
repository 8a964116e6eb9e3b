// Stand-in for the Sentry replay's window-manager access: the process's WindowManagerGlobal (b) and
// its list of root views, the field mViews (c); each null where it cannot be had.
package io.sentry.android.replay;

import java.lang.reflect.Field;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class C_2 {
    public static final Lazy<Object> b = LazyKt.lazy(() -> {
        try {
            return Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        } catch (Throwable throwable) {
            return null;
        }
    });

    public static final Lazy<Field> c = LazyKt.lazy(() -> {
        try {
            Field field = Class.forName("android.view.WindowManagerGlobal").getDeclaredField("mViews");
            field.setAccessible(true);
            return field;
        } catch (Throwable throwable) {
            return null;
        }
    });
}
