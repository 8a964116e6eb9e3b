package app.cameraimpl;

/** Handed each new value of what it observes. */
public interface EventBatchObserver {
    void onEventBatch(ObservedValue value);
}
