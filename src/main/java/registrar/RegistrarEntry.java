package registrar;

/** A component registrar found by discovery; kind 1 names it by its class name (value). */
public final class RegistrarEntry {
    public final int kind;
    public final Object value;

    public RegistrarEntry(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
