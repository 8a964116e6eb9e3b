// Stand-in for the Sentry SDK's Breadcrumb: DispatchRunnable only names the type of the stored list.
package io.sentry;

public final class Breadcrumb {
}
