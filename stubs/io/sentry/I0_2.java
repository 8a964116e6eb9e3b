/*
 * Stand-in for the scope of the minified Sentry library: bound transaction (a, bound by d under
 * the lock m), user (b), propagation state (q), replay id (r) and extras.
 */
package io.sentry;

import app.scopes.PropagationState;

import io.sentry.protocol.E_2;
import io.sentry.protocol.t_2;

import java.util.HashMap;
import java.util.Map;

public final class I0_2 implements L_2 {
    public final Object m = new Object();
    public final Map<String, Object> extras = new HashMap<>();
    public Q_2 a;
    public E_2 b;
    public PropagationState q;
    public t_2 r = t_2.Y;

    public void d(Q_2 transaction) {
        a = transaction;
    }
}
