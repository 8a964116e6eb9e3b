/*
 * Stand-in for the event level of the minified Sentry library, in the form the gesture code logs
 * with.
 */
package io.sentry;

public enum j1_2 {
    DEBUG
}
