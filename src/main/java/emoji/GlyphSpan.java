package emoji;

/** The span that marks an emoji in editable text; backspace deletes it whole. */
public class GlyphSpan {
}
