/*
 * Stand-in for a transaction of the minified Sentry library: its name.
 */
package io.sentry;

public final class Q_2 {
    private final String name;

    public Q_2(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
