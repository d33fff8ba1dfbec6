/*
 * Opens the trial review list the way a user reaches it. A scripted detail answer loads the
 * product detail screen through Navigator, a tap on its trial section's count starts the list, and
 * the list activity is built from that intent. Each test scripts trial.getOriginalSpuReviewList
 * before openFromDetail, then reads rows only after rows has laid the list out by hand.
 */
package com.dorsavex.modules.productinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.art.Waiting;
import com.dorsavex.modules.productinfo.R;
import com.dorsavex.modules.productinfo.detail.ui.activity.ProductDetailsActivity;
import com.dorsavex.modules.productinfo.widget.TrialCommentBView;
import com.milania.navigator.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The trial experience list, opened from the trial reviews of the product detail screen. */
@RunWith(RobolectricTestRunner.class)
public class TrialExperienceListActivityTest extends FromProgramStart {

    /**
     * One review entry whose id and content follow from id; the detail answer lists three of them.
     */
    private static String review(int id) {
        return "{\"trialReview\":{\"reviewId\":" + id + ",\"content\":\"好用" + id + "\"}}";
    }

    private TrialExperienceListActivity openFromDetail() throws InterruptedException {
        // Module 35 among the product modules is expected below as a TrialCommentBView in the
        // container's second slot; product 42 reports 12 trial reviews.
        gateway.answer("node_product.getProductDetailV3", "{\"listModule\":{\"productsGroup\":[{\"moduleId\":35}],\"detailsGroup\":[{\"moduleId\":1}]},"
                + "\"productDetailInformation\":{\"spuId\":42,\"name\":\"青瓷茶杯\",\"productIsAvailable\":true,\"visibility\":\"NORMAL\","
                + "\"trialExperienceInformation\":{\"count\":12,\"reviewList\":[" + review(7) + "," + review(8) + "," + review(9) + "]}}}");
        Application app = RuntimeEnvironment.getApplication();
        // Navigating only records the intent on the application's shadow; the next line builds the
        // detail activity from it.
        Navigator.newRequest("https://h5app.shop.example/r/product", new String[0]).withString("product_id", "42").navigate(app);
        ProductDetailsActivity detail = Robolectric.buildActivity(ProductDetailsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ViewGroup sections = detail.findViewById(R.id.container);
        // Waits for the trial section to be built and shown, since the detail loads
        // asynchronously.
        Waiting.until(() -> sections.getChildAt(1) instanceof TrialCommentBView && sections.getChildAt(1).getVisibility() == View.VISIBLE);

        sections.getChildAt(1).findViewById(R.id.ll_count).performClick();
        // The tap on the count records the list screen's intent, which is built into the activity
        // returned.
        Intent list = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(TrialExperienceListActivity.class, list).setup().get();
    }

    private static RecyclerView rows(TrialExperienceListActivity screen) {
        RecyclerView rows = screen.findViewById(R.id.rv_trial_experience);
        // The list has no real size here, so it is measured and laid out at 480 by 4000 px, tall
        // enough for every row; idling the main looper runs posted work so the rows exist.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void viewAllOpensTheProductsTrialReviews() throws InterruptedException {
        gateway.answer("trial.getOriginalSpuReviewList", "{\"reviewList\":["
                + "{\"trialUser\":{\"name\":\"小林\",\"vipLevel\":\"v3\"},\"trialReview\":{\"content\":\"釉色温润\",\"urls\":[\"http://127.0.0.1/a.jpg\"],\"createTime\":\"2024-05-06 08:30:00\"}},"
                + "{\"trialUser\":{\"name\":\"阿周\"},\"trialReview\":{\"content\":\"手感好\",\"createTime\":\"2024-05-07 09:00:00\"}}]}");
        TrialExperienceListActivity screen = openFromDetail();
        // Waits on the adapter count, which fills before any rows are laid out.
        Waiting.until(() -> ((RecyclerView) screen.findViewById(R.id.rv_trial_experience)).getAdapter().getItemCount() == 2);

        // The review request carries the detail screen's product id 42 as spuId.
        assertEquals("42", calls("trial.getOriginalSpuReviewList").get(0).params.get("spuId"));
        RecyclerView rows = rows(screen);
        View first = rows.getChildAt(0);
        assertEquals("小林", text(first, R.id.tv_name));
        assertEquals("釉色温润", text(first, R.id.tv_decs));
        // The time shows without seconds and without leading zeros in month and day.
        assertEquals("2024-5-6 08:30", text(first, R.id.tv_time));
        // A reviewer with a vip level shows the level icon; the one without hides it.
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_vipLevel).getVisibility());
        // One image url gives the row's image list one item.
        assertEquals(1, ((RecyclerView) first.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        View last = rows.getChildAt(1);
        assertEquals("阿周", text(last, R.id.tv_name));
        assertEquals(View.GONE, last.findViewById(R.id.iv_vipLevel).getVisibility());
        // The last row hides its divider.
        assertEquals(View.GONE, last.findViewById(R.id.v_devider).getVisibility());
    }

    @Test
    public void aLongReviewFoldsAndOpensOnTap() throws InterruptedException {
        gateway.answer("trial.getOriginalSpuReviewList", "{\"reviewList\":["
                + "{\"trialUser\":{\"name\":\"小林\"},\"trialReview\":{\"content\":\"一\\n二\\n三\\n四\\n五\\n六\",\"createTime\":\"2024-05-06 08:30:00\"}}]}");
        TrialExperienceListActivity screen = openFromDetail();
        Waiting.until(() -> ((RecyclerView) screen.findViewById(R.id.rv_trial_experience)).getAdapter().getItemCount() == 1);
        View row = rows(screen).getChildAt(0);

        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_seeMore).getVisibility());
        assertEquals("展开", text(row, R.id.tv_arrowDecs));
        assertEquals(4, ((TextView) row.findViewById(R.id.tv_decs)).getMaxLines());
        row.findViewById(R.id.ll_seeMore).performClick();
        assertEquals("收起", text(row, R.id.tv_arrowDecs));
        // Opening lifts the line limit to Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, ((TextView) row.findViewById(R.id.tv_decs)).getMaxLines());
    }

    @Test
    public void aFailedQueryLeavesTheListEmpty() throws InterruptedException {
        // Answers code 5 with a message and an empty body.
        gateway.answer("trial.getOriginalSpuReviewList", 5, "系统繁忙", "{}");
        TrialExperienceListActivity screen = openFromDetail();
        Waiting.until(() -> !calls("trial.getOriginalSpuReviewList").isEmpty());
        // Lets the failed answer be handled before checking that no rows were added.
        Waiting.settle();

        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv_trial_experience)).getAdapter().getItemCount());
    }
}
