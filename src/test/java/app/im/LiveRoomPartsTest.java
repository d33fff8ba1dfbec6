/*
 * Tests three parts of the live room: ImManager group membership kept per page, the CouponAdapter
 * receive button, and LiveImQueue handing out entities by time. Group messages are injected
 * through TIMManager.deliverGroupSystemMessage, which returns whether the group is still joined.
 * The coupon tests build a one-row list for a signed-in user and click its button. They then poll
 * with Waiting until the gateway answer has been applied on the main thread.
 */
package app.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.art.Waiting;
import com.dorsavex.module.live.bean.LiveCouponEntity;
import com.dorsavex.module.live.bean.LiveIMEntity;
import com.dorsavex.module.live.bean.LiveProductEntity;
import com.dorsavex.module.live.fragment.CouponAdapter;
import com.dorsavex.module.live.fragment.CouponModel;
import com.dorsavex.modules.yit_live.R;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupSystemElem;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.live.im.listener.ImMessageListener;
import app.live.im.queue.LiveImQueue;

@RunWith(RobolectricTestRunner.class)
public class LiveRoomPartsTest extends FromProgramStart {
    /**
     * Gateway method that a click on a coupon's receive button calls.
     */
    private static final String RECEIVE = "node_social.receiveLiveVideoCoupon";

    /**
     * Callback for IM calls whose outcome these tests never check.
     */
    private static final TIMCallBack IGNORED = new TIMCallBack() {
        @Override
        public void onError(int code, String desc) {
        }

        @Override
        public void onSuccess() {
        }
    };

    @Test
    public void groupMessagesReachTheRoomUntilItsLastPageQuits() {
        ImManager im = ImManager.getInstance();
        List<String> received = new ArrayList<>();
        im.addMessageListener(new ImMessageListener() {
            @Override
            public void onNewMessages(List<TIMMessage> msgs) {
                for (TIMMessage message : msgs) {
                    // Each message is expected to carry one group system element whose user data
                    // are the bytes the test delivered.
                    received.add(new String(((TIMGroupSystemElem) message.getElement(0)).getUserData()));
                }
            }

            @Override
            public void onGroupTipsEvent(TIMGroupTipsElem elem) {
            }
        });
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();

        im.login("user-8", "sig", room, IGNORED);
        Waiting.until(() -> "user-8".equals(im.getLoginUser()));
        // The same group is joined from two activities. It is left only when both of them have
        // quit.
        im.joinGroup("auction-1", "", room, IGNORED);
        im.joinGroup("auction-1", "", detail, IGNORED);
        // A condition that already holds still gets one more looper idle, which runs any posted
        // join work before the delivery.
        Waiting.until(() -> true);
        assertTrue(TIMManager.getInstance().deliverGroupSystemMessage("auction-1", "bid 100".getBytes()));
        Waiting.until(() -> received.size() == 1);
        assertEquals("bid 100", received.get(0));

        // The group stays joined while another page of it is open.
        im.quitGroup("auction-1", room, IGNORED);
        Waiting.until(() -> true);
        assertTrue(TIMManager.getInstance().deliverGroupSystemMessage("auction-1", "bid 200".getBytes()));
        im.quitGroup("auction-1", detail, IGNORED);
        Waiting.until(() -> true);
        // Once the last page has quit, delivery reports false. So "bid 300" never reaches the
        // listener and received ends with two entries.
        assertFalse(TIMManager.getInstance().deliverGroupSystemMessage("auction-1", "bid 300".getBytes()));
        Waiting.until(() -> received.size() == 2);
        assertEquals("bid 200", received.get(1));
    }

    /** The app's toasts show their text in a view of their own. */
    private static String toastText() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /**
     * Signs in, then shows a RecyclerView holding one coupon for live "live-3". The fixed 1080 by
     * 1920 size lets the list lay out its row, so getChildAt(0) finds the button.
     */
    private RecyclerView couponList(CouponModel coupon) {
        signIn(8, "user-token");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        CouponAdapter adapter = new CouponAdapter(activity, "live-3");
        adapter.setItemData(new ArrayList<>(Collections.singletonList(coupon)));
        list.setAdapter(adapter);
        activity.setContentView(list, new FrameLayout.LayoutParams(1080, 1920));
        Waiting.until(() -> list.getChildCount() == 1);
        return list;
    }

    @Test
    public void receivingACouponAsksTheGatewayAndMarksItReceived() {
        gateway.answer(RECEIVE, "{\"couponStatus\":\"RECEIVED\",\"disableReason\":\"\",\"code\":\"c-1\"}");
        CouponModel coupon = new CouponModel("cp-1", 50, "满100可用", "直播券", "2026.12.31", 0, true);
        RecyclerView list = couponList(coupon);
        TextView receive = list.getChildAt(0).findViewById(R.id.tv_coupon_item_receive);
        assertEquals("立即\n领取", receive.getText().toString());

        receive.performClick();
        // The model's status becomes -1 once the receive answer is applied, and the row's button
        // then shows no text.
        Waiting.until(() -> coupon.getMStatus() == -1);

        assertEquals("cp-1", calls(RECEIVE).get(0).params.get("couponCode"));
        assertEquals("live-3", calls(RECEIVE).get(0).params.get("liveId"));
        assertEquals("领取成功", toastText());
        Waiting.until(() -> ((TextView) list.getChildAt(0).findViewById(R.id.tv_coupon_item_receive)).getText().length() == 0);
    }

    @Test
    public void aRefusedCouponKeepsItsStatus() {
        // A non-empty disableReason counts as a refusal even with couponStatus RECEIVED. The toast
        // reads "领取失败" and the status stays 0.
        gateway.answer(RECEIVE, "{\"couponStatus\":\"RECEIVED\",\"disableReason\":\"已领完\"}");
        CouponModel coupon = new CouponModel("cp-2", 20000, "无门槛", "直播券", "2026.12.31", 0, false);
        RecyclerView list = couponList(coupon);

        list.getChildAt(0).findViewById(R.id.tv_coupon_item_receive).performClick();
        Waiting.until(() -> "领取失败".equals(toastText()));
        assertEquals(0, coupon.getMStatus());
    }

    @Test
    public void imQueueHandsOutEachEntityOnceItsTimeComes() {
        List<String> due = new ArrayList<>();
        // The queue calls this for each entity once it is due, in the order it finds them.
        LiveImQueue queue = new LiveImQueue(entity -> due.add(entity.getType()));
        queue.enqueue(new LiveIMEntity("product", new LiveProductEntity(5)));
        queue.enqueue(new LiveIMEntity("coupon", new LiveCouponEntity(2)));

        // As the test shows, only the coupon entity is due at 2000, and the product entity becomes
        // due by 5000.
        queue.updateTime(2000);
        Waiting.until(() -> due.size() == 1);
        assertEquals("coupon", due.get(0));
        // Less than a second after the last accepted time: no rescan.
        queue.updateTime(2900);
        queue.updateTime(5000);
        Waiting.until(() -> due.size() == 2);
        assertEquals("product", due.get(1));
    }
}
