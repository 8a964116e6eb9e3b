// Stand-in for the Sentry SDK's SentryOptions (the files call a minified build of io.sentry).
package io.sentry;

import io.sentry.android.core.AndroidLogger;
import io.sentry.cache.f_2;

import java.util.ArrayList;
import java.util.List;

public class SentryOptions {
    private String cacheDirPath;
    private final ILogger logger = new AndroidLogger();
    private final JsonSerializer serializer = new JsonSerializer();
    private final List<Object> scopeObservers = new ArrayList<>();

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
}
