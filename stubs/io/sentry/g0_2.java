/*
 * Stand-in for the deserializer of the minified Sentry library that reads unknown values.
 */
package io.sentry;

public final class g0_2 {
}
