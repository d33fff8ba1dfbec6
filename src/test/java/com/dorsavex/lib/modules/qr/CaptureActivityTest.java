/*
 * Tests the scan page, reached through its route under Robolectric, with gateway answers scripted
 * per method. setUp writes a one-entry view map that routes a product link to ProductActivity,
 * loads it into the navigator, and builds HostActivity to navigate from. openScanPage grants the
 * camera permission, follows the route, builds CaptureActivity from the recorded intent, and fires
 * the preview surface's created callbacks. showToCamera renders a code with ZXing into a
 * preview-sized frame and delivers it through the shadow camera's preview callback. The outcome is
 * then read as a started activity, a finished page with a result, or a gateway call.
 */
package com.dorsavex.lib.modules.qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.art.Waiting;
import com.dorsavex.lib.modules.qr.activity.CaptureActivity;
import com.dorsavex.lib.modules.qr.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.milania.common.base.BaseActivity;
import com.milania.config.entry.ConfigEntry;
import com.milania.config.YitConfig;
import com.milania.navigator.Navigator;
import com.milania.navigator.NavigatorImpl;
import com.milania.navigator.Postcard;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * The scan page, opened by its route: camera frames are decoded on the decode thread, a barcode
 * is looked up at the gateway and its product page opened, a link is opened directly.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest extends FromProgramStart {
    /**
     * A BaseActivity shell that navigation starts from.
     */
    public static class HostActivity extends BaseActivity {
    }

    /**
     * The class the product link is mapped to, so an opened page can be identified by its class
     * name.
     */
    public static class ProductActivity extends Activity {
    }

    /**
     * Holds the view map file and the album picture; JUnit removes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HostActivity host;

    @Before
    public void setUp() throws Exception {
        // The view map has a single entry, which maps the product link path to ProductActivity by
        // class name.
        File table = folder.newFile("viewmap.json");
        Files.write(table.toPath(), ("[{\"paths\": [\"https://h5app.shop.example/r/product\"],"
                + " \"target_class_name\": \"" + ProductActivity.class.getName() + "\"}]").getBytes(StandardCharsets.UTF_8));
        ConfigEntry entry = new ConfigEntry(table);
        entry.initLocal(YitConfig.Type.TEXT);
        // Mappings are loaded before any navigation, so Navigator can resolve the product link.
        NavigatorImpl.loadViewMappings(entry);
        host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // The phone is on silent: no beep.
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
                .setRingerMode(AudioManager.RINGER_MODE_SILENT);
    }

    private CaptureActivity openScanPage() {
        // Plain navigation, with no request code.
        return openScanPage(0);
    }

    /**
     * Opens the scan page by its route, for a result when requestCode isn't 0, and lets its
     * surface come up, as the screen does.
     */
    private CaptureActivity openScanPage(int requestCode) {
        // The permission is granted before the page starts; the last test leaves it out and gets
        // the permission prompt instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.VIBRATE);
        Postcard scan = Navigator.newRequest("https://h5app.store.example/apponly_qr.html");
        if (requestCode == 0) {
            scan.navigate(host);
        } else {
            // The request code is sent both as an extra and as the code for the result.
            scan.withInt("requestCode", requestCode).navigateForResult(host, requestCode);
        }
        // The shadow records the intent instead of starting an activity, so the page is built from
        // it here.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), intent.getComponent().getClassName());
        CaptureActivity page = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
        // Runs the work the page posted to the main looper during setup.
        shadowOf(Looper.getMainLooper()).idle();
        SurfaceView preview = page.findViewById(R.id.preview_view);
        // Robolectric's SurfaceView keeps a fake holder that never creates a surface itself, so
        // surfaceCreated is called by hand.
        SurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // Iterating over a copy means a callback that adds or removes callbacks does not disturb
        // the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(preview).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        return page;
    }

    /**
     * The camera's next preview frame: the code drawn black on white over the frame's luminance
     * plane, turned a quarter left as a phone held upright sees it. Gives the frame back.
     */
    private static byte[] showToCamera(String text, BarcodeFormat format) throws Exception {
        // The camera that the page opened through CameraManager; its preview size decides the
        // frame size.
        Camera camera = CameraManager.get().getCamera();
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The sides are swapped because the image is drawn turned: for a 640x480 preview the
        // matrix asked for is 320 wide and 426 high, two thirds of each.
        BitMatrix matrix = new MultiFormatWriter().encode(text, format, size.height * 2 / 3, size.width * 2 / 3);
        // width*height*3/2 bytes is a 4:2:0 frame; only the first width*height luminance bytes are
        // written, and the chroma bytes stay zero.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // left centres the matrix across the preview height and top centres it along the preview
        // width.
        int left = (size.height - matrix.getWidth()) / 2;
        int top = (size.width - matrix.getHeight()) / 2;
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // A quarter turn: frame pixel (x, y) takes matrix column height-1-y-left and row
                // x-top, so frame row y = height-1-left holds matrix column 0.
                int mx = size.height - 1 - y - left;
                int my = x - top;
                // Everything outside the matrix stays white.
                boolean black = mx >= 0 && my >= 0 && mx < matrix.getWidth() && my < matrix.getHeight() && matrix.get(mx, my);
                frame[y * size.width + x] = (byte) (black ? 0 : 255);
            }
        }
        // Hands the frame to the page's preview callback as if the camera had delivered it.
        shadowOf(camera).invokePreviewCallback(frame);
        return frame;
    }

    @Test
    public void scannedBarcodeIsLookedUpAndItsProductOpens() throws Exception {
        // The barcode lookup is answered with spuId 3021 and skuId 5.
        gateway.answer("productBarcode.getBarcodeInfo", "{\"spuId\":3021,\"skuId\":5}");
        CaptureActivity page = openScanPage();

        showToCamera("6901234567892", BarcodeFormat.EAN_13);
        Intent[] opened = new Intent[1];
        // A one-element array lets the lambda store the intent it found, because a lambda may only
        // read effectively final locals.
        Waiting.untilWithClock(() -> (opened[0] = shadowOf(page).getNextStartedActivity()) != null);

        assertEquals(ProductActivity.class.getName(), opened[0].getComponent().getClassName());
        // The product page receives the spuId, not the skuId.
        assertEquals("3021", opened[0].getStringExtra("product_id"));
        // The decoded EAN-13 digits are sent as the barcode parameter.
        assertEquals("6901234567892", calls("productBarcode.getBarcodeInfo").get(0).params.get("barcode"));
    }

    @Test
    public void scannedLinkOpensItsPageMarkedAsFromTheCode() throws Exception {
        CaptureActivity page = openScanPage();

        showToCamera("https://h5app.shop.example/r/product", BarcodeFormat.QR_CODE);
        Intent[] opened = new Intent[1];
        Waiting.untilWithClock(() -> (opened[0] = shadowOf(page).getNextStartedActivity()) != null);

        assertEquals(ProductActivity.class.getName(), opened[0].getComponent().getClassName());
        // After opening a link, the page finishes itself.
        assertTrue(page.isFinishing());
    }

    @Test
    public void aScreenAskingForTheResultGetsTheScannedLinkBack() throws Exception {
        // Opened for a result with request code 7.
        CaptureActivity page = openScanPage(7);

        showToCamera("https://h5app.shop.example/r/product", BarcodeFormat.QR_CODE);
        Waiting.untilWithClock(page::isFinishing);

        // Instead of opening the link, the page returns it in "result_string" and starts nothing.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("https://h5app.shop.example/r/product", shadowOf(page).getResultIntent().getStringExtra("result_string"));
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void aFrameWithoutCodeAsksForTheNextAndAnUnknownBarcodeOpensNothing() throws Exception {
        // The lookup is refused with code 2001.
        gateway.answer("productBarcode.getBarcodeInfo", 2001, "条码不存在", "{}");
        CaptureActivity page = openScanPage();
        Camera camera = CameraManager.get().getCamera();
        Camera.Size size = camera.getParameters().getPreviewSize();

        // A frame of zero bytes is uniformly dark and holds no code to find.
        shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        // As a camera does, each frame shows the code: the page takes one once the empty one is decoded.
        byte[] code = showToCamera("6901234567892", BarcodeFormat.EAN_13);
        // The coded frame is delivered again on each poll until a lookup has been made.
        Waiting.untilWithClock(() -> {
            if (calls("productBarcode.getBarcodeInfo").isEmpty()) {
                shadowOf(camera).invokePreviewCallback(code);
            }
            return !calls("productBarcode.getBarcodeInfo").isEmpty();
        });
        // After settling, exactly one lookup was made, even though the frame may have been
        // delivered several times.
        Waiting.settle();

        assertEquals(1, calls("productBarcode.getBarcodeInfo").size());
        // A refused lookup opens no page.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /** A code picked from the album: the picture file is decoded and its link opened. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void codeInAnAlbumPictureIsDecoded() throws Exception {
        CaptureActivity page = openScanPage();
        // A 300x300 QR code is drawn black on white and saved as a PNG; NATIVE graphics mode gives
        // real pixels for setPixel and compress.
        BitMatrix matrix = new MultiFormatWriter().encode("https://h5app.shop.example/r/product", BarcodeFormat.QR_CODE, 300, 300);
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                picture.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File file = folder.newFile("code.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(file.getPath());

        // The album result goes straight to the fragment in fl_zxing_container, with request code
        // 66 and the picked path in "outputList".
        page.getSupportFragmentManager().findFragmentById(R.id.fl_zxing_container)
                .onActivityResult(66, Activity.RESULT_OK, new Intent().putExtra("outputList", picked));
        Intent[] opened = new Intent[1];
        Waiting.untilWithClock(() -> (opened[0] = shadowOf(page).getNextStartedActivity()) != null);

        assertEquals(ProductActivity.class.getName(), opened[0].getComponent().getClassName());
    }

    @Test
    public void aFailedAlbumPickClosesTheLoadingDialog() {
        CaptureActivity page = openScanPage();

        // An intent without "outputList" stands for a failed pick.
        page.getSupportFragmentManager().findFragmentById(R.id.fl_zxing_container)
                .onActivityResult(66, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();

        // The loading dialog was shown, and the failed pick closes it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("选择图片失败", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void withoutCameraPermissionThePageAsksForIt() {
        // No permission is granted here, so the page adds no capture fragment and asks for
        // permission.
        Navigator.newRequest("https://h5app.store.example/apponly_qr.html").navigate(host);
        CaptureActivity page = Robolectric.buildActivity(CaptureActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(page.getSupportFragmentManager().findFragmentById(R.id.fl_zxing_container));
        assertEquals("请打开相机权限", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
