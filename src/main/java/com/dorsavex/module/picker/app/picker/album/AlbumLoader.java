/*
 * Queries the device media store for images and videos on external storage and groups them into
 * folders keyed by bucket display name. Each public getter creates an empty map and an aggregate
 * folder, then runs one or both scan methods to fill them. It sorts the files in each folder and
 * returns a list with the aggregate folder first, followed by the non-empty bucket folders. The
 * filters given at construction either drop matching files or, when showFiltered is true, keep
 * them disabled. All queries are blocking content-resolver I/O, meant for a worker thread.
 */
package com.dorsavex.module.picker.app.picker.album;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.annotation.WorkerThread;

import com.dorsavex.module.picker.api.Filter;
import com.dorsavex.module.picker.bean.AlbumFile;
import com.dorsavex.module.picker.bean.AlbumFolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 相册文件读取
 */
public class AlbumLoader {
    private Context context;
    /**
     * True keeps filtered files but sets them disabled; false leaves them out of every folder.
     */
    private boolean showFiltered;
    /**
     * A filter whose test returns true marks a file as filtered, and a null filter skips that
     * check. Size and MIME filters apply to images and videos; the duration filter applies to
     * videos only.
     */
    private Filter<Long> sizeFilter;
    private Filter<String> mimeTypeFilter;
    private Filter<Long> durationFilter;

    /**
     * scanImages reads columns by position, so this order is binding: 0 path, 1 bucket name, 2
     * MIME type, 3 date added, 4 width, 5 height, 6 size.
     */
    private static final String[] IMAGE_PROJECTION = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.SIZE
    };

    /**
     * Same first seven columns as IMAGE_PROJECTION, with duration added at index 7, which
     * scanVideos reads by position.
     */
    private static final String[] VIDEO_PROJECTION = {
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.HEIGHT,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DURATION
    };

    public AlbumLoader(Context context, Filter<Long> sizeFilter, Filter<String> mimeTypeFilter, Filter<Long> durationFilter, boolean showFiltered) {
        this.context = context;
        this.sizeFilter = sizeFilter;
        this.mimeTypeFilter = mimeTypeFilter;
        this.durationFilter = durationFilter;
        this.showFiltered = showFiltered;
    }

    @WorkerThread
    private void scanImages(Map<String, AlbumFolder> allFolderMap, AlbumFolder allFolder) {
        // No selection and no sort order, so every row comes back in the provider's default order;
        // sorting happens later in the getters. A null cursor leaves the map and the aggregate
        // folder untouched.
        Cursor imageCursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                IMAGE_PROJECTION, null, null, null);
        if (imageCursor != null) {
            while (imageCursor.moveToNext()) {
                String path = imageCursor.getString(0);
                String folderName = imageCursor.getString(1);
                String mimeType = imageCursor.getString(2);
                long addDate = imageCursor.getLong(3);
                int width = imageCursor.getInt(4);
                int height = imageCursor.getInt(5);
                long size = imageCursor.getLong(6);

                AlbumFile albumFile = new AlbumFile();
                // 1: image
                albumFile.setMediaType(1);
                albumFile.setFilePath(path);
                albumFile.setFolderName(folderName);
                albumFile.setMimeType(mimeType);
                // The media store's date-added value is what gets stored as the modify date.
                albumFile.setModifyDate(addDate);
                albumFile.setWidth(width);
                albumFile.setHeight(height);
                albumFile.setSize(size);

                // Checks run in sequence. Without showFiltered, the first filter that matches
                // skips the file through continue. With showFiltered, a file that matches several
                // filters is disabled each time but still added only once.
                if (sizeFilter != null && sizeFilter.test(size)) {
                    if (showFiltered) {
                        albumFile.setEnabled(false);
                    } else {
                        continue;
                    }
                }
                if (mimeTypeFilter != null && mimeTypeFilter.test(mimeType)) {
                    if (showFiltered) {
                        albumFile.setEnabled(false);
                    } else {
                        continue;
                    }
                }

                // The first file of a bucket creates its folder. The same AlbumFile instance goes
                // to both the bucket folder and the aggregate folder, and files with a null bucket
                // name share one folder under the null key.
                AlbumFolder albumFolderInMap = allFolderMap.get(folderName);
                if (albumFolderInMap != null) {
                    albumFolderInMap.addAlbumFile(albumFile);
                } else {
                    AlbumFolder albumFolder = new AlbumFolder();
                    albumFolder.setName(folderName);
                    albumFolder.addAlbumFile(albumFile);
                    allFolderMap.put(folderName, albumFolder);
                }

                allFolder.addAlbumFile(albumFile);
            }
            imageCursor.close();
        }
    }

    @WorkerThread
    private void scanVideos(Map<String, AlbumFolder> allFolderMap, AlbumFolder allFolder) {
        Cursor videoCursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                VIDEO_PROJECTION, null, null, null);
        if (videoCursor != null) {
            while (videoCursor.moveToNext()) {
                String path = videoCursor.getString(0);
                String folderName = videoCursor.getString(1);
                String mimeType = videoCursor.getString(2);
                long addDate = videoCursor.getLong(3);
                int width = videoCursor.getInt(4);
                int height = videoCursor.getInt(5);
                long size = videoCursor.getLong(6);
                // Read from index 7, which only VIDEO_PROJECTION provides.
                long duration = videoCursor.getLong(7);

                AlbumFile albumFile = new AlbumFile();
                // 2: video
                albumFile.setMediaType(2);
                albumFile.setFilePath(path);
                albumFile.setFolderName(folderName);
                albumFile.setMimeType(mimeType);
                albumFile.setModifyDate(addDate);
                albumFile.setWidth(width);
                albumFile.setHeight(height);
                albumFile.setSize(size);
                albumFile.setDuration(duration);

                if (sizeFilter != null && sizeFilter.test(size)) {
                    if (showFiltered) {
                        albumFile.setEnabled(false);
                    } else {
                        continue;
                    }
                }
                if (mimeTypeFilter != null && mimeTypeFilter.test(mimeType)) {
                    if (showFiltered) {
                        albumFile.setEnabled(false);
                    } else {
                        continue;
                    }
                }
                // Only videos pass through the duration check, which runs after the size and MIME
                // checks.
                if (durationFilter != null && durationFilter.test(duration)) {
                    if (showFiltered) {
                        albumFile.setEnabled(false);
                    } else {
                        continue;
                    }
                }

                AlbumFolder albumFolderInMap = allFolderMap.get(folderName);
                if (albumFolderInMap != null) {
                    albumFolderInMap.addAlbumFile(albumFile);
                } else {
                    AlbumFolder albumFolder = new AlbumFolder();
                    albumFolder.setName(folderName);
                    albumFolder.addAlbumFile(albumFile);
                    allFolderMap.put(folderName, albumFolder);
                }

                allFolder.addAlbumFile(albumFile);
            }
            videoCursor.close();
        }
    }

    @WorkerThread
    public ArrayList<AlbumFolder> getAllImage() {
        // Fresh map and aggregate per call, so repeated calls rescan and build new folder objects.
        Map<String, AlbumFolder> allFolderMap = new HashMap<>();

        AlbumFolder allAlbumFolder = new AlbumFolder();
        // The aggregate folder is marked checked so it is the initially selected folder.
        allAlbumFolder.setChecked(true);
        allAlbumFolder.setName("全部图片");

        scanImages(allFolderMap, allAlbumFolder);

        ArrayList<AlbumFolder> albumFolderList = new ArrayList<>();
        // Sorting uses AlbumFile's natural ordering. The aggregate is added even when empty, which
        // AlbumLoadTask relies on when it reads element 0.
        Collections.sort(allAlbumFolder.getAlbumFileList());
        albumFolderList.add(allAlbumFolder);
        // Bucket folders follow HashMap iteration order, not name order. The size guard drops any
        // folder without files.
        for (Map.Entry<String, AlbumFolder> entry : allFolderMap.entrySet()) {
            AlbumFolder albumFolder = entry.getValue();
            List<AlbumFile> albumFileList = albumFolder.getAlbumFileList();
            if (albumFileList != null && albumFileList.size() > 0) {
                Collections.sort(albumFileList);
                albumFolderList.add(albumFolder);
            }
        }

        return albumFolderList;
    }

    @WorkerThread
    public ArrayList<AlbumFolder> getAllVideo() {
        Map<String, AlbumFolder> allFolderMap = new HashMap<>();

        AlbumFolder allAlbumFolder = new AlbumFolder();
        allAlbumFolder.setChecked(true);
        allAlbumFolder.setName("全部视频");

        scanVideos(allFolderMap, allAlbumFolder);

        ArrayList<AlbumFolder> albumFolderList = new ArrayList<>();
        Collections.sort(allAlbumFolder.getAlbumFileList());
        albumFolderList.add(allAlbumFolder);
        for (Map.Entry<String, AlbumFolder> entry : allFolderMap.entrySet()) {
            AlbumFolder albumFolder = entry.getValue();
            List<AlbumFile> albumFileList = albumFolder.getAlbumFileList();
            if (albumFileList != null && albumFileList.size() > 0) {
                Collections.sort(albumFileList);
                albumFolderList.add(albumFolder);
            }
        }

        return albumFolderList;
    }

    @WorkerThread
    public ArrayList<AlbumFolder> getAllMedia() {
        Map<String, AlbumFolder> allFolderMap = new HashMap<>();

        AlbumFolder allAlbumFolder = new AlbumFolder();
        allAlbumFolder.setChecked(true);
        allAlbumFolder.setName("全部");

        scanImages(allFolderMap, allAlbumFolder);
        // Both scans share one map, so an image and a video from the same bucket land in a single
        // folder. The aggregate holds images followed by videos until the sort merges them.
        scanVideos(allFolderMap, allAlbumFolder);

        ArrayList<AlbumFolder> albumFolderList = new ArrayList<>();
        Collections.sort(allAlbumFolder.getAlbumFileList());
        albumFolderList.add(allAlbumFolder);
        for (Map.Entry<String, AlbumFolder> entry : allFolderMap.entrySet()) {
            AlbumFolder albumFolder = entry.getValue();
            List<AlbumFile> albumFileList = albumFolder.getAlbumFileList();
            if (albumFileList != null && albumFileList.size() > 0) {
                Collections.sort(albumFileList);
                albumFolderList.add(albumFolder);
            }
        }

        return albumFolderList;
    }
}
