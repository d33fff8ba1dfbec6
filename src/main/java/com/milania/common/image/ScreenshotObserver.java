/*
 * Watches the media store and, for each change under the external images URI prefix, emits the
 * path of the newest image if the detector's checks call it a recent screenshot. It queries the
 * changed URI sorted by date_added descending, reads the first row's path and add time, and passes
 * them to RxScreenshotDetector.isScreenshotPath and isRecentlyAdded before calling onNext.
 */
package com.milania.common.image;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore.Images;
import android.util.Log;

import io.reactivex.ObservableEmitter;

class ScreenshotObserver extends ContentObserver {

    final ContentResolver mResolver;
    final ObservableEmitter<String> mSubscriber;

    ScreenshotObserver(RxScreenshotDetector detector, Handler handler, ContentResolver resolver, ObservableEmitter<String> subscriber) {
        super(handler);
        mResolver = resolver;
        mSubscriber = subscriber;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        Log.d("RxScreenshotDetector", "onChange: " + selfChange + ", " + uri.toString());
        if (uri.toString().startsWith(RxScreenshotDetector.EXTERNAL_CONTENT_URI_MATCHER)) {
            Cursor cursor = null;
            try {
                cursor = mResolver.query(uri, RxScreenshotDetector.PROJECTION, null, null, "date_added DESC");
                if (cursor != null && cursor.moveToFirst()) {
                    // 获取媒体库截屏信息
                    String data = cursor.getString(cursor.getColumnIndex(Images.ImageColumns.DATA));
                    long dateAdded = cursor.getLong(cursor.getColumnIndex(Images.ImageColumns.DATE_ADDED));
                    // date_added is stored in seconds, so the current time is converted to seconds
                    // before comparing.
                    long currentTime = System.currentTimeMillis() / 1000;
                    Log.d("RxScreenshotDetector", "path: " + data + ", dateAdded: " + dateAdded + ", currentTime: " + currentTime);
                    // 判断是否为截屏
                    if ((RxScreenshotDetector.isScreenshotPath(data) && RxScreenshotDetector.isRecentlyAdded(currentTime, dateAdded))) {
                        mSubscriber.onNext(data);
                    }
                }
            } catch (Exception ignored) {
                Log.d("RxScreenshotDetector", "open cursor fail");
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        super.onChange(selfChange, uri);
    }
}
