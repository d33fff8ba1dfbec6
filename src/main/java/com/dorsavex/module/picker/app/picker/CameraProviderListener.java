package com.dorsavex.module.picker.app.picker;

import androidx.camera.lifecycle.ProcessCameraProvider;

/**
 * Camera Provider Interface
 */
public interface CameraProviderListener {
    /**
     * Called with the camera provider
     * 
     * @param provider camera provider
     */
    void onCameraProviderReady(ProcessCameraProvider provider);
}
