/*
 * Downloads one file by URL with OkDownload and reports start, percentage progress and the result
 * through DownloadCallback. downloadFileChecked checks the write permission when the target is
 * external storage. startDownload checks the URL, gets a timestamped target path from
 * createDownloadFile, and enqueues a single-connection task whose listener maps library events
 * onto the callback. The target File travels as the task's tag so that taskEnd can rename the
 * finished file to it. Failures are reported through onFinish with a null file and isOk false, and
 * a null callback is skipped on every path.
 */
package com.milania.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;
import com.milania.utils.Logger;
import com.milania.yitbridge.YitBridgeTrojan;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;

public class DownloadUtil {
    private static final String TAG = "DownLoadTag";
    private static final String DOWNLOAD_PATH = "ShopApp";

    /**
     * onFinish also reports failures found before any download starts, and in those cases onStart
     * is never called.
     */
    public interface DownloadCallback {
        /**
         * 下载开始执行
         */
        void onStart();

        /**
         * 下载进度更新，progress为下载进度(0-100)
         *
         * @param progress
         */
        void onProgress(int progress);

        /**
         * 下载完成
         *
         * @param file       下载的文件
         * @param isOk       文件下载是否成功
         * @param errorCause 如果下载文件失败，失败原因
         */
        void onFinish(File file, boolean isOk, String errorCause);
    }

    /**
     * 在Activity中开始下载文件，
     * 注意：未获得读写SD卡权限时，直接回调失败
     *
     * @param activity 当前的activity
     * @param url      要下载的文件链接
     * @param callback 下载回调
     */
    public static void downloadFile(final Activity activity, final String url, final DownloadCallback callback) {
        // Always targets external storage, so the storage permission is always checked.
        downloadFileChecked(activity, url, true, callback);
    }

    /**
     * With isExternal false the permission check is skipped and createDownloadFile falls back to
     * the app-private "download" directory.
     */
    public static void downloadFileChecked(final Activity activity, final String url, final boolean isExternal, final DownloadCallback callback) {
        // The permission is only checked, never requested, so a missing grant fails at once with
        // "Permission check error".
        if (isExternal && ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (callback != null) {
                callback.onFinish(null, false, "Permission check error");
            }
            return;
        }
        startDownload(url, isExternal, callback);
    }

    private static void startDownload(String url, boolean isExternal, DownloadCallback callback) {
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onFinish(null, false, "Empty url");
            }
            return;
        }
        // Null here means the URL did not parse or the target directory could not be created.
        File file = createDownloadFile(url, isExternal);
        if (file == null) {
            if (callback != null) {
                callback.onFinish(null, false, "Error url");
            }
            return;
        }

        DownloadTask.Builder builder = new DownloadTask.Builder(url, file.getParent(), file.getName());
        // One connection means the file is fetched as a single block, so the per-block callbacks
        // below carry nothing the caller needs.
        builder.setConnectionCount(1);
        // Progress callbacks arrive no more often than every 50 ms, which limits how often
        // onProgress fires.
        builder.setMinIntervalMillisCallbackProcess(50);
        // The file is fetched again even if the library records an earlier completed download for
        // the same task.
        builder.setPassIfAlreadyCompleted(false);
        DownloadTask downloadTask = builder.build();
        // The tag is the File that taskEnd renames the result to and reports to the caller.
        downloadTask.setTag(file);
        downloadTask.enqueue(new DownloadListener4WithSpeed() {
            // Filled by infoReady, which must run before progress. For example, cur 512 and
            // totalLength 2048 give 25. While it is still 0, the float division yields Infinity,
            // which the int cast turns into Integer.MAX_VALUE, or NaN when cur is also 0, which
            // becomes 0.
            private long totalLength;

            // The four overrides below are empty; the listener type requires them, but this
            // download needs no connection or block events.
            @Override
            public void connectEnd(@NonNull DownloadTask task, int idx, int responseCode, @NonNull Map<String, List<String>> headMap) {

            }

            @Override
            public void connectStart(@NonNull DownloadTask task, int idx, @NonNull Map<String, List<String>> headMap) {

            }

            @Override
            public void blockEnd(@NonNull DownloadTask task, int idx, BlockInfo info, @NonNull SpeedCalculator cause) {

            }

            @Override
            public void progressBlock(@NonNull DownloadTask task, int idx, long length, @NonNull SpeedCalculator cause) {

            }

            @Override
            public void progress(@NonNull DownloadTask task, long cur, @NonNull SpeedCalculator cause) {
                if (null != callback) {
                    callback.onProgress((int) (cur * 100f / totalLength));
                }
            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception e, @NonNull SpeedCalculator v) {
                Logger.info(TAG, "DownLoadUtil-taskEnd: cause = " + cause);
                if (EndCause.COMPLETED == cause) {
                    // If renameTo reports false, the file the library wrote is passed on instead.
                    // Both outcomes count as success.
                    if (task.getTag() instanceof File && task.getFile() != null) {
                        boolean isRename = task.getFile().renameTo((File) task.getTag());
                        if (null != callback) {
                            if (isRename) {
                                callback.onFinish((File) task.getTag(), true, "");
                            } else {
                                callback.onFinish(task.getFile(), true, "");
                            }
                        }
                    } else {
                        if (null != callback) {
                            callback.onFinish(null, false, "download file is empty");
                        }
                    }
                } else {
                    // Any end cause other than COMPLETED, such as an error or a cancel, deletes
                    // the partial file before failure is reported.
                    if (task.getFile() != null) {
                        task.getFile().delete();
                    }
                    if (null != callback) {
                        callback.onFinish(null, false, "download error");
                    }
                }
            }

            @Override
            public void taskStart(@NonNull DownloadTask task) {
                Logger.info(TAG, "DownLoadUtil-taskStart: ");
                if (null != callback) {
                    callback.onStart();
                }
            }

            @Override
            public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo v, boolean status, @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel cause) {
                Logger.info(TAG, "DownLoadUtil-infoReady: ");
                // Stores the total size from the breakpoint info as the denominator for the
                // percentage in progress.
                totalLength = v.getTotalLength();
            }
        });
    }

    /**
     * Builds the target path but does not create the file. The name is the current millis, "_",
     * and the last segment of URL.getFile(), which keeps any query. For example,
     * ".../a/pic.png?x=1" gives "<millis>_pic.png?x=1". Returns null when the URL is malformed or
     * the directory can't be made.
     */
    private static File createDownloadFile(String url, boolean isExternal) {
        String downloadFileName = null;
        try {
            URL downLoadUrl = new URL(url);
            File file = new File(downLoadUrl.getFile());
            String fileName = file.getName();
            downloadFileName = System.currentTimeMillis() + "_" + fileName;
        } catch (MalformedURLException e) {
            Logger.info(TAG, "DownLoadUtil.getDownLoadFile: Url Malformed error, url: " + url);
            return null;
        }
        String targetDirPath = null;
        if (isExternal) {
            // "mounted" is the state value for usable external storage. In that case the public
            // Downloads/ShopApp folder is used, otherwise the download cache directory plus
            // ShopApp.
            if ("mounted".equals(Environment.getExternalStorageState())) {
                targetDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        + File.separator + DOWNLOAD_PATH;
            } else {
                targetDirPath = Environment.getDownloadCacheDirectory().getAbsolutePath()
                        + File.separator + DOWNLOAD_PATH;
            }
        }
        // Reached whenever isExternal is false, because targetDirPath is still null then.
        if (TextUtils.isEmpty(targetDirPath)) {
            targetDirPath = YitBridgeTrojan.getApplicationContext()
                    .getDir("download", Context.MODE_PRIVATE).getAbsolutePath();
        }
        if (TextUtils.isEmpty(targetDirPath)) {
            Logger.info(TAG, "DownLoadUtil-getDownLoadFile:  dirPath is empty");
            return null;
        }
        File targetDir = new File(targetDirPath);
        // mkdirs also creates missing parents; an existing directory is used as is.
        if (!targetDir.exists() && !targetDir.mkdirs()) {
            Logger.info(TAG, "DownLoadUtil-getDownLoadFile:  dirPath not exists and mkdirs fail");
            return null;
        }
        Logger.info(TAG, "DownLoadUtil-getDownLoadFile: file create success");
        return new File(targetDir.getAbsolutePath(), downloadFileName);
    }
}
