/*
 * Stand-in for the options of the minified Sentry library that baggage is filled from: logger,
 * DSN, release and environment.
 */
package io.sentry;

public class z1_2 {
    public ILogger logger;
    public String dsn;
    public String release;
    public String environment;

    public ILogger getLogger() {
        return logger;
    }

    public Dsn retrieveParsedDsn() {
        return new Dsn(dsn);
    }

    public String getRelease() {
        return release;
    }

    public String getEnvironment() {
        return environment;
    }
}
