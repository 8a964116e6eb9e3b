// Stand-in for the Sentry SDK's build check: a is true on an Android emulator.
package io.sentry.util;

import android.os.Build;

public final class e_2 {
    public static final boolean a = Build.FINGERPRINT != null && Build.FINGERPRINT.startsWith("generic")
            || Build.PRODUCT != null && Build.PRODUCT.contains("sdk");
}
