/*
 * Stand-in for an envelope item of the minified Sentry library.
 */
package io.sentry;

public class c1_2 {
}
