// Stand-in for a value of the minified Sentry library that k_2.h takes.
package io.sentry;

public final class H1_2 {
}
