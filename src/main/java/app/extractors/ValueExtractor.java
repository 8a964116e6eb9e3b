package app.extractors;

/** Picks the device or app value a library version reports; kind says which. */
public final class ValueExtractor {
    public final int kind;

    public ValueExtractor(int kind) {
        this.kind = kind;
    }
}
