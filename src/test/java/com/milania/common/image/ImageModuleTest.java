/*
 * Covers three image-module pieces on an AppCompatActivity built fresh for each test.
 * StatusViewManager swaps its status views into the content view's place in the parent and back.
 * ImageLoader loads a file copied from a bundled drawable, and the test polls until a drawable
 * appears. RxScreenshotDetector watches media-store changes served by MediaProvider, whose single
 * row the test sets before each change notice, and must report only recent screenshot paths until
 * it is disposed.
 */
package com.milania.common.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.milania.common.R;

import io.reactivex.disposables.Disposable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Status views, the image loader and the screenshot monitor.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageModuleTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void statusViewsTakeTheContentsPlaceAndRetry() {
        FrameLayout page = new FrameLayout(activity);
        TextView content = new TextView(activity);
        page.addView(content);
        activity.setContentView(page);
        List<String> retries = new ArrayList<>();
        StatusViewManager manager = StatusViewManager.create(activity, content);
        manager.setRetryClickListener(v -> retries.add("retry"));

        // Each show call replaces the parent's child instead of adding one, so the page always
        // holds a single child.
        manager.showLoading();
        assertEquals(1, page.getChildCount());
        assertEquals(ProgressBar.class, page.getChildAt(0).getClass());

        manager.showError("加载失败");
        View error = page.getChildAt(0);
        assertEquals("加载失败", ((TextView) error.findViewById(R.id.tv_desc)).getText().toString());
        Button refresh = error.findViewById(R.id.btn_refresh);
        assertEquals("重新加载", refresh.getText().toString());
        // The retry listener is attached to the error view's refresh button.
        refresh.performClick();
        assertEquals(List.of("retry"), retries);

        manager.showContent();
        // showContent puts the original view object back, not a copy.
        assertSame(content, page.getChildAt(0));
    }

    @Test
    public void noNetworkMessageShowsTheNetworkErrorView() {
        FrameLayout page = new FrameLayout(activity);
        TextView content = new TextView(activity);
        page.addView(content);
        StatusViewManager manager = StatusViewManager.create(activity, content);

        // This message selects the network error layout, which has a refresh button but no
        // description text.
        manager.showError(new SimpleMsg(-1, "网络断开，请检查您的网络，稍后重试"));

        View shown = page.getChildAt(0);
        assertNotNull(shown.findViewById(R.id.btn_refresh));
        assertNull(shown.findViewById(R.id.tv_desc));
    }

    @Test
    public void imageFileIsLoadedIntoTheView() throws Exception {
        File file = new File(activity.getCacheDir(), "cover.png");
        try (InputStream in = activity.getResources().openRawResource(R.drawable.icon_video_product_normal);
             OutputStream out = new FileOutputStream(file)) {
            // Copies the drawable's raw bytes into a cache file in 4 KB chunks; read returns -1 at
            // the end, which stops the loop.
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        ImageView view = new ImageView(activity);
        // The view is sized 100 by 100 and idled through layout before loading; the loaded
        // drawable is then expected to be 100 wide.
        activity.setContentView(view, new ViewGroup.LayoutParams(100, 100));
        shadowOf(Looper.getMainLooper()).idle();

        ImageLoader.loadFile(view, file);
        for (int i = 0; i < 1500 && view.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertNotNull(view.getDrawable());
        assertEquals(100, view.getDrawable().getIntrinsicWidth());
    }

    /** The media store, holding one image row that the test sets. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance, while the test sets the row
         * through addImage.
         */
        static String path;
        static long dateAdded;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Whatever projection is asked for, the row holds the path and then the date added, so
            // the detector's projection must list those two columns in that order.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{path, dateAdded});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Sets the row, notifies a change on an image URI under the external content URI, and idles
     * the main looper so the observer runs before the next row is set.
     */
    private void addImage(String path, long dateAdded) {
        MediaProvider.path = path;
        MediaProvider.dateAdded = dateAdded;
        activity.getContentResolver().notifyChange(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7"), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newScreenshotsAreReportedUntilDisposed() {
        // Registers MediaProvider under the media-store authority so the detector's queries reach
        // it.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        List<String> screenshots = new ArrayList<>();
        Disposable watching = new RxScreenshotDetector().start(activity).subscribe(screenshots::add);
        // In seconds, the unit of the media store's date-added column.
        long now = System.currentTimeMillis() / 1000;

        // Of the four rows only the first may be reported: the second is not in a screenshots
        // path, the third is a minute old, and the fourth arrives after dispose.
        addImage("/sdcard/Pictures/Screenshots/Screenshot_20240101.png", now);
        addImage("/sdcard/DCIM/Camera/IMG_0001.jpg", now);
        addImage("/sdcard/Pictures/Screenshots/Screenshot_20231231.png", now - 60);
        watching.dispose();
        addImage("/sdcard/Pictures/Screenshots/Screenshot_20240102.png", now);

        assertEquals(List.of("/sdcard/Pictures/Screenshots/Screenshot_20240101.png"), screenshots);
    }
}
