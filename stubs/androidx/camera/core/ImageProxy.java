// Stand-in for CameraX's ImageProxy: one camera frame as the analyzer sees it. Here a frame is a
// luma plane a run supplies (bytes, row stride, size, rotation); close() marks it released.
package androidx.camera.core;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {
    PlaneProxy[] getPlanes();

    int getWidth();

    int getHeight();

    ImageInfo getImageInfo();

    @Override
    void close();

    interface PlaneProxy {
        ByteBuffer getBuffer();

        int getRowStride();
    }
}
