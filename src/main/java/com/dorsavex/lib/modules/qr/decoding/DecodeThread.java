/*
 * Runs a looper thread whose DecodeHandler owns the ZXing reader. The constructor builds the
 * decode hints, and run creates the handler on this thread. getHandler blocks other threads until
 * that handler exists, so the thread must be started before any caller asks for it.
 */
package com.dorsavex.lib.modules.qr.decoding;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;
import com.dorsavex.lib.modules.qr.activity.CaptureFragment;

import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

final class DecodeThread extends Thread {

    private final CaptureFragment fragment;
    private final Hashtable<DecodeHintType, Object> hints;
    private Handler handler;
    /**
     * Counted down once in run, right after the handler is assigned; it releases every waiting
     * getHandler call.
     */
    private final CountDownLatch handlerInitLatch;

    DecodeThread(CaptureFragment fragment, Vector<BarcodeFormat> decodeFormats, String characterSet, ResultPointCallback resultPointCallback) {
        this.fragment = fragment;
        handlerInitLatch = new CountDownLatch(1);
        hints = new Hashtable<DecodeHintType, Object>(3);

        // A null or empty list falls back to the one-dimensional, QR and Data Matrix format sets
        // together.
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            decodeFormats = new Vector<BarcodeFormat>();
            decodeFormats.addAll(DecodeFormatManager.ONE_D_FORMATS);
            decodeFormats.addAll(DecodeFormatManager.QR_CODE_FORMATS);
            decodeFormats.addAll(DecodeFormatManager.DATA_MATRIX_FORMATS);
        }

        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);

        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }

        // Hashtable rejects null values, so a null resultPointCallback makes this constructor
        // throw NullPointerException; that is also why characterSet is checked first.
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
    }

    /**
     * 获取handler
     */
    Handler getHandler() {
        try {
            handlerInitLatch.await();
        } catch (InterruptedException ie) {
        }
        return handler;
    }

    @Override
    public void run() {
        // The looper must exist before the handler is built so DecodeHandler binds to this thread;
        // loop then blocks until an R.id.quit message calls quit.
        Looper.prepare();// 消息循环队列
        handler = new DecodeHandler(fragment, hints);
        handlerInitLatch.countDown();
        Looper.loop();
    }
}
