/*
 * Holds one process-wide SharedState in a static volatile field.
 */
package app.collections;

import app.state.SharedState;

public abstract class Holder {

    public static volatile SharedState instance;
}
