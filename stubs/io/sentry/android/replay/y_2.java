// Stand-in for the Sentry replay's screenshot recorder: the bitmap frames are drawn into (i), the
// lazy screen-to-bitmap matrix (k), the mask paint (j), the cache the frames go to (e), and the
// flags of a frame taken (n) and of one being drawn (l).
package io.sentry.android.replay;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class y_2 {
    public final Bitmap i;
    public final Lazy<Matrix> k;
    public final Paint j = new Paint();
    public final k_2 e;
    public final AtomicBoolean n = new AtomicBoolean();
    public final AtomicBoolean l = new AtomicBoolean();

    public y_2(z_2 config, k_2 cache) {
        this.i = Bitmap.createBitmap(config.a, config.b, Bitmap.Config.ARGB_8888);
        this.k = LazyKt.lazy(() -> {
            Matrix matrix = new Matrix();
            matrix.preScale(config.c, config.d);
            return matrix;
        });
        this.e = cache;
    }
}
