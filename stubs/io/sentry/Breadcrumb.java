// Stand-in for the Sentry SDK's Breadcrumb: queued as a JSON object and read back
// into the list DispatchRunnable hands to the restored segment; it keeps no fields, as nothing reads any.
package io.sentry;

public final class Breadcrumb {
}
