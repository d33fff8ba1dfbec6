// Stands in for CameraX (androidx.camera.lifecycle.ProcessCameraProvider), which no registry here serves: the type alone, which a listener receives.
package androidx.camera.lifecycle;

/** The process-wide camera provider that binds use cases to a lifecycle. */
public final class ProcessCameraProvider {
    private ProcessCameraProvider() {
    }
}
