/*
 * Stand-in for the scope interface of the minified Sentry library.
 */
package io.sentry;

public interface L_2 {
}
