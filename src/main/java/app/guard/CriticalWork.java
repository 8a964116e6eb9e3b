package app.guard;

/** Work that runs under the store's guard and gives a result. */
public interface CriticalWork {
    Object execute();
}
