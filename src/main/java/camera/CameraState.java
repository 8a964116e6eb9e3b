package camera;

/** The states of a camera controller; the order is relied on (ordinals). */
public enum CameraState {
    RELEASED,
    RELEASING,
    INITIALIZED,
    PENDING_OPEN,
    OPENING,
    CLOSING,
    REOPENING_QUIRK,
    REOPENING,
    OPENING_WITH_ERROR,
    OPENED,
    CONFIGURED
}
