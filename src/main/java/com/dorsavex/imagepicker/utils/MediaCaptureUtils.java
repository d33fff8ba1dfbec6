/*
 * Reads a video file's duration from its metadata and formats it for display.
 */
package com.dorsavex.imagepicker.utils;

import android.media.MediaMetadataRetriever;

import com.milania.utils.Logger;

import java.util.Locale;

public class MediaCaptureUtils {

    /**
     * The video's length as "mm:ss"; "00:00" when the file gives none.
     */
    public static String getVideoDuration(String path) {
        long millis = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (value != null) {
                millis = Long.parseLong(value);
            }
        } catch (Exception e) {
            // Any failure, including a missing file or a value that cannot be parsed, is reported
            // and gives a zero duration.
            Logger.reportException("MediaCaptureUtils.getVideoDuration", e);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        long seconds = millis / 1000;
        // Minutes are not capped at 60: 3725000 ms gives 3725 s and so "62:05".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
