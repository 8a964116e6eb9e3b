/*
 * Stand-in for the Sentry Flutter plugin: a removes the scope's extra named by key and answers
 * the call with an empty string.
 */
package io.sentry.flutter;

import app.channel.ResultCallback;

import io.sentry.I0_2;

public final class SentryFlutterPlugin {
    public static void a(String key, ResultCallback result, I0_2 scope) {
        scope.extras.remove(key);
        result.success("");
    }
}
