// Stand-in for the Flutter engine's JNI bridge: prefetching the default font manager loads the
// platform's default typeface.
package io.flutter.embedding.engine;

import android.graphics.Typeface;

public final class FlutterJNI {
    public Typeface defaultFont;

    public void prefetchDefaultFontManager() {
        defaultFont = Typeface.DEFAULT;
    }
}
