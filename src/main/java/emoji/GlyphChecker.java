package emoji;

import android.text.TextPaint;

/** Checks with its paint whether an emoji's text has a glyph; a builder per thread holds the text. */
public final class GlyphChecker {
    public static final ThreadLocal<StringBuilder> builderCache = new ThreadLocal<>();
    public final TextPaint textPaint = new TextPaint();
}
