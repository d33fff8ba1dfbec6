/*
 * Turns media store change notifications into an Observable. Each subscription registers its own
 * content observer for external images, and the ScreenshotObserver it creates is given this
 * detector, the resolver and the emitter. The static helpers are the path test and the age test.
 */
package com.milania.common.image;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore.Images;

import io.reactivex.Observable;

/**
 * Watches the media store for new screenshots and emits each one's file path.
 */
public class RxScreenshotDetector {
    /** Media changes are checked only for URIs that start with this. */
    static final String EXTERNAL_CONTENT_URI_MATCHER = Images.Media.EXTERNAL_CONTENT_URI.toString();
    static final String[] PROJECTION = {Images.ImageColumns.DATA, Images.ImageColumns.DATE_ADDED};
    /** A screenshot counts only if it was added at most this many seconds ago. */
    private static final long RECENT_SECONDS = 10;

    /**
     * Emits on the main thread; watching stops when the subscription is disposed.
     */
    public Observable<String> start(Context context) {
        final ContentResolver resolver = context.getContentResolver();
        return Observable.create(emitter -> {
            ScreenshotObserver observer = new ScreenshotObserver(this, new Handler(Looper.getMainLooper()), resolver, emitter);
            // notifyForDescendants is true, so changes to single-image URIs under the collection
            // reach the observer too.
            resolver.registerContentObserver(Images.Media.EXTERNAL_CONTENT_URI, true, observer);
            emitter.setCancellable(() -> resolver.unregisterContentObserver(observer));
        });
    }

    /**
     * Screenshot folders and files carry "screenshot" (any case) or the Chinese words for it.
     */
    static boolean isScreenshotPath(String path) {
        // "/DCIM/Screenshots/a.png", for example, matches once lowercased; a null path is never a
        // screenshot.
        return path != null && (path.toLowerCase().contains("screenshot") || path.contains("截屏") || path.contains("截图"));
    }

    /**
     * Both times are in seconds.
     */
    static boolean isRecentlyAdded(long currentTime, long dateAdded) {
        // abs also accepts a date slightly ahead of the clock: with currentTime 1000, both 992 and
        // 1008 count, while 989 does not.
        return Math.abs(currentTime - dateAdded) <= RECENT_SECONDS;
    }
}
