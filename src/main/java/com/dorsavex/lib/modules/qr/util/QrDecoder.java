/*
 * Reads a barcode from a picture file and switches the torch of the camera that CameraManager
 * holds. scanFile moves the slow work to a worker thread through ThreadUtils and posts the outcome
 * back to the main thread, where the callback gets exactly one of its two methods. decodeFile
 * turns every failure (unreadable file, undecodable image, no code) into null. setTorch only
 * touches a camera that is already open.
 */
package com.dorsavex.lib.modules.qr.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.dorsavex.lib.modules.qr.camera.CameraManager;
import com.milania.utils.ThreadUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * Decodes codes from picture files and switches the camera's torch.
 */
public final class QrDecoder {

    /**
     * The text of a decoded code, or a failure when none is found.
     */
    public interface ScanCallback {
        void onSuccess(String text);

        void onFailure();
    }

    /**
     * Decodes the picture at path on a worker thread and answers on the main thread.
     */
    public static void scanFile(final String path, final ScanCallback callback) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                final String text = decodeFile(path);
                ThreadUtils.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        if (text != null) {
                            callback.onSuccess(text);
                        } else {
                            callback.onFailure();
                        }
                    }
                });
            }
        });
    }

    private static String decodeFile(String path) {
        Bitmap bitmap;
        // try-with-resources closes the stream even if decoding throws; a missing file raises an
        // IOException and ends as a null result.
        try (InputStream in = new FileInputStream(path)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The array holds one packed ARGB int per pixel: a 1000x800 picture needs 800,000 ints,
        // about 3.2 MB, on top of the bitmap.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER makes the reader search more thoroughly; CHARACTER_SET tells it how to read
        // text bytes that carry no encoding of their own.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            return result.getText();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Turns the open camera's torch on or off; nothing happens while no camera is open.
     */
    public static void setTorch(Activity activity, boolean on) {
        CameraManager manager = CameraManager.get();
        Camera camera = manager == null ? null : manager.getCamera();
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        // The parameters are read, changed and written back as a whole, because the camera applies
        // only what setParameters is given.
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }
}
