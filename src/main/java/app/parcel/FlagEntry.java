package app.parcel;

import java.util.concurrent.CompletableFuture;

/**
 * The record that KindedParcelCreator reads for kind 7. It is also the outcome of a trigger-URI
 * registration (MultiTaskRunnable kind 0): done or not, with a value or a failure, which
 * FutureResults.awaitDone reads.
 */
public final class FlagEntry extends CompletableFuture<Object> {
    public static final KindedParcelCreator CREATOR = new KindedParcelCreator(7);

    public int number;
    public boolean flag;
}
