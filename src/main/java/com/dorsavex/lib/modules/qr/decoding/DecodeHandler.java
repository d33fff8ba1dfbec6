/*
 * Moves camera preview frames through ZXing and back to the capture screen. A frame arrives on the
 * decode thread as R.id.decode with the bytes in obj and the width and height in arg1 and arg2. It
 * is rotated a quarter turn, binarized and decoded, and the outcome is posted to the fragment's
 * handler. On failure another frame is requested, while on success no new frame is asked for, so
 * scanning pauses after the first hit. All camera control goes through the CameraManager
 * singleton, and quitSynchronously must run only on the fragment-side instance, because only that
 * instance holds a decodeThread.
 */
package com.dorsavex.lib.modules.qr.decoding;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;
import com.dorsavex.lib.modules.qr.R;
import com.dorsavex.lib.modules.qr.activity.CaptureFragment;
import com.dorsavex.lib.modules.qr.camera.CameraManager;
import com.milania.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Runs on the looper of DecodeThread. Each R.id.decode message decodes one frame and answers the
 * fragment's handler with decode_succeeded, decode_failed or decode_error.
 * <p>
 * The fragment's own handler is the same class made with the fragment's constructor: it starts the
 * decode thread and the preview, asks for frames until one decodes and hands the result to the
 * fragment.
 */
public final class DecodeHandler extends Handler {

    private static final String TAG = DecodeHandler.class.getSimpleName();

    private final CaptureFragment fragment;
    /**
     * Set only in the decode-thread instance and null in the fragment-side one, so R.id.decode
     * must only ever be sent to the decode thread's handler.
     */
    private final MultiFormatReader reader;

    /**
     * Null in the decode-thread instance, which never reaches the code that reads it:
     * restartPreviewAndDecode, quitSynchronously and the failed or error branch.
     */
    private DecodeThread decodeThread;

    /**
     * Called from DecodeThread.run after Looper.prepare, so this instance is bound to the decode
     * thread's looper and owns the configured reader.
     */
    DecodeHandler(CaptureFragment fragment, Hashtable<DecodeHintType, Object> hints) {
        reader = new MultiFormatReader();
        reader.setHints(hints);
        this.fragment = fragment;
    }

    /**
     * Binds to the calling thread's looper. The thread is started before the first frame request
     * because getHandler waits until run has created the decode handler.
     */
    public DecodeHandler(CaptureFragment fragment, Vector<BarcodeFormat> decodeFormats, String characterSet,
                         ResultPointCallback resultPointCallback) {
        this.fragment = fragment;
        reader = null;
        decodeThread = new DecodeThread(fragment, decodeFormats, characterSet, resultPointCallback);
        decodeThread.start();
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    /**
     * Sends the next preview frame to the decode thread as R.id.decode and starts the auto-focus
     * loop that handleMessage keeps renewing.
     */
    private void restartPreviewAndDecode() {
        CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
        CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
        fragment.drawViewfinder();
    }

    /**
     * Stops the preview and the decode thread and drops the messages still queued.
     */
    public void quitSynchronously() {
        CameraManager.get().stopPreview();
        // The quit message stops the decode looper; the join waits at most 500 ms and ignores
        // interruption, so the thread may still be finishing when this method returns.
        Message.obtain(decodeThread.getHandler(), R.id.quit).sendToTarget();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // continue
        }
        // Drops results the decode thread posted before quitting, so no handleDecode call or new
        // frame request follows the shutdown.
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
        removeMessages(R.id.decode_error);
    }

    /**
     * Rotates the frame clockwise: source pixel (x, y) lands at row x, column height-1-y of a
     * height-wide image. With width 4 and height 3, index 0 goes to 0*3+3-0-1 = 2, the top-right
     * corner. Only the first width*height bytes are moved, and the rest of rotatedData stays zero.
     */
    private void decodeFrame(byte[] p, int width, int height) {
        Result rawResult = null;
        PlanarYUVLuminanceSource source = null;
        BinaryBitmap bitmap;

        long start = System.currentTimeMillis();

        // 这里需要将获取的data翻转一下
        byte[] rotatedData = new byte[p.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++)
                rotatedData[x * height + height - y - 1] = p[x + y * width];
        }

        // 宽高也要调整
        int tmp = width;
        width = height;
        height = tmp;

        try {
            // Any failure building the luminance source is reported and answered with
            // decode_error, which the fragment side treats like a failed frame and retries.
            source = CameraManager.get().buildLuminanceSource(rotatedData, width, height);
            bitmap = new BinaryBitmap(new HybridBinarizer(source));
        } catch (Exception e) {
            Logger.reportException("scaner_qr_failed", e);
            Message message = Message.obtain(fragment.getHandler(), R.id.decode_error);
            message.sendToTarget();
            return;
        }

        try {
            // A ReaderException means no code was found in this frame, leaving rawResult null;
            // reset runs in every case so state kept by decodeWithState does not carry over to the
            // next frame.
            rawResult = reader.decodeWithState(bitmap);
        } catch (ReaderException re) { // continue
        } finally {
            reader.reset();
        }

        if (rawResult != null) {
            long end = System.currentTimeMillis();
            Log.d(TAG, "Found barcode (" + (end - start) + " ms):\n" + rawResult.toString());
            // The Result travels in obj and a thumbnail bitmap rides in the bundle under the
            // barcode_bitmap key; the elapsed time is only logged.
            Message message = Message.obtain(fragment.getHandler(), R.id.decode_succeeded, rawResult);
            Bundle bundle = new Bundle();
            bundle.putParcelable("barcode_bitmap", toBitmap(source));
            message.setData(bundle);
            message.sendToTarget();
        } else {
            Message message = Message.obtain(fragment.getHandler(), R.id.decode_failed);
            message.sendToTarget();
        }
    }

    @Override
    public void handleMessage(Message message) {
        int id = message.what;
        if (id == R.id.decode) decodeFrame((byte[]) message.obj, message.arg1, message.arg2);
        else if (id == R.id.quit) Looper.myLooper().quit();
        else if (id == R.id.decode_succeeded) {
            Bundle bundle = message.getData();
            fragment.handleDecode((Result) message.obj, bundle == null ? null : (Bitmap) bundle.getParcelable("barcode_bitmap"));
        } else if (id == R.id.decode_failed || id == R.id.decode_error) {
            CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
        } else if (id == R.id.auto_focus) {
            CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
        }
    }

    /**
     * Builds an ARGB_8888 bitmap from the source's thumbnail pixels, using the thumbnail width as
     * the row stride.
     */
    private Bitmap toBitmap(PlanarYUVLuminanceSource source) {
        //获得转换后的一维像素数据
        int[] data = source.renderThumbnail();
        int width = source.getThumbnailWidth();
        int height = source.getThumbnailHeight();
        //用像素数据生成位图bitmap
        Bitmap bmp = Bitmap.createBitmap(data, 0, width, width, height, Bitmap.Config.ARGB_8888);
        //使用ByteArrayOutpusStream配合compress函数将bitmap以指定格式转换为byte[]
        java.io.ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG,80,out);
        return bmp;
    }
}
