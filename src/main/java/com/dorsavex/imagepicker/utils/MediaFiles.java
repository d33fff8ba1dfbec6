/*
 * Makes private cache copies of files given by path, skipping any path that is not a regular file.
 */
package com.dorsavex.imagepicker.utils;

import com.milania.utils.Logger;
import com.milania.yitbridge.YitBridgeTrojan;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class MediaFiles {

    /**
     * Copies each file into the app's cache folder, so that an upload can delete its copies
     * afterwards. Paths that can't be read are left out of the list.
     */
    public static List<File> copyFilesToCache(List<String> paths) {
        List<File> copies = new ArrayList<>();
        if (paths == null) {
            return copies;
        }
        File dir = YitBridgeTrojan.getApplicationContext().getCacheDir();
        for (int i = 0; i < paths.size(); i++) {
            File source = new File(paths.get(i));
            if (!source.isFile()) {
                continue;
            }
            // Time, index and name keep copies apart: two files both named a.jpg, copied in one
            // call, get different indices.
            File copy = new File(dir, "upload_" + System.currentTimeMillis() + "_" + i + "_" + source.getName());
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                int n;
                // Reads in blocks of up to 8192 bytes until the stream ends; both streams close
                // when the try block exits.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                copies.add(copy);
            } catch (Exception e) {
                Logger.reportException("MediaFiles.copyFilesToCache", e);
            }
        }
        return copies;
    }
}
