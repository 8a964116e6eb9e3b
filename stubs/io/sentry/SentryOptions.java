/*
 * Stand-in for the options of the minified Sentry library: cache path, logger, serializer, scope
 * observers, debug mode, the diagnostic level, whether stack traces are attached, the shutdown
 * timeout and the Spotlight URL.
 */
package io.sentry;

import io.sentry.android.core.AndroidLogger;
import io.sentry.cache.f_2;

import java.util.ArrayList;
import java.util.List;

public class SentryOptions {
    private String cacheDirPath;
    /**
     * Always an AndroidLogger with no setter, whereas Sentry's options start with a no-op logger
     * that can be replaced.
     */
    private final ILogger logger = new AndroidLogger();
    private final JsonSerializer serializer = new JsonSerializer();
    private final List<Object> scopeObservers = new ArrayList<>();
    private boolean debug;
    private SentryLevel diagnosticLevel = SentryLevel.DEBUG;
    private boolean attachStacktrace;
    private String spotlightConnectionUrl;
    /**
     * Fixed at 2000 ms with no setter; Sentry has the same default but lets it be changed.
     */
    private final long shutdownTimeoutMillis = 2000;

    public String getCacheDirPath() {
        return cacheDirPath;
    }

    public void setCacheDirPath(String cacheDirPath) {
        this.cacheDirPath = cacheDirPath;
    }

    public ILogger getLogger() {
        return logger;
    }

    public JsonSerializer getSerializer() {
        return serializer;
    }

    public void addScopeObserver(Object observer) {
        scopeObservers.add(observer);
    }

    /** The persisting scope observer among the scope observers, or null. */
    public f_2 findPersistingScopeObserver() {
        for (Object observer : scopeObservers) {
            if (observer instanceof f_2) {
                return (f_2) observer;
            }
        }
        return null;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public SentryLevel getDiagnosticLevel() {
        return diagnosticLevel;
    }

    public void setDiagnosticLevel(SentryLevel diagnosticLevel) {
        this.diagnosticLevel = diagnosticLevel;
    }

    public boolean isAttachStacktrace() {
        return attachStacktrace;
    }

    public void setAttachStacktrace(boolean attachStacktrace) {
        this.attachStacktrace = attachStacktrace;
    }

    public long getShutdownTimeoutMillis() {
        return shutdownTimeoutMillis;
    }

    public String getSpotlightConnectionUrl() {
        return spotlightConnectionUrl;
    }

    public void setSpotlightConnectionUrl(String spotlightConnectionUrl) {
        this.spotlightConnectionUrl = spotlightConnectionUrl;
    }
}
