package app.future;

/** Told once a future completes: with its value, or with its failure. */
public interface FutureListener {
    void onSuccess(Object value);

    void onFailure(Throwable throwable);
}
