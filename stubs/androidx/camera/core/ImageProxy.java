// Stands in for CameraX (androidx.camera.core.ImageProxy), which no registry here serves.
package androidx.camera.core;

import java.nio.ByteBuffer;

/** A captured image: for a JPEG capture, one plane holding the encoded bytes. */
public interface ImageProxy extends AutoCloseable {
    PlaneProxy[] getPlanes();

    ImageInfo getImageInfo();

    @Override
    void close();

    interface PlaneProxy {
        ByteBuffer getBuffer();
    }
}
