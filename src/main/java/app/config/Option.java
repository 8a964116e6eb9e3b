package app.config;

/** A named option and the type of its value. */
public final class Option {
    public final String id;
    public final Class valueClass;

    public Option(String id, Class valueClass) {
        this.id = id;
        this.valueClass = valueClass;
    }

    @Override
    public String toString() {
        return "Option{" + id + "}";
    }
}
