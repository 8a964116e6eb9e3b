// Stand-in for the Sentry Android SDK's NetworkBreadcrumbsIntegration: the context (X), logger (Z),
// lock (c0) and registered network callback (f0) that DispatchRunnable 27 unregisters.
package io.sentry.android.core;

import android.content.Context;
import android.net.ConnectivityManager;

import io.sentry.ILogger;

public final class NetworkBreadcrumbsIntegration {
    public final Context X;
    public final ILogger Z;
    public final Object c0 = new Object();
    public ConnectivityManager.NetworkCallback f0;

    public NetworkBreadcrumbsIntegration(Context context, ILogger logger) {
        this.X = context;
        this.Z = logger;
    }
}
