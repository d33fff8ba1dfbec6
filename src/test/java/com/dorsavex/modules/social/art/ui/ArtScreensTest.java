/*
 * Covers the art product page, its discount sheet and the art fair entry, each built directly from
 * an intent with extras; gateway answers are stubbed first, and tests wait for the asynchronous
 * load before reading views. Product tests give answers that include or omit promotions, images,
 * video, sales records and an adviser, and check which sections show and what taps open. Entry
 * tests vary canAccess and use a failing answer to check the gift overlay, the forward to the fair
 * page, and closing on failure. The sheet is built from the intent the product page records when
 * its discount label is tapped.
 */
package com.dorsavex.modules.social.art.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.module.social.R;
import com.milania.common.tuple.AppColors;
import com.dorsavex.art.Waiting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The art discount sheet and the art fair entry, opened as the art pages open them.
 */
@RunWith(RobolectricTestRunner.class)
public class ArtScreensTest extends FromProgramStart {

    @Test
    public void productPromotionsOpenTheDiscountSheetWithThePriceLines() throws Exception {
        // An ORIGIN and a VIP promotion line, a range price, and vipLevel 3.
        gateway.answer("node_social.getArtProductDetail", "{\"productDetailInformation\":{\"spuId\":9,\"name\":\"山水长卷\","
                + "\"estimatedPrice\":\"¥9,600\",\"isRangePrice\":true,\"vipLevel\":\"3\",\"promotionDetailList\":["
                + "{\"type\":\"ORIGIN\",\"promotionDesc\":\"作品原价\",\"discountAmount\":\"¥12,000\"},"
                + "{\"type\":\"VIP\",\"promotionDesc\":\"会员折扣\",\"discountAmount\":\"-¥2,400\"}]}}");
        ArtProductActivity product = openProduct();
        TextView discount = product.findViewById(R.id.tv_art_product_discount_label);
        Waiting.until(() -> discount.getVisibility() == View.VISIBLE);
        // The label shows the estimated price, with the range suffix because isRangePrice is true,
        // followed by the details text.
        assertEquals("预估到手价 ¥9,600起  优惠明细", discount.getText().toString());
        discount.performClick();
        // The sheet is built from the product page's recorded intent, so it sees only what the
        // label click packed into it.
        ArtDiscountActivity sheet = Robolectric.buildActivity(ArtDiscountActivity.class,
                shadowOf(product).getNextStartedActivity()).setup().get();

        assertEquals("¥9,600", ((TextView) sheet.findViewById(R.id.tv_art_discount_price)).getText().toString());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.tv_art_discount_end).getVisibility());
        // no coupon link: no rule entry
        assertEquals(View.INVISIBLE, sheet.findViewById(R.id.ll_art_discount_rule).getVisibility());
        RecyclerView rv = sheet.findViewById(R.id.rv_art_discount_content);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1200);
        View origin = rv.getChildAt(0);
        View vip = rv.getChildAt(1);
        // The ORIGIN row hides the VIP badge and uses originTextColor; the VIP row shows "VIP"
        // plus vipLevel 3 and uses promotionTextColor.
        assertEquals(View.GONE, origin.findViewById(R.id.wgt_art_discount_item_vip).getVisibility());
        assertEquals(AppColors.originTextColor, ((TextView) origin.findViewById(R.id.tv_art_discount_item_desc)).getCurrentTextColor());
        assertEquals("VIP3", ((TextView) vip.findViewById(R.id.wgt_art_discount_item_vip)).getText().toString());
        assertEquals("-¥2,400", ((TextView) vip.findViewById(R.id.tv_art_discount_item_desc)).getText().toString());
        assertEquals(AppColors.promotionTextColor, ((TextView) vip.findViewById(R.id.tv_art_discount_item_desc)).getCurrentTextColor());

        sheet.findViewById(R.id.tv_art_discount_close).performClick();
        assertTrue(sheet.isFinishing());
    }

    private ArtExhibitionEntryActivity openEntry() throws InterruptedException {
        // The inviterUserId extra is sent back as the whitelist request's parameter.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArtExhibitionEntryActivity.class).putExtra("inviterUserId", "808");
        ArtExhibitionEntryActivity entry = Robolectric.buildActivity(ArtExhibitionEntryActivity.class, intent).setup().get();
        // Only the sending of the whitelist call is awaited; each test then waits for its own
        // outcome.
        Waiting.until(() -> !calls("obmeRo.verifyObmeRoWhitelist").isEmpty());
        return entry;
    }

    @Test
    public void artFairEntryWithoutAccessShowsTheAdviserAndTheGiftOverlay() throws Exception {
        signIn(5, "tk5");
        // canAccess is false and the gift popup's image url is empty, yet the overlay still
        // becomes visible.
        gateway.answer("obmeRo.verifyObmeRoWhitelist", "{\"canAccess\":false,\"pageLink\":\"https://h5app.shop.example/\","
                + "\"giftVipPopupInfo\":{\"popupImage\":{\"url\":\"\"}}}");
        ArtExhibitionEntryActivity entry = openEntry();
        Waiting.until(() -> entry.findViewById(R.id.fl_art_exhibition_entry_vip).getVisibility() == View.VISIBLE);

        assertEquals("808", calls("obmeRo.verifyObmeRoWhitelist").get(0).params.get("inviterUserId"));
        assertEquals(View.VISIBLE, entry.findViewById(R.id.fl_art_exhibition_entry_adviser).getVisibility());
        assertEquals("示例艺博会", ((TextView) entry.findViewById(R.id.tv_art_header_title)).getText().toString());
        // without access a tap on the gift only closes it
        entry.findViewById(R.id.iv_art_exhibition_entry_vip).performClick();
        assertEquals(View.GONE, entry.findViewById(R.id.fl_art_exhibition_entry_vip).getVisibility());
        assertFalse(entry.isFinishing());
    }

    @Test
    public void artFairEntryWithAccessGoesStraightToTheFairAndAFailureCloses() throws Exception {
        signIn(5, "tk5");
        gateway.answer("obmeRo.verifyObmeRoWhitelist", "{\"canAccess\":true,\"pageLink\":\"https://h5app.shop.example/\"}");
        ArtExhibitionEntryActivity entry = openEntry();
        Application app = RuntimeEnvironment.getApplication();
        // With access, the entry finishes itself and starts HomeActivity from the application.
        Waiting.until(() -> entry.isFinishing());
        Intent fair = shadowOf(app).getNextStartedActivity();
        assertEquals("com.dorsavex.v1.home.activity.HomeActivity", fair.getComponent().getClassName());

        // A failure is stubbed and a second entry is opened; it finishes with its header hidden.
        gateway.answer("obmeRo.verifyObmeRoWhitelist", 3001, "活动已结束", "{}");
        ArtExhibitionEntryActivity failed = openEntry();
        Waiting.until(failed::isFinishing);
        assertEquals(View.GONE, failed.findViewById(R.id.wgt_art_exhibition_entry_header).getVisibility());
    }

    /**
     * One description image, an empty support url, a sales record with one entry and a tail line,
     * and adviser data, but no images, video or promotions.
     */
    private static final String PRODUCT = "{\"productDetailInformation\":{\"spuId\":9,\"name\":\"山水长卷\","
            + "\"productDescriptionUrl\":\"https://img.shop.example/d1.png\",\"supportDescriptionUrl\":\"\","
            + "\"authorInfo\":{\"nickname\":\"顾问小王\"},\"consultantTips\":{\"consultPageLink\":\"https://h5app.shop.example/\"},"
            + "\"salesRecord\":{\"salesCount\":12,\"stock\":3,\"records\":[{\"nickname\":\"阿明\",\"content\":\"购买了1件\"}],\"tailDesc\":\"仅展示最近记录\"}}}";

    private ArtProductActivity openProduct() {
        // The productId string extra is sent back as the detail request's productId.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArtProductActivity.class).putExtra("productId", "9");
        return Robolectric.buildActivity(ArtProductActivity.class, intent).setup().get();
    }

    @Test
    public void productPageShowsRecordsFoldedBodyAndAdviser() throws Exception {
        gateway.answer("node_social.getArtProductDetail", PRODUCT);
        ArtProductActivity product = openProduct();
        TextView name = product.findViewById(R.id.tv_art_product_name);
        Waiting.until(() -> "山水长卷".equals(name.getText().toString()));

        assertEquals("9", calls("node_social.getArtProductDetail").get(0).params.get("productId"));
        assertEquals("（12件）", ((TextView) product.findViewById(R.id.tv_art_product_buy_count)).getText().toString());
        assertEquals("库存仅剩 3 件", ((TextView) product.findViewById(R.id.tv_art_product_buy_surplus)).getText().toString());
        // The answer holds one record plus tailDesc, and the list reports two items.
        assertEquals(2, ((RecyclerView) product.findViewById(R.id.rv_art_product_buy_content)).getAdapter().getItemCount());
        RecyclerView body = product.findViewById(R.id.rv_art_product_body_fold_content);
        assertEquals(2, body.getAdapter().getItemCount());

        // Tapping fold-all sets the body to WRAP_CONTENT height and hides the fold-all button.
        product.findViewById(R.id.ll_art_product_body_fold_all).performClick();
        assertEquals(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, body.getLayoutParams().height);
        assertEquals(View.GONE, product.findViewById(R.id.ll_art_product_body_fold_all).getVisibility());

        View adviser = product.findViewById(R.id.wgt_art_product_adviser);
        assertEquals(View.VISIBLE, adviser.getVisibility());
        assertEquals("顾问小王", ((TextView) product.findViewById(R.id.tv_art_product_adviser_popup_name)).getText().toString());
        // Tapping the adviser hides it and opens consultPageLink, which routes to HomeActivity.
        adviser.performClick();
        assertEquals(View.GONE, adviser.getVisibility());
        assertEquals("com.dorsavex.v1.home.activity.HomeActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void productPageThatFailsToLoadSaysWhyAndCloses() throws Exception {
        // A failed detail load shows the server's message and finishes the page.
        gateway.answer("node_social.getArtProductDetail", 4004, "作品已下架", "{}");
        ArtProductActivity product = openProduct();
        Waiting.until(product::isFinishing);
        assertEquals("作品已下架", ((TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void productBannerShowsTheVideoFirstThenTheImagesAndATapOpensThePreview() throws Exception {
        gateway.answer("node_social.getArtProductDetail", "{\"productDetailInformation\":{\"spuId\":9,\"name\":\"山水长卷\","
                + "\"imageList\":[\"https://img.shop.example/a.png\",\"https://img.shop.example/b.png\"],"
                + "\"videoInfo\":{\"videoUrl\":\"https://video.shop.example/v.mp4\",\"width\":720,\"height\":720}}}");
        ArtProductActivity product = openProduct();
        TextView name = product.findViewById(R.id.tv_art_product_name);
        Waiting.until(() -> "山水长卷".equals(name.getText().toString()));

        androidx.viewpager2.widget.ViewPager2 banner = product.findViewById(R.id.vp_art_product_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Three pages: the video first, then the two images.
        assertEquals(3, banner.getAdapter().getItemCount());
        // Exact 1080 specs make ViewPager2 lay out its inner RecyclerView, which is its child 0
        // and holds the page views.
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 1080);
        RecyclerView pages = (RecyclerView) banner.getChildAt(0);
        assertTrue(pages.getChildAt(0) instanceof com.dorsavex.modules.social.art.widget.ArtBannerVideoView);

        // The jump is made without animation and the banner is laid out again, so the holder at
        // position 1 exists before it is clicked.
        banner.setCurrentItem(1, false);
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 1080);
        pages.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // the second page is the first image: its position counts the video page
        assertEquals("https://h5app.example/apponly_product_banner_preview.html?enableSaving=false&mute=false&position=1",
                preview.getStringExtra("navigatorPath"));
    }

    @Test
    public void productWithoutImagesVideoOrPromotionsHasNoBannerOrDiscount() throws Exception {
        gateway.answer("node_social.getArtProductDetail", PRODUCT);
        ArtProductActivity product = openProduct();
        TextView name = product.findViewById(R.id.tv_art_product_name);
        Waiting.until(() -> "山水长卷".equals(name.getText().toString()));
        // With no images or video the banner is hidden.
        assertEquals(View.GONE, product.findViewById(R.id.vp_art_product_banner).getVisibility());
        // no promotions in the answer: no estimated price to open
        assertEquals(View.GONE, product.findViewById(R.id.tv_art_product_discount_label).getVisibility());
    }
}
