/*
 * Uploads BI log records from a single background thread that takes them one per request from a
 * timestamp-ordered queue. Each request body is {"data":[...]} holding the new record and, when
 * the previous request succeeded, a batch of earlier payloads read back from files in the app
 * cache. When a request fails, the new record and any batch it carried are written back to cache
 * files, and the next request skips the cache until one succeeds again. enqueue is the entry point
 * and starts the worker on first use.
 */
package com.milania.module.shell.bilog;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dorsavex.mobile.app.client.util.OkHttpProvider;
import com.milania.utils.DateUtil;
import com.milania.utils.IoUtil;
import com.milania.utils.PrivacyDialogHelper;
import com.milania.utils.StringUtils;
import com.milania.utils.ThreadUtils;
import com.milania.yitbridge.YitBridgeTrojan;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class BiUploader {
    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * Checked and set inside the synchronized start, so repeated enqueue calls create only one
     * worker thread.
     */
    private static volatile boolean started = false;
    private static final PriorityBlockingQueue<BiLogEntry> logQueue = new PriorityBlockingQueue<>();


    public static synchronized void start() {
        if (started) {
            return;
        }
        started = true;

        Executors.newSingleThreadExecutor(ThreadUtils.newThreadFactory("BIUploadThread")).execute(new Runnable() {
            // Starts true so the first upload also sends files left by earlier runs; afterwards it
            // mirrors whether the last upload succeeded.
            private volatile boolean includeOldLogs = true;

            @Override
            public void run() {
                while (true) {
                    try {
                        // Blocks until a record arrives; the queue hands out the one with the
                        // lowest timestamp first.
                        BiLogEntry biLogEntry = logQueue.take();
                        String logData = entryToJson(biLogEntry);

                        StringBuilder dataSb = new StringBuilder();
                        dataSb.append("{\"data\":[");
                        dataSb.append(logData);


                        String oldLogs = null;
                        if (includeOldLogs) {
                            oldLogs = getOldLogs();
                            if (!TextUtils.isEmpty(oldLogs)) {
                                dataSb.append(",");
                                dataSb.append(oldLogs);
                            }
                        }

                        dataSb.append("]}");

                        // Cache files are deleted as getOldLogs reads them, so on failure the
                        // batch is re-saved here as one new file; cacheLogData ignores the null
                        // oldLogs of a round that skipped the cache.
                        includeOldLogs = upload(dataSb.toString());
                        if (!includeOldLogs) {
                            cacheLogData(logData);
                            cacheLogData(oldLogs);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    private static boolean upload(String jsonString) {
        // Until the privacy dialog is agreed every upload reports failure, so records pile up in
        // cache files and go out after consent.
        if (!PrivacyDialogHelper.hasAgreed()) {
            return false;
        }

        if (StringUtils.isBlank(jsonString)) {
            return false;
        }

        RequestBody body = RequestBody.create(BiUploader.JSON_MEDIA_TYPE, jsonString);
        Request.Builder builder = new Request.Builder();
        // The gateway.url setting that points the API client at this machine points the log there too.
        String local = System.getProperty("gateway.url");
        builder.url(local != null ? local + "v2/app_log" : "https://l.shop.example/v2/app_log");
        builder.post(body);
        Request request = builder.build();

        try {
            return OkHttpProvider.getOkHttpClient().newCall(request).execute().isSuccessful();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    @NonNull
    private static File getCacheDir() {
        File cacheDir = new File(YitBridgeTrojan.getApplicationContext().getCacheDir(), "bi_v2_log");
        cacheDir.mkdirs();
        return cacheDir;
    }

    private static final int MAX_OLD_LOG_SIZE = 50000;//50k

    /**
     * Joins cache file contents with commas into one fragment of about 50,000 chars at most,
     * deleting each file it takes. Example: with 30,000 chars gathered, a 15,000-char file is
     * added (45,000), then a 25,000-char file would pass the limit, so it is kept and reading
     * stops.
     */
    private static String getOldLogs() {
        File[] files = getCacheDir().listFiles();
        if (files == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (File file : files) {
            if (file == null || !file.isFile()) {
                continue;
            }

            boolean keepFile = false;
            try {
                String logJsonArray = IoUtil.readFileToString(file);
                if (TextUtils.isEmpty(logJsonArray)) {
                    // The finally block still runs on this continue, so empty files are deleted
                    // too.
                    continue;
                }


                if (logJsonArray.length() > MAX_OLD_LOG_SIZE) {
                    // an oversized file is still sent, but ends the batch
                    builder.append(",");
                    builder.append(logJsonArray);
                    break;
                } else if (logJsonArray.length() + builder.length() < MAX_OLD_LOG_SIZE) {
                    builder.append(",");
                    builder.append(logJsonArray);
                } else {
                    // batch is full; this file stays cached for a later batch
                    keepFile = true;
                    break;
                }
            } catch (Exception e) {
                // unreadable files are dropped
            } finally {
                if (!keepFile) {
                    file.delete();
                }
            }
        }

        if (builder.length() > 0) {
            // Drops the leading comma added before the first file.
            return builder.substring(1);
        }
        return "";
    }

    static void cacheLogData(String logData) {
        writeLogFile(logData);
    }

    public static void enqueue(BiLogEntry biLogEntry) {
        BiUploader.start();
        // A null record only starts the worker; nothing is queued.
        if (biLogEntry != null) {
            logQueue.add(biLogEntry);
        }
    }

    private static void writeLogFile(String logData) {
        if (!TextUtils.isEmpty(logData)) {
            // Files are named by millisecond timestamp, moved forward past any name already in use.
            long time = System.currentTimeMillis();
            String fileName = String.valueOf(time);
            while (new File(getCacheDir(), fileName).exists()) {
                fileName = String.valueOf(++time);
            }
            IoUtil.writeString(logData, new File(getCacheDir(), fileName));
        }
    }

    private static String entryToJson(BiLogEntry biLogEntry) {
        if (biLogEntry == null) {
            return "";
        }

        try {
            JSONArray jsonArray = new JSONArray();
            biLogEntry.setCts(DateUtil.toCalibratedTime(biLogEntry.getCts()));
            // Round-trips toString through JSONObject and a JSONArray, then strips the outer
            // brackets, leaving bare object text that can be joined with commas inside the data
            // array; if toString returned an error message, parsing throws and the result is
            // empty.
            jsonArray.put(new JSONObject(biLogEntry.toString()));
            String jsonArrayStr = jsonArray.toString();
            if (jsonArrayStr.startsWith("[") && jsonArrayStr.endsWith("]")) {
                jsonArrayStr = jsonArrayStr.substring(1, jsonArrayStr.length() - 1);
            }
            return jsonArrayStr;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }
}
