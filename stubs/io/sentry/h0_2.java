/*
 * Stand-in for the object reader of the minified Sentry library; Y is its JSON reader.
 */
package io.sentry;

public final class h0_2 {
    public final Object Y;

    public h0_2(Object reader) {
        this.Y = reader;
    }
}
