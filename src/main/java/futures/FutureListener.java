package futures;

/** Told once a future completes: with its result, or with the error it failed with. */
public interface FutureListener {
    void onComplete(Object result);

    void onFailure(Throwable error);
}
