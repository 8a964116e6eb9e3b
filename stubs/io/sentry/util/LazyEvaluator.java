// Stand-in for the Sentry SDK's lazy evaluator: a() computes the value once and keeps it.
package io.sentry.util;

import java.util.function.Supplier;

public final class LazyEvaluator<T> {
    private final Supplier<T> evaluator;
    private T value;

    public LazyEvaluator(Supplier<T> evaluator) {
        this.evaluator = evaluator;
    }

    public synchronized T a() {
        if (value == null) {
            value = evaluator.get();
        }
        return value;
    }
}
