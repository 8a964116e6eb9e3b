/*
 * Stand-in for the CameraX quirk of devices that support output sizes their stream configuration
 * map does not list.
 */
package androidx.camera.camera2.internal.compat.quirk;

public class ExtraSupportedOutputSizeQuirk {
}
