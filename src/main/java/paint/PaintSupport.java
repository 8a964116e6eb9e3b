package paint;

import android.os.Build;

/** The platform level that paint support is chosen by. */
public final class PaintSupport {
    public static final int level = Build.VERSION.SDK_INT;

    private PaintSupport() {
    }
}
