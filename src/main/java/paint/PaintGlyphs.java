package paint;

import android.graphics.Paint;

/** Glyph lookups of a paint. */
public final class PaintGlyphs {
    private PaintGlyphs() {
    }

    /** Whether the paint's typeface has a glyph for the whole text. */
    public static boolean hasGlyph(Paint paint, String text) {
        return paint.hasGlyph(text);
    }
}
