/*
 * Looks up Android's connectivity service for network checks. When none is available it logs at
 * INFO instead of failing, so callers must handle null.
 */
package app.dispatch;

import android.content.Context;
import android.net.ConnectivityManager;

import io.sentry.ILogger;
import io.sentry.SentryLevel;

public final class ConnectivityHelper {
    /** The context's ConnectivityManager, or null (logged) when it has none. */
    public static ConnectivityManager getConnectivityManager(Context context, ILogger logger) {
        // getSystemService returns an untyped object, hence the cast; null passes through the
        // cast.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            logger.log(SentryLevel.INFO, "ConnectivityManager is null and cannot check network status");
        }
        return manager;
    }
}
