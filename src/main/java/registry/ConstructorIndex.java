package registry;

import java.util.Objects;

/** The key of a primitive constructor: the key type it takes and the primitive type it makes. */
public final class ConstructorIndex {
    public final Class<?> keyType;
    public final Class<?> primitiveType;

    public ConstructorIndex(Class<?> keyType, Class<?> primitiveType) {
        this.keyType = keyType;
        this.primitiveType = primitiveType;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConstructorIndex && ((ConstructorIndex) other).keyType.equals(keyType)
                && ((ConstructorIndex) other).primitiveType.equals(primitiveType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(keyType, primitiveType);
    }

    @Override
    public String toString() {
        return keyType.getSimpleName() + " with primitive type: " + primitiveType.getSimpleName();
    }
}
