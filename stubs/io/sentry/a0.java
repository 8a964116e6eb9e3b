/*
 * Stand-in for the callback of the minified Sentry library that is handed a scope's propagation
 * state.
 */
package io.sentry;

import app.scopes.PropagationState;

public interface a0 {
    void a(PropagationState state);
}
