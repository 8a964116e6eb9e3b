/*
 * Stand-in for a thread of the minified Sentry library: id (X), priority (Y), name (Z), state
 * (c0), current (d0), daemon (f0) and stack trace (h0).
 */
package io.sentry.protocol;

public final class z_2 {
    public Long X;
    public Integer Y;
    public String Z;
    public String c0;
    public Boolean d0;
    public Boolean f0;
    public y_2 h0;
}
