// Stand-in for the camera library's extra-output-size device quirk (outside code, not available here).
package androidx.camera.camera2.internal.compat.quirk;

public class ExtraSupportedOutputSizeQuirk {
}
