package app.camera2;

/** The base of a capture session whose surfaces are gathered before it opens. */
public class CaptureSessionBase {
}
