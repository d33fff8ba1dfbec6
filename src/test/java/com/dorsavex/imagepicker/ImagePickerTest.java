/*
 * Exercises the image picker against a media store served by a test content provider. Each test
 * opens the picker through ImagePickerUtil from a plain caller activity, builds
 * ImagePickerActivity from the started intent and waits for the grid to fill. The fixture puts
 * five rows in two buckets into the store, one of them pointing at a file that doesn't exist and
 * one at a GIF; the counts the tests assert show which rows the picker keeps. Picks are read from
 * the picker's result intent, uploads from the requests and files the gateway recorded, and the
 * bridge's image saver from its listener's events.
 */
package com.dorsavex.imagepicker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.art.FromProgramStart;
import com.milania.common.callback.Sharer;
import com.milania.common.utils.ImagePickerUtil;
import com.milania.yitbridge.BridgeHelper;
import com.dorsavex.art.Waiting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The image picker that image_picker.html opens: the media store's images by album, picking up to
 * the caller's limit, handing back paths or uploaded URLs; and the image saver the bridge serves.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest extends FromProgramStart {
    private File sunset;
    private File harbour;
    private File portrait;
    private Activity caller;

    @Before
    public void fillMediaStore() throws IOException {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        sunset = image(dir, "sunset.jpg");
        harbour = image(dir, "harbour.jpg");
        portrait = image(dir, "portrait.jpg");
        // The columns carry the media store's own names, so the picker's query reads them as it
        // would on a device.
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data", "_display_name", "date_added", "bucket_id", "bucket_display_name"});
        cursor.addRow(new Object[]{1, sunset.getPath(), "sunset.jpg", 100L, 7, "Camera"});
        cursor.addRow(new Object[]{2, harbour.getPath(), "harbour.jpg", 300L, 7, "Camera"});
        cursor.addRow(new Object[]{3, portrait.getPath(), "portrait.jpg", 200L, 8, "Screenshots"});
        // gone.jpg has a row but no file, and anim.gif is a GIF. The grid holds only three images
        // plus the camera tile, which shows that both are left out.
        cursor.addRow(new Object[]{4, new File(dir, "gone.jpg").getPath(), "gone.jpg", 400L, 8, "Screenshots"});
        cursor.addRow(new Object[]{5, image(dir, "anim.gif").getPath(), "anim.gif", 500L, 8, "Screenshots"});
        // The field is static because Robolectric creates the provider instance itself, and it
        // must be set before create() runs.
        MediaStoreRows.rows = cursor;
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        // Registering the provider under the media store authority makes content resolver queries
        // for MediaStore URIs reach MediaStoreRows.
        Robolectric.buildContentProvider(MediaStoreRows.class).create(info);
        // The pickers are started from this activity, so the tests read the started intents and
        // results from it.
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The device's media store, as the test fills it. */
    public static class MediaStoreRows extends ContentProvider {
        /**
         * Every query for the images URI returns this same cursor.
         */
        static Cursor rows;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only the external images URI has rows; any other URI gets a null cursor.
            return MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(uri) ? rows : null;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Writes a few distinct bytes, so each file exists and is non-empty; the upload test compares
     * these bytes with what the gateway stored.
     */
    private static File image(File dir, String name) throws IOException {
        File file = new File(dir, name);
        Files.write(file.toPath(), ("bytes of " + name).getBytes());
        return file;
    }

    private ImagePickerActivity open() {
        // An open*Picker call only starts an intent; this reads that intent from the caller and
        // builds the picker from it, as the system would.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), intent.getComponent().getClassName());
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, intent).setup().get();
        RecyclerView grid = picker.findViewById(R.id.recycler);
        // Images load asynchronously, and a count above one means at least one image has arrived
        // beyond the camera tile.
        Waiting.until(() -> grid.getAdapter().getItemCount() > 1);
        // Without a measure and a layout the grid binds no view holders, and tile() would find
        // none.
        layout(grid);
        return picker;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Grid position 0 is the camera tile; images follow newest first. */
    private static View tile(ImagePickerActivity picker, int position) {
        RecyclerView grid = picker.findViewById(R.id.recycler);
        // Only positions that fit in the 1080x1920 layout have a holder.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @SuppressWarnings("unchecked")
    private static List<String> output(Activity activity) {
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The picked paths come back as the serializable extra outputList, once the line above has
        // checked RESULT_OK.
        return (List<String>) shadowOf(activity).getResultIntent().getSerializableExtra("outputList");
    }

    @Test
    public void picksUpToTheLimitAndHandsThePathsBack() {
        // Opens the picker with false, a limit of 2, portrait already checked and the RMA_IMG
        // type.
        ImagePickerUtil.openCheckedPicker(caller, false, 2, new ArrayList<>(Arrays.asList(portrait.getPath())), "RMA_IMG");
        ImagePickerActivity picker = open();

        RecyclerView folders = picker.findViewById(R.id.folder_list);
        // Three folders: the all-images entry plus the Camera and Screenshots buckets.
        assertEquals(3, folders.getAdapter().getItemCount());
        assertEquals("所有图片", ((TextView) picker.findViewById(R.id.album_name)).getText().toString());
        // The camera tile plus harbour, portrait and sunset, newest first by date_added (300, 200,
        // 100).
        assertEquals(4, ((RecyclerView) picker.findViewById(R.id.recycler)).getAdapter().getItemCount());
        // Position 2 is portrait, checked from the caller's list.
        assertTrue(tile(picker, 2).findViewById(R.id.check).isSelected());
        // One of two picks is already used by the pre-checked path.
        assertEquals("完成(1/2)", ((TextView) picker.findViewById(R.id.done_text)).getText().toString());

        // Position 1 is harbour, which brings the count to the limit.
        tile(picker, 1).findViewById(R.id.check).performClick();
        tile(picker, 3).findViewById(R.id.check).performClick();
        // Position 3 is sunset, which would be a third pick; the limit refuses it with a toast and
        // the count stays at 2/2.
        assertEquals("你最多只能选择2张图片", ShadowToast.getTextOfLatestToast());
        assertEquals("完成(2/2)", ((TextView) picker.findViewById(R.id.done_text)).getText().toString());

        picker.findViewById(R.id.done_text).performClick();
        // The output follows the order of checking: the pre-checked portrait, then harbour, and no
        // sunset.
        assertEquals(Arrays.asList(portrait.getPath(), harbour.getPath()), output(picker));
    }

    @Test
    public void albumShowsOnlyItsImages() {
        // No pre-checked list and no type: null is accepted for both.
        ImagePickerUtil.openCheckedPicker(caller, false, 9, null, null);
        ImagePickerActivity picker = open();
        RecyclerView folders = picker.findViewById(R.id.folder_list);
        layout(folders);

        // Position 0 is the all-images entry, so only 1 and 2 are buckets. Their order isn't
        // fixed, so the Camera row is found by name.
        for (int i = 1; i < 3; i++) {
            View row = folders.findViewHolderForAdapterPosition(i).itemView;
            if ("Camera".equals(((TextView) row.findViewById(R.id.folder_name)).getText().toString())) {
                // Camera holds sunset and harbour, hence 2.
                assertEquals("2张", ((TextView) row.findViewById(R.id.image_num)).getText().toString());
                row.performClick();
            }
        }
        assertEquals("Camera", ((TextView) picker.findViewById(R.id.album_name)).getText().toString());
        // The camera tile plus Camera's two images.
        assertEquals(3, ((RecyclerView) picker.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void uploadSendsThePickedImageAndHandsBackItsUrl() throws IOException {
        signIn(42, "token-42");
        // In the avatar picker a click on a tile uploads that image and finishes the picker.
        ImagePickerUtil.openAvatarPicker(caller);
        ImagePickerActivity picker = open();

        // Position 1 is harbour, the newest image that still has a file.
        tile(picker, 1).performClick();
        Waiting.until(picker::isFinishing);

        assertEquals(1, calls("file.api").size());
        // The upload goes to file.api with the image under USER_IMG.content0, whose recorded value
        // ends with the file name; the signed-in user's token travels as the _tk system parameter.
        assertTrue(calls("file.api").get(0).params.get("USER_IMG.content0").endsWith("harbour.jpg"));
        assertEquals("token-42", calls("file.api").get(0).system.get("_tk"));
        String url = output(picker).get(0);
        // The returned URL points into the gateway's file store, so the stored bytes can be read
        // back and compared with the file on disk.
        assertTrue(url, url.startsWith(gateway.url() + "files/USER_IMG.content0/"));
        assertArrayEquals(Files.readAllBytes(harbour.toPath()), gateway.file(url.substring(gateway.url().length())));
    }

    @Test
    public void anImageGoneBeforeUploadShowsAFailure() {
        signIn(42, "token-42");
        ImagePickerUtil.openAvatarPicker(caller);
        ImagePickerActivity picker = open();

        // The file is deleted after the grid has listed it, so the picker only finds out when it
        // uploads.
        assertTrue(harbour.delete());
        tile(picker, 1).performClick();
        Waiting.until(() -> "上传图片失败".equals(ShadowToast.getTextOfLatestToast()));
        // No request goes out, and the picker stays open for another pick.
        assertTrue(calls("file.api").isEmpty());
        assertFalse(picker.isFinishing());
    }

    @Test
    public void bridgeSaverSavesAnImageOnlyWithStoragePermission() {
        // The saver is the bridge's Sharer service; shareSilently reports what happens only
        // through the listener.
        Sharer saver = BridgeHelper.getService(Sharer.class);
        List<String> events = new ArrayList<>();
        Sharer.ShareListener listener = new Sharer.ShareListener() {
            public void onStart() { events.add("start"); }
            public void onFinish() { events.add("finish"); }
            public void onSuccess(String path) { events.add(path); }
            public void onError(String message) { events.add(message); }
        };
        // Encoded image data, passed to the saver as a page would pass it.
        String png = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==";

        saver.shareSilently(caller, png, listener);
        // Without the storage permission the only event is the error message: no start and no
        // finish.
        assertEquals(Arrays.asList("您还未授权读写手机存储权限"), events);

        events.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both the permission and mounted external storage are in place before the second save.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        saver.shareSilently(caller, png, listener);
        Waiting.until(() -> events.contains("finish"));
        assertEquals("start", events.get(0));
        // The events run start, then the saved path, then finish, and the path names a non-empty
        // file.
        assertTrue(events.get(1), new File(events.get(1)).length() > 0);
    }

}
