package camera;

/** The states of a camera controller; the order is the one TaskHolder's ordinal checks rely on. */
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
