/*
 * Stand-in for the event id of the minified Sentry library.
 */
package io.sentry.protocol;

public class t_2 {
}
