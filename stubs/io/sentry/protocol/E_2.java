/*
 * Stand-in for the user of the minified Sentry library: its segment.
 */
package io.sentry.protocol;

public final class E_2 {
    public String segment;
}
