/*
 * Drives the media picker as a user would, under Robolectric, and checks what reaches the picker's
 * result callback. Each test starts from the same state: media store rows are registered, a plain
 * caller activity exists, and a callback records each picked file as "<mediaType> <path>" in
 * results. open() grants the chosen permissions and routes the choose_media address from the
 * caller. It then builds the picker from the intent that the caller recorded. The tests click
 * views and read their texts, and they wait whenever loading or capture finishes off the main
 * thread.
 */
package com.dorsavex.module.picker.app.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.module.picker.R;
import com.dorsavex.module.picker.api.CallbackHolder;
import com.dorsavex.module.picker.app.picker.album.AlbumLoaderTest;
import com.dorsavex.module.picker.app.preview.PreviewActivity;
import com.dorsavex.module.picker.bean.MediaFile;
import com.dorsavex.module.picker.media.ui.photoview.PhotoViewAttacher;
import com.dorsavex.module.picker.util.PickerLauncher;
import com.google.android.material.tabs.TabLayout;
import com.milania.navigator.Navigator;
import com.dorsavex.art.Waiting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The media picker that social/choose_media opens: album page, camera page, permission refusal,
 * and the preview; picked files go to the callback that the opener set.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaPickerTest extends FromProgramStart {
    /**
     * Starts the picker and the preview; its shadow keeps the intents it started, which the tests
     * take and build activities from.
     */
    private Activity caller;
    /**
     * One entry per delivered file, such as "PHOTO /dcim/a.jpg"; tests compare the whole list, so
     * both order and count matter.
     */
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() {
        // Uses the album test's rows: three images (a.jpg dated 10, b.gif dated 30, c.png dated
        // 20) and one video, answered for the media store authority.
        new AlbumLoaderTest().fillMediaStore();
        caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The holder is set again before every test, so each test's callback appends to that
        // test's own results list.
        CallbackHolder.setCallback((mediaType, medias) -> {
            // Fails the test if the picker delivers results from a background thread, such as the
            // thread that saves a camera photo.
            assertTrue(Looper.getMainLooper().isCurrentThread());
            for (MediaFile file : medias) {
                results.add(mediaType + " " + file.getPath());
            }
        });
    }

    private Media2Activity open(String filter, String... granted) {
        // Only the listed permissions are granted; with none, the picker has to ask, and a test
        // can answer that request itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        Navigator.newRequest("https://h5app.shop.example/social/choose_media").withString("filter", filter).navigate(caller);
        // Navigation only records the started intent, so the test checks its target and builds the
        // activity from it, taking it through create, start and resume.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(Media2Activity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Media2Activity.class, intent).setup().get();
    }

    private static void layout(View view) {
        // A RecyclerView creates item views only after measure and layout; a fixed 1080x1920
        // surface makes sure that the item at position 2 has a holder.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void albumListsTheFilteredKindAndHandsOnThePickedPhotos() {
        Media2Activity picker = open("image", Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView files = picker.findViewById(R.id.rv_album_file);
        // The album loads asynchronously, so layout has to wait until the adapter has items.
        Waiting.until(() -> files.getAdapter().getItemCount() > 0);
        layout(files);

        assertEquals("全部图片", ((TextView) picker.findViewById(R.id.tv_album_title)).getText().toString());
        assertEquals(3, files.getAdapter().getItemCount());
        // Newest first by date_added (b.gif 30, c.png 20, a.jpg 10), position 2 holds a.jpg, which
        // the delivered result confirms.
        files.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The counter reads picked count over the limit: one picked of at most nine.
        assertEquals("已选(1/9)", ((TextView) picker.findViewById(R.id.tv_album_select)).getText().toString());

        // Next hands the selection to the callback and then finishes the picker; both happen
        // before the asserts, with no waiting.
        picker.findViewById(R.id.tv_album_next).performClick();
        assertEquals(List.of("PHOTO /dcim/a.jpg"), results);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void refusedStorageShowsTheHint() {
        Media2Activity picker = open(null);
        // Answers the storage request as refused: request code 1, with one denied result (-1) for
        // each of the two requested permissions.
        picker.onRequestPermissionsResult(1, Media2Activity.readStoragePermissions, new int[]{-1, -1});
        // Runs the work that the answer posted to the main looper, so the hint text is set before
        // the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请在系统设置中授予应用读写文件权限！", ((TextView) picker.findViewById(R.id.tv_error_hint)).getText().toString());
    }

    @Test
    public void cameraTabTakesAPhotoAndHandsItOn() {
        // The camera permission is granted too, so the camera page can open without asking.
        Media2Activity picker = open(null, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        TabLayout tabs = picker.findViewById(R.id.tl_media_tab);
        // Tab 1 is the camera page; switching posts work, hence the idle that follows.
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3:4", ((TextView) picker.findViewById(R.id.tv_camera_ratio)).getText().toString());

        picker.findViewById(R.id.wgt_camera_take).performClick();
        // The photo is captured and saved away from the main thread; the callback's arrival marks
        // the end.
        Waiting.until(() -> !results.isEmpty());
        String path = results.get(0).substring("PHOTO ".length());
        // Strips the "PHOTO " prefix and requires that a non-empty file exists at that path; the
        // entry itself is the failure message.
        assertTrue(results.get(0), results.get(0).startsWith("PHOTO ") && new File(path).length() > 0);
    }

    @Test
    public void previewPagesThroughPhotosAndHandsThemOn() {
        ArrayList<MediaFile> photos = new ArrayList<>();
        for (String path : new String[]{"/dcim/a.jpg", "/shots/c.png"}) {
            MediaFile file = new MediaFile();
            file.setPath(path);
            photos.add(file);
        }
        // Opens the preview of these two photos at index 1; the title's "2/2" confirms that it
        // starts on the second.
        PickerLauncher.previewAlbumWithOptions(caller, photos, true, 1);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();

        assertEquals("2/2", ((TextView) preview.findViewById(R.id.tv_preview_title)).getText().toString());
        preview.findViewById(R.id.tv_preview_next).performClick();
        // Next delivers every previewed photo in list order, not only the one on screen.
        assertEquals(List.of("PHOTO /dcim/a.jpg", "PHOTO /shots/c.png"), results);
    }

    @Test
    public void previewPhotoZoomsOnDoubleTapAndMovesWhenDragged() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView image = new ImageView(activity);
        // A 100x100 bitmap in a 1000x1000 view is scaled up to fill it, so the display rect equals
        // the view's bounds.
        image.setImageBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        PhotoViewAttacher attacher = new PhotoViewAttacher(image);
        image.layout(0, 0, 1000, 1000);
        assertEquals(new RectF(0, 0, 1000, 1000), attacher.getDisplayRect());

        // Two taps at the centre 150 ms apart, each lasting 50 ms, make a double tap.
        for (long t : new long[]{0, 150}) {
            image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 500, 0));
            image.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 500, 500, 0));
        }
        // One double tap from the fitted size gives scale 1.75, so the image is 1750 px wide and
        // its left edge lies left of the view.
        assertEquals(1.75f, attacher.getScale(), 0.001f);

        float left = attacher.getDisplayRect().left;
        image.dispatchTouchEvent(MotionEvent.obtain(1000, 1000, MotionEvent.ACTION_DOWN, 500, 500, 0));
        // Moving the finger 100 px right moves the image by the same 100 px.
        image.dispatchTouchEvent(MotionEvent.obtain(1000, 1010, MotionEvent.ACTION_MOVE, 600, 500, 0));
        assertEquals(left + 100, attacher.getDisplayRect().left, 0.5f);
        // A further 1400 px drag would carry the left edge past the view's left side; the attacher
        // stops it at 0.
        image.dispatchTouchEvent(MotionEvent.obtain(1000, 1020, MotionEvent.ACTION_MOVE, 2000, 500, 0));
        assertEquals(0, attacher.getDisplayRect().left, 0.5f);
    }

}
