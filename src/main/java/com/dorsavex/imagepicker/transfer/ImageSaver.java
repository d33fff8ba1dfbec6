/*
 * Saves an image into BitmapUtil's save directory after asking for write-storage permission,
 * reporting progress through a ShareListener. share takes an image URL and shareSilently takes
 * base64 data; both go through requestSave, which sends URLs containing .gif to a download task
 * and everything else to a bitmap task. Each task is handed to ThreadUtils.execute and passes its
 * onStart and result callbacks to ThreadUtils.postToMain, so a listener sees onStart, then
 * onSuccess or onError, then onFinish. The nested runnables and listener keep their state in
 * explicit fields copied from the task that creates them.
 */
package com.dorsavex.imagepicker.transfer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.milania.common.callback.Sharer;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.milania.common.utils.BitmapUtil;
import com.milania.config.download.DownloadListenerAdapter;
import com.milania.utils.Logger;
import com.milania.utils.StringUtils;
import com.milania.utils.ThreadUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class ImageSaver implements Sharer {
    /**
     * Returns a new instance on every call; the class holds no fields of its own.
     */
    public static Sharer get() {
        return new ImageSaver();
    }

    @Override
    public void share(Activity activity, String imageUrl, ShareListener callback) {
        requestSave(activity, imageUrl, null, callback);
    }

    @Override
    public void shareSilently(Activity activity, String base64Data, ShareListener callback) {
        requestSave(activity, null, base64Data, callback);
    }

    private void requestSave(final Activity activity, final String imageUrl, final String base64Data, final ShareListener callback) {
        // RxPermissions is built from the activity, and the consumer receives true only when
        // WRITE_EXTERNAL_STORAGE is granted.
        RxPermissions rxPermission = new RxPermissions(activity);
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if (granted) {
                            if (imageUrl != null && imageUrl.toLowerCase().contains(".gif")) {
                                downloadGif(activity, imageUrl, callback);
                            } else {
                                saveBitmap(activity, imageUrl, base64Data, callback);
                            }
                        } else {
                            // A denial reports onError directly, without onStart or onFinish.
                            if (callback != null) {
                                callback.onError("\u60a8\u8fd8\u672a\u6388\u6743\u8bfb\u5199\u624b\u673a\u5b58\u50a8\u6743\u9650");
                            }
                        }
                    }
                });
    }

    private void downloadGif(final Activity activity, String url, final ShareListener callback) {
        ThreadUtils.execute(new DownloadGifTask(this, callback, url, activity));
    }

    /**
     * Runnable for ThreadUtils.execute that fetches a GIF with okdownload into the save directory
     * and reports through the listener; the saver argument is not kept.
     */
    static class DownloadGifTask implements Runnable {
        final ShareListener callback;
        final String url;
        final Activity activity;

        DownloadGifTask(ImageSaver saver, ShareListener callback, String url, Activity activity) {
            this.callback = callback;
            this.url = url;
            this.activity = activity;
        }

        @Override
        public void run() {

            if (callback != null) {
                ThreadUtils.postToMain(new DownloadStartRunnable(this));
            }

            String fileName = "";

            try {
                URL realUrl = new URL(url);
                String realFileName = new File(realUrl.getFile()).getName();

                fileName = System.currentTimeMillis() + "-" + realFileName;
            } catch (MalformedURLException e) {
                e.printStackTrace();

                fileName = System.currentTimeMillis() + ".gif";
            }

            // 下载
            File parentFile = new File(BitmapUtil.getBitmapSaveDirectory());
            // mkdir creates only the last directory level; the mkdirs on the file's parent below
            // also creates missing ancestors.
            if (!parentFile.exists()) {
                parentFile.mkdir();
            }
            File file = new File(parentFile.getAbsolutePath(), fileName);
            file.getParentFile().mkdirs();

            DownloadTask.Builder builder = new DownloadTask.Builder(url, file.getParent(), file.getName());
            // Progress callbacks may fire as often as every millisecond, and
            // setPassIfAlreadyCompleted(false) makes okdownload fetch again even when it already
            // has a completed record for this task.
            builder.setMinIntervalMillisCallbackProcess(1);
            builder.setPassIfAlreadyCompleted(false);
            DownloadTask task = builder.build();
            // The tag carries the intended destination so taskEnd can rename the downloaded file
            // onto it.
            task.setTag(file);

            task.enqueue(new DownloadListener(this, file));
        }

        static class DownloadStartRunnable implements Runnable {
            final DownloadGifTask task;

            DownloadStartRunnable(DownloadGifTask task) {
                this.task = task;
            }

            @Override
            public void run() {
                task.callback.onStart();
            }
        }

        /**
         * Turns okdownload's end cause into a success flag, has a saved file scanned so it shows
         * up in the gallery, and forwards the outcome to the listener.
         */
        static class DownloadListener extends DownloadListenerAdapter {
            final DownloadGifTask task;
            final File file;

            DownloadListener(DownloadGifTask task, File file) {
                this.task = task;
                this.file = file;
            }

            @Override
            public void taskEnd(@NonNull DownloadTask downloadTask, @NonNull EndCause cause, @Nullable Exception realCause) {
                super.taskEnd(downloadTask, cause, realCause);

                boolean success = false;
                // Success needs both a COMPLETED cause and a successful rename to the tagged path;
                // only the ERROR cause deletes the downloaded file, and other causes leave it in
                // place with success false.
                if (EndCause.COMPLETED == cause) {
                    if (downloadTask.getTag() instanceof File && downloadTask.getFile() != null) {
                        success = downloadTask.getFile().renameTo((File) downloadTask.getTag());
                    }
                } else if (EndCause.ERROR == cause) {
                    downloadTask.getFile().delete();
                }

                if (success) {
                    // 通知图库更新
                    Uri uri = Uri.fromFile(file);
                    Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    scannerIntent.setData(uri);
                    task.activity.sendBroadcast(scannerIntent);
                }

                if (this.task.callback != null) {
                    ThreadUtils.postToMain(new DownloadResultRunnable(this, success));
                }
            }

            static class DownloadResultRunnable implements Runnable {
                final DownloadListener downloadListener;
                final boolean success;

                DownloadResultRunnable(DownloadListener downloadListener, boolean success) {
                    this.downloadListener = downloadListener;
                    this.success = success;
                }

                @Override
                public void run() {
                    // onFinish follows onSuccess or onError in every case; the success path
                    // reported is the absolute path of the target file.
                    if (success) {
                        downloadListener.task.callback.onSuccess(downloadListener.file.getAbsolutePath());
                    } else {
                        downloadListener.task.callback.onError("\u4fdd\u5b58\u56fe\u7247\u5931\u8d25");
                    }

                    downloadListener.task.callback.onFinish();
                }
            }
        }
    }

    private void saveBitmap(final Activity activity, final String imageUrl, final String base64Data, final ShareListener callback) {
        ThreadUtils.execute(new SaveBitmapTask(this, callback, imageUrl, activity, base64Data));
    }

    /**
     * Runnable for ThreadUtils.execute that loads the image from a URL through Glide or decodes
     * base64 data, then writes it with BitmapUtil under a directory and file name that BitmapUtil
     * picks.
     */
    static class SaveBitmapTask implements Runnable {
        final ShareListener callback;
        final String url;
        final Activity activity;
        final String base64Data;

        SaveBitmapTask(ImageSaver saver, ShareListener callback, String url, Activity activity, String base64Data) {
            this.callback = callback;
            this.url = url;
            this.activity = activity;
            this.base64Data = base64Data;
        }

        @Override
        public void run() {
            if (callback != null) {
                ThreadUtils.postToMain(new SaveBitmapStartRunnable(this));
            }

            Drawable drawable = null;

            try {
                // A non-blank URL takes precedence over base64 data; if both are blank, drawable
                // stays null and the save is reported as failed. Glide's get() blocks until the
                // load ends, and Integer.MIN_VALUE for both sizes asks Glide for the image at its
                // original dimensions.
                if (!StringUtils.isBlank(url)) {
                    drawable = Glide.with(activity).load(url).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                } else if (!StringUtils.isBlank(base64Data)) {
                    drawable = new BitmapDrawable(activity.getResources(), BitmapUtil.base64ToBitmap(base64Data));
                }
            } catch (Exception e) {
                // Load or decode failures are reported here and fall through with a null drawable,
                // which gives success false.
                Logger.reportException("ImageSaveLocal.saveBitmapToLocal", e);
            }

            String bitmapSaveDirectory = BitmapUtil.getBitmapSaveDirectory();
            String bitmapFileName = BitmapUtil.getBitmapSaveFileName();
            boolean success = false;
            // Only a BitmapDrawable can be written; any other drawable type, such as an animated
            // drawable from Glide, counts as a failure.
            if (drawable instanceof BitmapDrawable) {
                success = BitmapUtil.saveBitmapToFile(activity, bitmapSaveDirectory, bitmapFileName, ((BitmapDrawable) drawable).getBitmap());
            }

            // The directory and name are passed along so the result can rebuild the path that was
            // written.
            if (callback != null) {
                ThreadUtils.postToMain(new SaveBitmapResultRunnable(this, success, bitmapSaveDirectory, bitmapFileName));
            }
        }

        static class SaveBitmapStartRunnable implements Runnable {
            final SaveBitmapTask task;

            SaveBitmapStartRunnable(SaveBitmapTask task) {
                this.task = task;
            }

            @Override
            public void run() {
                task.callback.onStart();
            }
        }

        static class SaveBitmapResultRunnable implements Runnable {
            final SaveBitmapTask task;
            final boolean success;
            final String dir;
            final String name;

            SaveBitmapResultRunnable(SaveBitmapTask task, boolean success, String dir, String name) {
                this.task = task;
                this.success = success;
                this.dir = dir;
                this.name = name;
            }

            @Override
            public void run() {
                if (success) {
                    // The reported path is dir, the platform separator and name, the same values
                    // given to saveBitmapToFile.
                    task.callback.onSuccess(dir + File.separator + name);
                } else {
                    task.callback.onError("\u4fdd\u5b58\u56fe\u7247\u5931\u8d25");
                }

                task.callback.onFinish();
            }
        }
    }
}
