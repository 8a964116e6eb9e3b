/*
 * Stand-in for a small holder class of the minified Sentry library. Kind 26 is a part of
 * ToStringBuilder's chain: Y the value, Z the next part. Kind 25 holds the localization
 * channel's plugin in Z.
 */
package io.sentry;

public final class h1_2 {
    public final int kind;
    public Object Y;
    public Object Z;

    public h1_2(int kind) {
        this.kind = kind;
    }
}
