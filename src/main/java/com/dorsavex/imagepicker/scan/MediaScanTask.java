/*
 * Queries the device media store on a background thread for either images or videos, as scanImages
 * chooses, and hands the result to ScanCallback on the main thread. Image scans group files into
 * folders by bucket name behind an all-images folder placed first, skipping blank, zero-length,
 * directory and .gif entries, then mark the paths passed to execute as checked and append them to
 * the caller's selectedImages list. Video scans return path and duration pairs ordered by title.
 * Exceptions go to Logger; images then yield an empty list, videos whatever was gathered before
 * the failure.
 */
package com.dorsavex.imagepicker.scan;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.dorsavex.imagepicker.R;
import com.dorsavex.imagepicker.model.AlbumFolder;
import com.dorsavex.imagepicker.model.AlbumImage;
import com.dorsavex.imagepicker.model.AlbumVideo;
import com.dorsavex.imagepicker.utils.MediaCaptureUtils;
import com.milania.utils.Logger;
import com.milania.utils.StringUtils;
import com.milania.yitbridge.YitBridgeTrojan;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaScanTask extends AsyncTask<List<String>, Void, List<?>> {
    /**
     * getPhotoAlbum reads these columns by position 0 to 5, so this order must match those reads.
     */
    private static final String[] PROJECTION = new String[]{
            MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.DATE_ADDED,
            MediaStore.Images.ImageColumns.BUCKET_ID,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME
    };

    private ScanCallback callback;
    private boolean scanImages;
    /**
     * The caller's list; image scans append matched images to it from the background thread.
     */
    private List<AlbumImage> selectedImages;

    public MediaScanTask(ScanCallback callback, List<AlbumImage> selectedImages, boolean scanImages) {
        this.callback = callback;
        this.selectedImages = selectedImages;
        this.scanImages = scanImages;
    }

    public interface ScanCallback {
        void onScanFinished(List<?> medias);
    }

    private List<AlbumFolder> selectImages(List<String> imagePaths) {
        List<AlbumFolder> folders;

        try {
            folders = getPhotoAlbum();
            if (!StringUtils.isEmpty(imagePaths)) {
                // Index 0 is always the all-images folder that getPhotoAlbum adds first, so every
                // scanned path can be found there.
                List<AlbumImage> allImages = folders.get(0).getImages();
                for (String path : imagePaths) {
                    for (int i = 0; i < allImages.size(); i++) {
                        AlbumImage image = allImages.get(i);
                        if (path.equals(image.getPath())) {
                            image.setChecked(true);
                            selectedImages.add(image);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including in the query, leaves the caller with no folders.
            Logger.reportException("ScanTask.getSDCardImageFiles", e);
            folders = new ArrayList<>();
        }

        return folders;
    }

    private List<AlbumFolder> getPhotoAlbum() {
        Cursor cursor = MediaStore.Images.Media.query(YitBridgeTrojan.getApplicationContext().getContentResolver(),
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION);

        Map<String, AlbumFolder> folderMap = new HashMap<>();
        AlbumFolder allAlbum = new AlbumFolder();
        allAlbum.setChecked(true);
        allAlbum.setName(YitBridgeTrojan.getApplicationContext().getString(R.string.album_all_image));

        // A null or empty cursor skips the loop, and the result is only the empty all-images
        // folder.
        if (cursor != null && cursor.getCount() >= 1) {
            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                String path = cursor.getString(1);
                String name = cursor.getString(2);
                long dateTime = cursor.getLong(3);
                int bucketId = cursor.getInt(4);
                String bucketName = cursor.getString(5);

                AlbumImage image = new AlbumImage();
                image.setId(id);
                image.setPath(path);
                image.setName(name);
                image.setAddTime(dateTime);
                String imagePath = image.getPath();

                // Skips a row whose path is blank, names a zero-length file or a directory, or
                // ends in .gif, so it joins no folder.
                if (StringUtils.isBlank(imagePath) || new File(imagePath).length() == 0 || new File(imagePath).isDirectory() || imagePath.endsWith(".gif")) {
                    continue;
                }
                allAlbum.addImage(image);

                // Folders are keyed by bucket display name, so buckets sharing a name merge into
                // one folder that keeps the first bucket's id.
                AlbumFolder folder = folderMap.get(bucketName);
                if (folder != null) {
                    folder.addImage(image);
                } else {
                    folder = new AlbumFolder();
                    folder.setId(bucketId);
                    folder.setName(bucketName);
                    folder.addImage(image);
                    folderMap.put(bucketName, folder);
                }
            }

            cursor.close();
        }

        List<AlbumFolder> folders = new ArrayList<>();
        // Collections.sort uses AlbumImage's own ordering for the all-images folder and each
        // bucket folder.
        Collections.sort(allAlbum.getImages());
        folders.add(allAlbum);
        // HashMap iteration gives no fixed order for the folders after the first.
        for (Map.Entry<String, AlbumFolder> e : folderMap.entrySet()) {
            AlbumFolder f = e.getValue();
            Collections.sort(f.getImages());
            folders.add(f);
        }

        return folders;
    }

    private List<AlbumVideo> getSDCardVideoFiles() {
        List<AlbumVideo> videos = new ArrayList<>();
        try {
            ContentResolver cr = YitBridgeTrojan.getApplicationContext().getContentResolver();
            String[] columns = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.TITLE};
            // The sort order argument makes rows arrive ordered by title.
            Cursor c = cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns, null, null, MediaStore.Video.Media.TITLE);
            if (c == null || c.getCount() < 1) {
                return videos;
            }
            // Reads exactly getCount rows, advancing the cursor after each.
            c.moveToFirst();
            int count = c.getCount();
            for (int i = 0; i < count; i++) {
                String path = c.getString(c.getColumnIndex(MediaStore.Video.Media.DATA));
                // The duration is computed per file here, on the background thread.
                videos.add(new AlbumVideo(path, MediaCaptureUtils.getVideoDuration(path)));
                c.moveToNext();
            }
            c.close();
        } catch (Exception e) {
            Logger.reportException("ScanTask.getSDCardVideoFiles", e);
        }
        return videos;
    }

    @Override
    protected void onPreExecute() {
    }

    @SafeVarargs
    @Override
    protected final List<?> doInBackground(List<String>... params) {
        // Image mode reads params[0], so execute must receive at least one argument, a list of
        // paths to pre-select.
        if (scanImages) {
            return selectImages(params[0]);
        } else {
            return getSDCardVideoFiles();
        }
    }

    @Override
    protected void onPostExecute(List<?> mediaFiles) {
        // Runs on the main thread with whichever list doInBackground returned, folders or videos.
        callback.onScanFinished(mediaFiles);
    }
}
