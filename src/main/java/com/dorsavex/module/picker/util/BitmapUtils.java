/*
 * Static helpers for reading, writing, encoding and transforming bitmaps. Most transforms return a
 * new bitmap and recycle the input, so callers must switch to the returned one. resizeBitmap and
 * captureView leave their input alone. cropToAspectWithPadding returns the input unchanged when
 * its ratio already matches.
 */
package com.dorsavex.module.picker.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class BitmapUtils {
    @Nullable
    public static Bitmap decodeFile(@NonNull final String filePath) {
        final int BUFFER_SIZE = 1024;
        // Reads the whole file into memory before decoding. Any I/O error yields null, and
        // decodeBytes also gives null for bytes that are not an image.
        try (InputStream stream = new BufferedInputStream(new FileInputStream(filePath))) {
            try (ByteArrayOutputStream output = new ByteArrayOutputStream()) {
                byte[] buffer = new byte[BUFFER_SIZE];
                int n = 0;
                while (-1 != (n = stream.read(buffer, 0, BUFFER_SIZE))) {
                    output.write(buffer, 0, n);
                }
                return decodeBytes(output.toByteArray());
            }
        } catch (Exception ignore) {
            return null;
        }
    }

    @Nullable
    public static Bitmap decodeBytes(@NonNull byte[] bytes) {
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    @NonNull
    public static Bitmap rotateBitmap(@NonNull Bitmap source, int angle) {
        Matrix m = new Matrix();
        // Rotates about the centre; createBitmap sizes the output to the rotated bounds, so 90
        // degrees swaps width and height.
        m.setRotate(angle, (float) source.getWidth() / 2, (float) source.getHeight() / 2);
        Bitmap result = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m, true);
        // The source is recycled unless it is itself returned, so callers must use only the
        // returned bitmap afterwards.
        if (result != source) source.recycle();
        return result;
    }

    public static boolean writeBytesToFile(@NonNull File file, @NonNull byte[] bytes) {
        OutputStream output = null;
        InputStream input = null;
        try {
            // An existing file is overwritten from its start, because FileOutputStream opens
            // without append; the method returns false if the file cannot be created.
            boolean ok = file.exists() || file.createNewFile();
            if (!ok) {
                return false;
            }

            int temp;
            byte[] buffer = new byte[1024];
            input = new ByteArrayInputStream(bytes);
            output = new FileOutputStream(file);
            while ((temp = input.read(buffer)) != -1) {
                output.write(buffer, 0, temp);
            }
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            // Each close has its own try, so a failure closing the output still lets the input
            // close.
            try {
                if (output != null) output.close();
            } catch (Exception ignore) {
            }
            try {
                if (input != null) input.close();
            } catch (Exception ignore) {
            }
        }
    }

    @NonNull
    public static byte[] compressToJpeg(@NonNull Bitmap bitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG setting; compressToJpegQuality takes a caller value from
        // 0 to 100 instead.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        return output.toByteArray();
    }

    @NonNull
    public static byte[] compressToJpegQuality(@NonNull Bitmap bitmap, int quality) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
        return output.toByteArray();
    }

    @NonNull
    public static Bitmap scaleBitmap(@NonNull Bitmap bitmap, float scale) {
        Matrix matrix = new Matrix();
        // Scales both axes equally: 0.5 turns 1000x800 into 500x400.
        matrix.postScale(scale, scale);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (result != bitmap) bitmap.recycle();
        return result;
    }

    @NonNull
    public static Bitmap cropToAspect(@NonNull Bitmap bitmap, float aspect) {
        return cropToAspectWithPadding(bitmap, aspect, 0);
    }

    @NonNull
    public static Bitmap cropToAspectWithPadding(@NonNull Bitmap bitmap, float aspect, int paddingPixel) {
        Bitmap result = bitmap;
        float bitmapRatio = 1f * bitmap.getWidth() / bitmap.getHeight();
        // Too narrow for the aspect (width/height), so it keeps the full width and cuts the
        // height, centred. 1000x1000 at aspect 2 keeps height 500 from top 250; padding then
        // shrinks each side by paddingPixel.
        if (bitmapRatio < aspect) {
            int height = (int) (bitmap.getWidth() / aspect);
            int top = (int) (bitmap.getHeight() - height) / 2 + paddingPixel;
            result = Bitmap.createBitmap(bitmap, paddingPixel, top,
                    bitmap.getWidth() - paddingPixel * 2, height - paddingPixel * 2);
            bitmap.recycle();
        } else if (bitmapRatio > aspect) {
            int width = (int) (bitmap.getHeight() * aspect);
            int left = (int) (bitmap.getWidth() - width) / 2 + paddingPixel;
            result = Bitmap.createBitmap(bitmap, left, paddingPixel,
                    width - paddingPixel * 2, bitmap.getHeight() - paddingPixel * 2);
            bitmap.recycle();
        }
        return result;
    }

    @NonNull
    public static Bitmap flipBitmap(@NonNull Bitmap bitmap, boolean horizontal) {
        Matrix matrix = new Matrix();
        if (horizontal) {
            matrix.setScale(-1, 1);
        } else {
            matrix.setScale(1, -1);
        }
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // The input is always recycled here, so only the returned bitmap stays usable.
        bitmap.recycle();
        return result;
    }

    @NonNull
    public static Bitmap captureView(@NonNull View view) {
        // The view must already be laid out, because createBitmap rejects a width or height of 0.
        Bitmap cache = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cache);
        Drawable sourceBg = view.getBackground();
        if (sourceBg != null) {
            sourceBg.draw(canvas);
        } else {
            // A white fill stands in for a missing background, so the capture is not transparent.
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return cache;
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        int sWidth = bitmap.getWidth();
        int sHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Scales each axis separately to reach the exact size, so the aspect ratio can change:
        // 200x100 to 100x100 uses 0.5 and 1.0. The input is not recycled.
        float scaleW = width / (float) sWidth;
        float scaleH = height / (float) sHeight;
        matrix.postScale(scaleW, scaleH);
        return Bitmap.createBitmap(bitmap, 0, 0, sWidth, sHeight, matrix, true);
    }
}
