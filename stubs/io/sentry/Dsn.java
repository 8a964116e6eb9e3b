/*
 * Stand-in for the parsed DSN of the minified Sentry library: b is the public key, the user part
 * of the DSN's URL.
 */
package io.sentry;

import java.net.URI;

public final class Dsn {
    public final String b;

    public Dsn(String dsn) {
        this.b = URI.create(dsn).getUserInfo();
    }
}
