// Stand-in for the logger the Sentry frame-metrics collector is given: the Android logger.
package io.sentry.android.core;

public class S_2 extends AndroidLogger {
}
