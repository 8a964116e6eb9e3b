/*
 * Stand-in for the value reader callback of the minified Sentry library.
 */
package io.sentry;

public interface J0_2 {
    Object e();
}
