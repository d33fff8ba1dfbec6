/*
 * Stores and reads string cache entries as ".dat" files under the app's internal files directory,
 * with one subdirectory per category. writeCache, readCache and removeCache all build the path
 * through toCacheDirName, so an entry written under a category and file name is found again by the
 * other two. readCache treats a file whose last-modified time is older than timeoutMinutes as
 * expired, deletes it and returns "". Most failures are logged or printed and turned into "",
 * null, false or 0 instead of being thrown. The remaining helpers measure, format and delete files
 * or directory trees.
 */
package com.milania.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milania.yitbridge.BridgeHelper;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;

public class CacheUtils {

    /**
     * 读取缓存
     * @param type 缓存分类
     * @param fileName 缓存文件名
     * @param timeoutMinutes 缓存有效期，单位分钟
     */
    public static String readCache(Context context, String type, String fileName, int timeoutMinutes) {
        // Maps the category to its directory name, e.g. "user" becomes "yit_user" and a null or
        // empty category becomes "yit_default". This must match writeCache's mapping or entries
        // are not found.
        type = toCacheDirName(type);
        FileInputStream in = null;
        try
        {
            String fileDir = context.getFilesDir().getAbsolutePath();
            File file = new File(fileDir + "/" + type + "/" + fileName + ".dat");
            if (!file.exists()) {
                // A missing file, an expired file and a read error all return "", so callers
                // cannot tell them apart.
                return "";
            }

            // A timeout of zero or less disables the expiry check, and the file is read whatever
            // its age.
            if(timeoutMinutes > 0) {
                long lastModifyTime = file.lastModified();
                // minutesBetween truncates to whole minutes. A file written 90.5 minutes ago gives
                // 90, so with timeoutMinutes 90 the check 90 < 90 fails and the file is deleted.
                int hours = minutesBetween(lastModifyTime, DateUtil.getCurrentTime());
                boolean result = hours < timeoutMinutes ? true : false;
                if(BridgeHelper.isDebug()) {
                    Logger.info("yt_msg", "文件有效期：" + DateUtil.formatDuration(timeoutMinutes * 60 * 1000) + "（已使用：" + DateUtil.formatDuration(hours * 60 * 1000) + "）；是否有效：" + result);
                }
                if(!result) {
                    file.delete();
                    return "";
                }
            }
            in = new FileInputStream(file);
            byte[] b = new byte[in.available()];
            in.read(b);
            // Bytes are decoded as UTF-8 to match the encoding writeCache produces.
            return new String(b,"UTF-8");
        }
        catch (Exception ex){
            // Any exception is reported, and control falls through to return "" after the stream
            // is closed.
            Logger.reportException("读取文件", ex);
        }
        finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    /**
     * 返回文件夹大小（字节）
     * @param dir 文件夹
     */
    public static long getDirSize(File dir) {
        // A null or missing path counts as 0 bytes. A plain file returns its own length, and a
        // directory sums every file below it recursively.
        if (dir == null) return 0;
        if (!dir.exists()) return 0;
        long size = 0;
        try {
            if (dir.isDirectory()) {
                File[] files = dir.listFiles();

                // listFiles returns null for an unreadable directory, which then contributes 0.
                if (files != null) {
                    for (File file : files) {
                        if (file.isDirectory()) {
                            size += getDirSize(file);
                        } else {
                            size += file.length();
                        }
                    }
                }
            } else {
                long len = dir.length();
                size += len;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 读取文件为输入流
     * @param path 文件路径
     */
    public static InputStream openInputStream(String path) {
        // Returns null if the file cannot be opened, and readBytes relies on that.
        FileInputStream input = null;
        try {
            File file = new File(path);
            input = new FileInputStream(file);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return input;
    }

    /**
     * 读取文件为字节数组
     * @param path 文件路径
     */
    public static byte[] readBytes(String path) {
        BufferedInputStream bi = null;
        ByteArrayOutputStream bo = null;
        try {
            // When openInputStream returns null, the first read on the wrapping stream throws an
            // IOException, which is caught so the method returns null.
            bi = new BufferedInputStream(openInputStream(path));
            bo = new ByteArrayOutputStream();
            byte[] temp = new byte[1024];
            int size = 0;
            // Copies in chunks of up to 1024 bytes until read signals end of stream with -1.
            while ((size = bi.read(temp,0,1024)) != -1){
                bo.write(temp, 0, size);
            }
            return bo.toByteArray();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (bi != null) {
                    bi.close();
                }
                if (bo != null) {
                    bo.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }
    /**
     * 写入缓存
     * @param type 缓存分类
     * @param fileName 缓存文件名
     * @param dateJson 缓存的内容
     * @param append 是否把缓存数据追加到文件末尾
     */
    public static boolean writeCache(@NonNull Context context, @Nullable String type, @NonNull String fileName, @Nullable String dateJson, boolean append) {
        type = toCacheDirName(type);
        BufferedWriter writer = null;
        // Null content is rejected before any directory is created.
        if (dateJson == null) {
            return false;
        }
        try {
            String fileDir = context.getFilesDir().getAbsolutePath();
            File dir = new File(fileDir + "/" + type);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir.getAbsoluteFile() + "/" + fileName + ".dat");
            // append true adds to the end of an existing entry; false truncates it.
            FileOutputStream fos = new FileOutputStream(file, append);
            // No charset is given, so the platform default is used, which on Android is UTF-8 and
            // matches readCache's decoding.
            writer = new BufferedWriter(new OutputStreamWriter(fos));
            writer.write(dateJson);
            // Closing flushes the buffered text. true is returned only once close has finished
            // without an IOException.
            writer.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private static String toCacheDirName(String type) {
        return "yit_" + (TextUtils.isEmpty(type) ? "default" : type);
    }

    public static void removeCache(Context context, String type, String fileName) {
        type = toCacheDirName(type);
        // Nothing happens without a context or a file name; a null or empty type still maps to the
        // default category.
        if (context != null && !TextUtils.isEmpty(fileName)) {
            String fileDir = context.getFilesDir().getAbsolutePath();
            File file = new File(fileDir + "/" + type + "/" + fileName + ".dat");
            if (file.exists()) {
                file.delete();
            }

        }
    }

    /**
     * Deletes depth-first, because File.delete cannot remove a directory that still has children.
     */
    public static void deleteRecursive(File fileOrDirectory) {
        if (!fileOrDirectory.exists()) {
            return;
        }
        if (fileOrDirectory.isFile()) {
            fileOrDirectory.delete();
        } else {
            File[] children = fileOrDirectory.listFiles();
            if (children != null) {
                for (File child : children)
                    deleteRecursive(child);
            }
            fileOrDirectory.delete();
        }
    }

    /**
     * 计算两个时间的差(分钟)
     */
    public static int minutesBetween(long beginTime, long endTime) {
        // Integer division truncates toward zero, e.g. 150000 ms gives 2. The result is negative
        // when endTime is before beginTime.
        return (int) ((endTime - beginTime)  / (60 * 1000));
    }

    /**
     * Bytes below 1 MiB are shown in KB, e.g. 1536 becomes 1.5 before formatDouble. The 1024 *
     * 1024 * 1024 limit still fits in an int.
     */
    public static String formatSize(long size) {
        if (size == 0) {
            return "0KB";
        } else if (size < 1024 * 1024) {
            return StringUtils.formatDouble((double) size / 1024) + "KB";
        }else if (size < 1024 * 1024 * 1024) {
            return StringUtils.formatDouble((double) size / (1024 * 1024)) + "MB";
        }
        return StringUtils.formatDouble((double) size / (1024 * 1024 * 1024)) + "GB";
    }
}
