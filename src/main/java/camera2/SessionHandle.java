package camera2;

/** A capture session of the controller, kept in its released set until its release completes. */
public final class SessionHandle {
}
