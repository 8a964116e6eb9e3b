package shared;

/** Why a session configuration failed. */
public enum SessionError {
    SESSION_ERROR_SURFACE_NEEDS_RESET
}
