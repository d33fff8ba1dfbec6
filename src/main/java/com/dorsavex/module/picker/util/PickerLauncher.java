/*
 * Entry points into the media picker flow. The launch and preview methods start Media2Activity or
 * PreviewActivity with their options as intent extras. The publish methods deliver the picked
 * files to the callback in CallbackHolder and finish every screen in BaseActivity's stack. The
 * remaining helpers choose output locations for captured photos and videos, map a path to a MIME
 * type and format a millisecond duration for display.
 */
package com.dorsavex.module.picker.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.dorsavex.module.picker.api.BaseActivity;
import com.dorsavex.module.picker.api.CallbackHolder;
import com.dorsavex.module.picker.app.picker.Media2Activity;
import com.dorsavex.module.picker.app.preview.PreviewActivity;
import com.dorsavex.module.picker.bean.MediaFile;

import java.io.File;
import java.util.ArrayList;

public class PickerLauncher {
    public static void launchMediaPicker(@NonNull Activity from, boolean albumOnly, boolean imageOnly, int imageLimit) {
        // Passes null as the media type.
        launchMediaPickerWithType(from, albumOnly, imageOnly, imageLimit, null);
    }

    public static void launchMediaPickerWithType(@NonNull Activity from, boolean albumOnly, boolean imageOnly, int imageLimit, String pase) {
        Intent intent = new Intent(from, Media2Activity.class);
        intent.putExtra("albumOnly", albumOnly);
        intent.putExtra("imageOnly", imageOnly);
        intent.putExtra("imageLimit", imageLimit);
        intent.putExtra("mediaType", pase);
        from.startActivity(intent);
    }

    public static void launchMediaPickerWithFiles(@NonNull Activity from, boolean albumOnly, boolean imageOnly, int imageLimit, String mimeType, ArrayList<MediaFile> files) {
        Intent intent = new Intent(from, Media2Activity.class);
        intent.putExtra("albumOnly", albumOnly);
        intent.putExtra("imageOnly", imageOnly);
        intent.putExtra("imageLimit", imageLimit);
        intent.putExtra("mediaType", mimeType);
        // Files go under the same mediaFiles key that the previews use.
        intent.putParcelableArrayListExtra("mediaFiles", files);
        from.startActivity(intent);
    }

    public static void previewPhotos(@NonNull Activity from, @NonNull ArrayList<MediaFile> files) {
        startPreview(from, "PHOTO", files, false, 0);
    }

    public static void previewVideos(@NonNull Activity from, @NonNull ArrayList<MediaFile> files) {
        startPreview(from, "VIDEO", files, false, 0);
    }

    public static void previewPhotosWithFlag(@NonNull Activity from, @NonNull ArrayList<MediaFile> files, boolean alowSelect) {
        startPreview(from, "PHOTO", files, alowSelect, 0);
    }

    public static void previewVideosFlagged(@NonNull Activity from, @NonNull ArrayList<MediaFile> files, boolean alowSelect) {
        startPreview(from, "VIDEO", files, alowSelect, 0);
    }

    public static void previewAlbum(@NonNull Activity from, @NonNull ArrayList<MediaFile> files) {
        startPreview(from, "ALBUM", files, false, 0);
    }

    public static void previewAlbumWithOptions(@NonNull Activity from, @NonNull ArrayList<MediaFile> files, boolean alowSelect, int selectIndex) {
        startPreview(from, "ALBUM", files, alowSelect, selectIndex);
    }
    /**
     * Every preview goes through here. alowSelect is sent under the previewOnly key and
     * selectIndex as targetIndex, which is 0 for the shorter overloads.
     */
    private static void startPreview(@NonNull Activity from, String mediaType, @NonNull ArrayList<MediaFile> files, boolean alowSelect, int selectIndex) {
        Intent intent = new Intent(from, PreviewActivity.class);
        intent.putExtra("mediaType", mediaType);
        intent.putParcelableArrayListExtra("mediaFiles", files);
        intent.putExtra("targetIndex", selectIndex);
        intent.putExtra("previewOnly", alowSelect);
        from.startActivity(intent);
    }

    public static void publishImages(@NonNull Activity from, @NonNull ArrayList<MediaFile> files) {
        // The camera hands its photo over from its capture thread: the opener's callback and the
        // screens' finish run on the main thread.
        from.runOnUiThread(() -> publish("PHOTO", files));
    }

    public static void publishVideos(@NonNull Activity from, @NonNull ArrayList<MediaFile> files) {
        // Unlike publishImages, this runs on the caller's thread.
        publish("VIDEO", files);
    }

    /**
     * Hands the picked files to the callback that the opener set, then closes the picker's
     * screens.
     */
    private static void publish(String mediaType, ArrayList<MediaFile> files) {
        CallbackHolder.MediaCallback callback = CallbackHolder.getCallback();
        if (callback != null) {
            callback.onResult(mediaType, files);
        }
        // Iterates over a copy, so the loop does not rely on the stack staying unchanged while
        // screens finish.
        for (Activity activity : new ArrayList<>(BaseActivity.activityStack)) {
            activity.finish();
        }
    }

    public static File newPictureFile(@NonNull Context context) {
        File dir = getMediaDir(context, "/Pictures/Mediabox");
        return new File(dir, getMediaOutputName() + ".jpg");
    }

    @NonNull
    public static File getMediaDir(@NonNull Context context, @NonNull String x) {
        File parentFile;
        // External storage is used only when it is mounted and writable; otherwise the app's
        // private files directory is used.
        if (isExternalStorageWritable()) {
            parentFile = Environment.getExternalStorageDirectory();
        } else {
            parentFile = context.getFilesDir();
        }

        File file = new File(parentFile, x);
        // If the folder can neither be found nor created, files go straight into the parent
        // directory.
        return (file.exists() || file.mkdirs()) ? file : parentFile;
    }

    private static String getMediaOutputName() {
        // Timestamped names such as temp_ followed by the current milliseconds; the caller adds
        // .jpg or .mp4.
        return "temp_" + System.currentTimeMillis();
    }

    public static String getMimeType(String path) {
        String extension = getFileExtension(path);

        // Unknown or empty extensions give "" rather than null, so callers need no null check.
        if (!MimeTypeMap.getSingleton().hasExtension(extension))
            return "";
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return !TextUtils.isEmpty(mimeType) ? mimeType : "";
    }

    private static String getFileExtension(String path) {
        if (TextUtils.isEmpty(path)) {
            path = "";
        }

        // Lowercased so "IMG.JPG" resolves like "img.jpg"; a null or empty path ends up as "" and
        // so has no extension.
        path = path.toLowerCase();
        String ext = MimeTypeMap.getFileExtensionFromUrl(path);
        return !TextUtils.isEmpty(ext) ? ext : "";
    }

    private static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state) && Environment.getExternalStorageDirectory().canWrite();
    }

    public static File newVideoFile(@NonNull Context context) {
        File dir = getMediaDir(context, "/Movies/Mediabox");
        return new File(dir, getMediaOutputName() + ".mp4");
    }

    @NonNull
    public static String formatDuration(@IntRange(from = 1) long duration) {
        // Input is in milliseconds: 3725000 becomes 3725 s, then 1 h, 2 min and 5 s, giving
        // "01:02:05".
        duration /= 1000;
        int hours = (int) (duration / 3600);
        long seconds = duration - hours * 3600;
        int minutes = (int) (seconds / 60);
        seconds = seconds - minutes * 60;

        // Hours appear only when non-zero, but minutes always appear: 45000 ms gives "00:45".
        String hours2 = hours > 0 ? (hours >= 10 ? Integer.toString(hours) : "0" + hours) + ":" : "";
        String minutes2 = minutes > 0 ? ((minutes >= 10 ? Integer.toString(minutes) : "0" + minutes)) + ":" : "00:";
        String seconds2 = seconds > 0 ? (seconds >= 10 ? Integer.toString((int) seconds) : "0" + (int) seconds) : "00";
        return hours2 + minutes2 + seconds2;
    }

}
