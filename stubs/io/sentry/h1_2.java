/*
 * Stand-in for a small holder class of the minified library, of several kinds: Z holds the
 * object it is for (the localization channel's plugin).
 */
package io.sentry;

public final class h1_2 {
    public final int kind;
    public Object Z;

    public h1_2(int kind) {
        this.kind = kind;
    }
}
