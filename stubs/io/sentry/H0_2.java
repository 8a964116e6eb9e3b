/*
 * Stand-in for the scope callback of the minified Sentry library.
 */
package io.sentry;

public interface H0_2 {
    void f(I0_2 scope);
}
