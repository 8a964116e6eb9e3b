/*
 * Stand-in for the SDK version record of the minified Sentry library.
 */
package io.sentry.protocol;

public class r_2 {
}
