/*
 * Holds one config item backed by a file under the cache directory, and keeps its text in memory.
 * It fills that text first from the local file, which is copied out of assets on first use, and
 * then from the network. refresh is the entry point: it runs initLocal until local loading
 * succeeds, then fetches remotely either in the calling thread or in the background. Remote data
 * is routed by Type: HTML uses a plain GET, ABTEST uses the config-value API, and the other types
 * use the resource API. FILE entries receive JSON naming an MD5 and a download URL, and their file
 * is replaced by a blocking download.
 */
package com.milania.config.entry;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.milania.config.ConfigUrls;
import com.milania.config.YitConfig.Type;
import com.milania.config.cache.CacheDirectory;
import com.milania.config.cache.ConfigFetcher;
import com.milania.config.download.DownloadListenerAdapter;
import com.milania.utils.IoUtil;
import com.milania.utils.Logger;
import com.milania.utils.ThreadUtils;
import com.milania.utils.app.AssetReader;
import com.milania.yitbridge.YitBridgeTrojan;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigEntry {
    /**
     * Set once the local text is read, or, for FILE, as soon as readFile runs. While it is false,
     * every refresh calls initLocal again.
     */
    private volatile boolean localInited = false;
    /**
     * Set when a remote fetch returned nothing or its result was applied. A forced refresh clears
     * it so that another fetch runs.
     */
    private volatile boolean remoteInited = false;

    @NonNull
    private File file;
    /**
     * The raw text, which getContent trims on read. For FILE entries it stays empty, because the
     * file itself is the data.
     */
    private String content = "";

    public ConfigEntry(@Nullable File file) {
        // A null argument becomes a placeholder file in the cache directory, so file is never
        // null. The parent folders are created so that later writes to the file can open it.
        if(file == null) {
            file = new File(CacheDirectory.getCacheDir(), "FileNotFound");
        }
        file.getParentFile().mkdirs();
        this.file = file;
    }

    public @NonNull String getContent() {
        if(content == null) content = "";
        return content.trim();
    }

    public @NonNull  File getFile() {
        return file;
    }

    public String getStorageKey() {
        // Gives the path relative to the cache directory, which serves as the asset path, the
        // remote key and the download name. For example, <cache>/yitconfig/a/b.json gives
        // "a/b.json". The file must lie under the cache directory for the key to make sense.
        return file.getAbsolutePath().substring(CacheDirectory.getCachePath().length() + 1);
    }

    @Override
    public String toString() {
        return "ConfigEntry{" +
                "localInited=" + localInited +
                ", remoteInited=" + remoteInited +
                ", url='" + ConfigUrls.getHtmlUrl(getStorageKey()) + '\'' +
                ", file='" + file + '\'' +
                ", content='" + content +
                '}';
    }

    /**
     * FILE checks whether the file exists on disk, while the three text types check the in-memory
     * content. Any other type throws.
     */
    public boolean hasContent(@NonNull Type type) {
        if(Type.FILE.equals(type)) {
            return file.exists();
        } else if(Type.TEXT.equals(type)) {
            return !TextUtils.isEmpty(content);
        } else if(Type.ABTEST.equals(type)) {
            return !TextUtils.isEmpty(content);
        } else if(Type.HTML.equals(type)) {
            return !TextUtils.isEmpty(content);
        } else {
            throw new RuntimeException("Type not Support");
        }
    }

    @WorkerThread
    public void refresh(@NonNull final Type type, boolean force) {
        if(!localInited) {
            initLocal(type);
        }

        if(remoteInited && force) {
            // 已刷新过远端时，强制刷新只有60%几率生效
            force = Math.random() * 10 > 4;
        }

        if(force) {
            remoteInited = false;
        }

        // Once a remote attempt has finished and no force survives, refresh does only the local
        // step.
        if(!remoteInited) {
            // For FILE, hasContent only needs the file to exist. A first refresh with a seeded
            // asset therefore returns at once and downloads in the background.
            if(!force && localInited && hasContent(type)) {
                // 如果不是强制的，并且本地已经配置了，就先返回内容。然后再更新
                ThreadUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        fetchRemote(type);
                    }
                });
            } else {
                // 否则在当前线程更新
                fetchRemote(type);
            }
        }

    }

    private void fetchRemote(@NonNull final Type type) {
        String remoteText = "";

        // TEXT and FILE both fall through to the resource API.
        if(Type.HTML.equals(type)){
            remoteText = ConfigFetcher.fetchHtml(ConfigUrls.getHtmlUrl(getStorageKey()));
        } else if(Type.ABTEST.equals(type)){
            remoteText = ConfigFetcher.fetchConfigValue(getStorageKey());
        } else {
            remoteText = ConfigFetcher.fetchResource(getStorageKey());
        }

        // Empty remote text still marks the remote step as done, so non-forced refreshes do not
        // retry. applyRemoteContent sets the flags itself when the text is not empty.
        if(!TextUtils.isEmpty(remoteText)) {
            Logger.debug(":devuser:config:remoteText:" + remoteText);
            applyRemoteContent(type, remoteText);
        } else {
            remoteInited = true;
        }
    }

    /**
     * Copies assets/yitconfig/<storage key> into the file on first use, then reads it. If the
     * asset is missing or the copy fails, localInited stays false and the next refresh tries
     * again.
     */
    @WorkerThread
    public void initLocal(@NonNull final Type type) {
        if(!file.exists()) {
            try {
                // 文件不存在，从assets中拿
                InputStream is = AssetReader.openAssetStream(YitBridgeTrojan.getApplicationContext(),
                        "yitconfig/" + getStorageKey());
                if(is != null) {
                    FileOutputStream outputStream = new FileOutputStream(file);
                    IoUtil.copyStream(is, outputStream);
                    if(file.exists()) {
                        readFile(type);
                    }
                }  else {
                    Logger.debug(":devuser:config:本地配置异常：assets中没有(类型" + type.name() +"):" + getStorageKey());
                }
            } catch (Exception e) {
                Logger.reportException("YitConfig:ConfigEntry:initLocal", e);
            }
        } else {
            // 文件存在
            readFile(type);
        }
    }

    @WorkerThread
    private void readFile(@NonNull Type type) {
        // Text types load the whole file and append "\n" after every line, so a last line with no
        // newline gains one, which getContent trims off. FILE types read nothing and only mark the
        // local step as done.
        if (!Type.FILE.equals(type)) {
            try (BufferedReader is = new BufferedReader(
                    new InputStreamReader(
                            new FileInputStream(file), StandardCharsets.UTF_8))) {
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = is.readLine()) != null) {
                    sb.append(line);
                    sb.append("\n");
                }
                content = sb.toString();
                localInited = true;
            } catch (Exception e) {
                e.printStackTrace();
                Logger.reportException(":devuser:config:初始化读文件异常" + getStorageKey(), e);
                // After a read error, localInited stays false, so a later refresh reads the file
                // again.
                return;
            }
        } else {
            localInited = true;
        }

    }

    @WorkerThread
    private void applyRemoteContent(@NonNull Type type, String remoteText) {
        // The remote text for FILE is JSON with "md5" and "downloadUrl". If either is missing, or
        // the text is not JSON, nothing changes and remoteInited stays false, so the next refresh
        // fetches again.
        if(Type.FILE.equals(type)) {
            try {
                JSONObject jsonObject = new JSONObject(remoteText);
                String md5 = jsonObject.optString("md5", "");
                String downloadUrl = jsonObject.optString("downloadUrl", "");
                if(!TextUtils.isEmpty(downloadUrl) && !TextUtils.isEmpty(md5)) {
                    // A file whose MD5 already matches is kept, and the download is skipped.
                    if(file.exists() && IoUtil.checkMd5(md5, file)) {
                        remoteInited = true;
                        localInited = true;
                    } else {
                        downloadFile(downloadUrl, md5);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Text types replace content and also save it to the file, so a later initLocal finds
            // it on disk.
            this.content = remoteText;
            if(!TextUtils.isEmpty(this.content)) {
                IoUtil.writeString(this.content, file);
            }
            remoteInited = true;
            localInited = true;
        }
    }

    private void downloadFile(final String url, final String md5) {
        // Downloads to "<storage key>.tmp" in the cache directory. The file is renamed over the
        // real one only when the task ends COMPLETED with a matching MD5. Any other outcome leaves
        // the old file and the flags unchanged.
        DownloadTask.Builder builder = new DownloadTask.Builder(url, CacheDirectory.getCachePath(), getStorageKey() + ".tmp");
        builder.setMinIntervalMillisCallbackProcess(30);
        // Makes OkDownload fetch again even if it has a completed record for this task.
        builder.setPassIfAlreadyCompleted(false);
        final DownloadTask task = builder.build();

        // The latch blocks the calling thread until taskEnd has handled the result, so
        // applyRemoteContent returns only once the outcome is known.
        final CountDownLatch latch = new CountDownLatch(1);

        task.enqueue(new DownloadListenerAdapter() {
            @Override
            public void taskEnd(@NonNull final DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                super.taskEnd(task, cause, realCause);
                // The result is handled on another thread. The countdown runs on every path, so
                // await returns whatever the end cause was.
                ThreadUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        if(EndCause.COMPLETED.equals(cause)) {
                            File file = task.getFile();
                            if(file != null && file.exists()) {
                                if(IoUtil.checkMd5(md5, file)) {
                                    file.renameTo(ConfigEntry.this.file);
                                    remoteInited = true;
                                    localInited = true;
                                }
                            }
                        }
                        latch.countDown();
                    }
                });
            }
        });

        try {
            // If the thread is interrupted, the wait ends early and the method returns before the
            // outcome is known.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the raw, untrimmed content. Empty or invalid content is reported and yields an empty
     * object rather than null.
     */
    public JSONObject getJsonObject() {
        try {
            return new JSONObject(content);
        } catch (JSONException e) {
            Logger.reportException("yitconfig", e);
        }
        return new JSONObject();
    }

    /**
     * Like getJsonObject, empty or invalid content is reported and yields an empty array.
     */
    public JSONArray getJsonArray() {
        try {
            return new JSONArray(content);
        } catch (JSONException e) {
            Logger.reportException("yitconfig", e);
        }
        return new JSONArray();
    }
}
