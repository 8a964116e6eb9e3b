package wrapper;

/** A wrapper of primitives, registered by the class of the primitives it takes. */
public final class WrapperSpec {
    private final Class<?> inputClass;

    public WrapperSpec(Class<?> inputClass) {
        this.inputClass = inputClass;
    }

    public Class<?> inputClass() {
        return inputClass;
    }
}
