// Stand-in for the Sentry SDK's Hint: the type-check hint and the replay recording sent with an event.
package io.sentry;

public final class Hint {
    public final Object typeCheckHint;
    public ReplayRecording replayRecording;

    public Hint(Object typeCheckHint) {
        this.typeCheckHint = typeCheckHint;
    }
}
