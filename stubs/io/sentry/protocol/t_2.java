/*
 * Stand-in for the event id of the minified Sentry library; Y is the empty id.
 */
package io.sentry.protocol;

public class t_2 {
    public static final t_2 Y = new t_2();
}
