package app.scopes;

/** What a scope hands on to outgoing requests: its trace id and the baggage made from it. */
public final class PropagationState {
    public final Object traceId;
    public Object baggage;

    public PropagationState(Object traceId) {
        this.traceId = traceId;
    }
}
