// Stand-in for CameraX's ImageInfo: the rotation of the frame a run supplies.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
