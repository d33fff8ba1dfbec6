/*
 * Checks how the album loader turns media store rows into folders, using a content provider that
 * answers media store queries from fixed rows. The rows are chosen so that each filter removes
 * exactly one file: one too large, one GIF and one over-long video. load() builds an AlbumLoader
 * with those filters, runs an AlbumLoadTask and waits for the first folder list. The tests then
 * read the folders' names, their order and each file's checked and enabled flags. A last test
 * checks that the photo view's gesture detector reports a finger move as a drag.
 */
package com.dorsavex.module.picker.app.picker.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.module.picker.bean.AlbumFile;
import com.dorsavex.module.picker.bean.AlbumFolder;
import com.dorsavex.module.picker.widget.photoview.gesture.GestureDetector2;
import com.dorsavex.module.picker.widget.photoview.gesture.GestureDetectorFactory;
import com.dorsavex.module.picker.widget.photoview.gesture.OnGestureListener;
import com.dorsavex.art.Waiting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The media picker's album: the media store's images and videos by folder, with the caller's
 * filters; and the photo view's drag gestures.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumLoaderTest extends FromProgramStart {

    /** The device's media store, as the test fills it; each query gets its own cursor, which the loader reads and closes. */
    public static class MediaStoreRows extends ContentProvider {
        /**
         * Rows for the images URI, each in the column order that the cursor below declares.
         */
        static Object[][] images;
        /**
         * Rows for every other URI.
         */
        static Object[][] videos;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The loader reads these columns by name, so every row must give its values in exactly
            // this order.
            MatrixCursor rows = new MatrixCursor(new String[]{"_data", "bucket_display_name", "mime_type", "date_added", "width", "height", "_size", "duration"});
            // Selection, arguments and sort order are ignored and rows come back unsorted, so the
            // filtering and newest-first order seen in the tests come from the loading code.
            for (Object[] row : MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(uri) ? images : videos) {
                rows.addRow(row);
            }
            return rows;
        }

        /**
         * The write methods are never used by the loader; they only satisfy the abstract class.
         */
        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void fillMediaStore() {
        // a.jpg passes every filter, b.gif fails the GIF filter, and c.png's 9,000,000 bytes
        // exceed the 5,000,000 size limit.
        MediaStoreRows.images = new Object[][]{{"/dcim/a.jpg", "Camera", "image/jpeg", 10L, 100, 100, 2_000L, 0L},
                {"/dcim/b.gif", "Camera", "image/gif", 30L, 100, 100, 2_000L, 0L},
                {"/shots/c.png", "Screenshots", "image/png", 20L, 100, 100, 9_000_000L, 0L}};
        // The video's 70,000 duration exceeds the 60,000 limit, so no video passes.
        MediaStoreRows.videos = new Object[][]{{"/dcim/v.mp4", "Camera", "video/mp4", 40L, 100, 100, 5_000L, 70_000L}};
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        // Registering under the media store authority sends the application's media store queries
        // to this class; the method is public so the picker test can reuse it.
        Robolectric.buildContentProvider(MediaStoreRows.class).create(info);
    }

    /**
     * Mode 1 loads images, 2 videos and 3 both. showFiltered decides whether filtered files are
     * dropped or kept but disabled.
     */
    private static List<AlbumFolder> load(int mode, boolean showFiltered, List<AlbumFile> selected) {
        AlbumLoader loader = new AlbumLoader(RuntimeEnvironment.getApplication(),
                size -> size > 5_000_000L, mime -> mime.contains("gif"), duration -> duration > 60_000L, showFiltered);
        List<List<AlbumFolder>> result = new ArrayList<>();
        // The task reports on another pass of the loop, so the result is awaited; the checked list
        // it also passes is not used here.
        new AlbumLoadTask(mode, selected, loader, (folders, checked) -> result.add(folders)).execute();
        Waiting.until(() -> !result.isEmpty());
        return result.get(0);
    }

    private static List<String> paths(AlbumFolder folder) {
        List<String> paths = new ArrayList<>();
        for (AlbumFile file : folder.getAlbumFileList()) {
            paths.add(file.getFilePath());
        }
        return paths;
    }

    @Test
    public void imagesComeByFolderWithoutTheFilteredOnes() {
        AlbumFile picked = new AlbumFile();
        picked.setFilePath("/dcim/a.jpg");
        // With filtered files hidden, only a.jpg remains; it is marked checked because its path
        // matches the preselected file.
        List<AlbumFolder> folders = load(1, false, Arrays.asList(picked));

        assertEquals("全部图片", folders.get(0).getName());
        assertEquals(Arrays.asList("/dcim/a.jpg"), paths(folders.get(0)));
        assertTrue(folders.get(0).getAlbumFileList().get(0).isChecked());
        // Screenshots held only c.png, which is filtered out, so the list has no folder for it,
        // leaving the all-images folder and Camera.
        assertEquals(2, folders.size());
        assertEquals("Camera", folders.get(1).getName());
    }

    @Test
    public void shownFilteredFilesAreDisabledAndMediaSortNewestFirst() {
        // Both kinds, filtered files kept: all four files, newest first by date_added 40, 30, 20,
        // 10.
        List<AlbumFolder> folders = load(3, true, null);

        assertEquals("全部", folders.get(0).getName());
        assertEquals(Arrays.asList("/dcim/v.mp4", "/dcim/b.gif", "/shots/c.png", "/dcim/a.jpg"), paths(folders.get(0)));
        List<AlbumFile> all = folders.get(0).getAlbumFileList();
        // The video is disabled by duration, b.gif by type and c.png by size; only a.jpg stays
        // enabled.
        assertFalse(all.get(0).isEnabled());
        assertFalse(all.get(1).isEnabled());
        assertFalse(all.get(2).isEnabled());
        assertTrue(all.get(3).isEnabled());
        assertEquals(Arrays.asList("全部视频"), Arrays.asList(load(2, false, null).get(0).getName()));
        // The only video is too long, so the all-videos folder exists but is empty.
        assertTrue(load(2, false, null).get(0).getAlbumFileList().isEmpty());
    }

    @Test
    public void photoViewDetectorTurnsMovesIntoDrags() {
        List<Float> drags = new ArrayList<>();
        GestureDetector2 detector = GestureDetectorFactory.create(RuntimeEnvironment.getApplication(), new OnGestureListener() {
            public void onDrag(float dx, float dy) { drags.add(dx); }
            public void onFling(float startX, float startY, float velocityX, float velocityY) { }
            public void onScale(float scaleFactor, float focusX, float focusY) { }
        });
        detector.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A 100 px move in x is past the drag threshold, so it reports one drag of dx 100 and
        // starts dragging.
        detector.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 110, 10, 0));
        assertTrue(detector.isDragging());
        assertEquals(Arrays.asList(100f), drags);
        assertFalse(detector.isScaling());
    }
}
