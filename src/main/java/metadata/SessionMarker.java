package metadata;

/** Marks a session; DispatchRunnable 20 only checks its type. */
public final class SessionMarker {
}
