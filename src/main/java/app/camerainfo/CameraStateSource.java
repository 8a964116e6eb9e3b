package app.camerainfo;

import app.cameraimpl.ObservedValue;

/** The source of a camera's state, handed to the observers of that state. */
public final class CameraStateSource implements ObservedValue {
}
