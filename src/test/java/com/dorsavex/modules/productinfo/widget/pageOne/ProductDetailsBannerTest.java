/*
 * Walks from the product detail banner to the photo preview activity and checks saving a photo,
 * the message shown when storage permission is denied, and the preview's video page. openPreview
 * answers the detail request with one video and two local PNG files, waits for the banner, plays
 * the video slot, taps the last page and builds the preview from the intent that tap recorded.
 * page jumps a ViewPager to an item, lays it out at 480×800 and returns the child sitting at the
 * scroll offset. photo writes real image files so the screens have decodable pictures to load and
 * save.
 */
package com.dorsavex.modules.productinfo.widget.pageOne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.art.Waiting;
import com.dorsavex.modules.productinfo.R;
import com.dorsavex.modules.productinfo.activity.ProductBannerPreviewActivity;
import com.dorsavex.modules.productinfo.detail.ui.activity.ProductDetailsActivity;
import com.dorsavex.modules.productinfo.widget.video.VideoView;
import com.milania.common.widgets.video.YtVideoView;
import com.milania.navigator.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The banner of the product detail screen, its preview and saving a photo from it. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsBannerTest extends FromProgramStart {

    /**
     * Writes an 8×8 PNG into the app cache and returns its absolute path, which openPreview embeds
     * in the JSON as an image URL.
     */
    private static String photo(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * A fixed 480×800 size lets ViewPager position its pages. Idling afterwards runs work that the
     * layout posted.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * After a jump without smooth scrolling, the current page's left edge equals the pager's
     * scrollX. Decor children are skipped because they are not pages. Returns null when no child
     * sits there.
     */
    private static View page(ViewPager pager, int position) {
        pager.setCurrentItem(position, false);
        layout(pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getScrollX() && !(child.getLayoutParams() instanceof ViewPager.LayoutParams && ((ViewPager.LayoutParams) child.getLayoutParams()).isDecor)) {
                return child;
            }
        }
        return null;
    }

    /**
     * Assumes the latest toast exists and its view is a TextView; otherwise this throws instead of
     * failing an assertion.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** Opens the detail screen of a product with a video and the two photos, and taps the second photo. */
    private ProductBannerPreviewActivity openPreview(String first, String second) throws InterruptedException {
        // One video plus two images make three banner pages, with the video first. That is why the
        // index starts at 1/3 and the second photo is page 2.
        gateway.answer("node_product.getProductDetailV3", "{\"listModule\":{\"productsGroup\":[{\"moduleId\":3}],\"detailsGroup\":[{\"moduleId\":1}]},"
                + "\"productDetailInformation\":{\"spuId\":42,\"name\":\"青瓷茶杯\",\"productIsAvailable\":true,\"visibility\":\"NORMAL\","
                + "\"slideImagesInformation\":{\"thumbnailUrl\":\"" + first + "\",\"videoUrl\":\"http://127.0.0.1/v.mp4\","
                + "\"imageUrls\":[\"" + first + "\",\"" + second + "\"]}}}");
        Application app = RuntimeEnvironment.getApplication();
        Navigator.newRequest("https://h5app.shop.example/r/product", new String[0]).withString("product_id", "42").navigate(app);
        ProductDetailsActivity detail = Robolectric.buildActivity(ProductDetailsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ProductDetailsBannerView banner = detail.findViewById(R.id.wgt_product_details_banner);
        // The reply is applied asynchronously, so the banner is polled until it becomes visible.
        Waiting.until(() -> banner.getVisibility() == View.VISIBLE);
        assertEquals("1/3", ((TextView) banner.findViewById(R.id.tv_banner_index)).getText().toString());

        ViewPager pager = banner.findViewById(R.id.vp_banner);
        View videoSlot = page(pager, 0);
        // Tapping play in the video slot shows the video view and hides the cover in the same
        // slot.
        videoSlot.findViewById(R.id.iv_banner_play).performClick();
        assertEquals(View.VISIBLE, videoSlot.findViewById(R.id.banner_video).getVisibility());
        assertEquals(View.GONE, videoSlot.findViewById(R.id.iv_banner_cover).getVisibility());

        // Tapping the cover of page 2, the second photo, starts the preview. The intent is
        // recorded on the detail activity's shadow, not the application's.
        page(pager, 2).findViewById(R.id.iv_banner_cover).performClick();
        Intent preview = shadowOf(detail).getNextStartedActivity();
        assertEquals(ProductBannerPreviewActivity.class.getName(), preview.getComponent().getClassName());
        return Robolectric.buildActivity(ProductBannerPreviewActivity.class, preview).setup().get();
    }

    @Test
    public void tappingAPhotoOpensThePreviewWhereItsSaveButtonSavesIt() throws Exception {
        // The storage permission is granted and external storage reported as mounted before
        // saving, so the save path can complete and show its success toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ProductBannerPreviewActivity preview = openPreview(photo("a.png"), photo("b.png"));

        // The preview opens on the tapped photo, the third of three pages.
        assertEquals("3/3", ((TextView) preview.findViewById(R.id.tv_preview_index)).getText().toString());
        preview.findViewById(R.id.tv_preview_save).performClick();
        Waiting.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("图片已保存到相册", toast());
    }

    @Test
    public void withoutStoragePermissionALongPressSaysSo() throws Exception {
        ProductBannerPreviewActivity preview = openPreview(photo("a.png"), photo("b.png"));
        ViewPager pager = preview.findViewById(R.id.vp_preview);

        // No permission is granted in this test, so a long press on the first photo page requests
        // it. The denial is then delivered by hand through onRequestPermissionsResult with the
        // recorded request code, which produces the toast.
        page(pager, 1).performLongClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(preview).getLastRequestedPermission();
        preview.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        Waiting.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("您还未授权读写手机存储权限", toast());
    }

    @Test
    public void theVideoPagePlaysAndATouchHidesTheBar() throws Exception {
        ProductBannerPreviewActivity preview = openPreview(photo("a.png"), photo("b.png"));
        ViewPager pager = preview.findViewById(R.id.vp_preview);
        // The preview keeps the banner's page order, so page 0 is the video. While it is showing,
        // the save button and the progress view are hidden.
        VideoView video = (VideoView) page(pager, 0);

        assertNotNull(video.getVideo());
        assertEquals(View.GONE, preview.findViewById(R.id.tv_preview_save).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.v_progress).getVisibility());
        // A single down event at (5, 5) on the video surface is enough to hide the preview bar.
        video.findViewById(R.id.tx_video_view).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.GONE, preview.findViewById(R.id.ll_preview_bar).getVisibility());
    }
}
