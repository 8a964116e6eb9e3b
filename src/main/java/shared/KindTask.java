package shared;

/** A task whose kind picks what it does. */
public final class KindTask {
    public final int kind;

    public KindTask(int kind) {
        this.kind = kind;
    }
}
