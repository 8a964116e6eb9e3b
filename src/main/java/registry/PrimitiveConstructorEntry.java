package registry;

/** A constructor of primitives from keys of one type. */
public final class PrimitiveConstructorEntry {
    public final Class<?> keyType;

    public PrimitiveConstructorEntry(Class<?> keyType) {
        this.keyType = keyType;
    }
}
