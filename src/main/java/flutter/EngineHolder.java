package flutter;

/** Holds the loader of the Flutter engine. */
public final class EngineHolder {
    public final EngineLoader loader;

    public EngineHolder(EngineLoader loader) {
        this.loader = loader;
    }
}
