// Stands in for CameraX (androidx.camera.core.ImageInfo), which no registry here serves.
package androidx.camera.core;

/** What a captured image carries beside its pixels. */
public interface ImageInfo {
    int getRotationDegrees();
}
