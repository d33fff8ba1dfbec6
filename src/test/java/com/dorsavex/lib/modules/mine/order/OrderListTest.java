/*
 * Loads order tabs through the coroutine facade, builds order buttons and reads pending-receipt
 * logistics, with the network-backed parts run against gateway answers. loadTab starts the facade
 * on the main dispatcher and pumps the main looper until the shared results list holds a view
 * model or a failure message. Each test can therefore read results.get(0) once loadTab returns.
 * The button tests need only a host activity and no gateway.
 */
package com.dorsavex.lib.modules.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.dorsavex.lib.modules.mine.facade.MineFacade;
import com.dorsavex.lib.modules.mine.logistics.LogisticsDetail;
import com.dorsavex.lib.modules.mine.logistics.PendingReceiptLogisticsResponse;
import com.dorsavex.lib.modules.mine.util.OrderButtonFactory;
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_OrderButtonInfo;
import com.milania.common.base.BaseActivity;
import com.milania.common.tuple.AppColors;

import org.robolectric.Robolectric;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.lib.modules.mine.order.api.OrderFacadeV2;
import com.dorsavex.lib.modules.mine.order.model.OrderTabManager;
import com.dorsavex.lib.modules.mine.order.model.OrderVM;
import com.dorsavex.m.app.client.facade.FacadeCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * The order list: a tab's orders with the page's announcement, as the order screen loads them.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest extends FromProgramStart {
    /**
     * Filled by loadTab's callback, with an OrderVM on success or a SimpleMsg on failure; JUnit
     * makes a new test instance per method, so the list starts empty each time.
     */
    private final List<Object> results = new ArrayList<>();

    private void loadTab(String type, int offset) throws InterruptedException {
        FacadeCallback<OrderVM> callback = new FacadeCallback<OrderVM>() {
            @Override
            public void onSuccess(OrderVM vm) {
                results.add(vm);
            }

            @Override
            public void onFailed(SimpleMsg msg) {
                results.add(msg);
            }
        };
        // The main dispatcher puts the coroutine, and so the callback, on the main looper that the
        // loop below advances; the IO dispatcher is handed to the facade, and the page size is 10.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> OrderFacadeV2.INSTANCE.asyncGetAllOrders("https://h5app.dorsavex.com/orderlist.html",
                        type, 10, offset, callback, Dispatchers.getIO(), continuation));
        // Runs up to 1500 rounds of 100 ms looper time plus 10 ms real sleep, about 15 s of real
        // waiting; if nothing arrives the loop just ends and results.get(0) throws.
        for (int i = 0; i < 1500 && results.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    @Test
    public void waitPayTabListsItsOrdersUnderTheJoinedAnnouncement() throws Exception {
        signIn(42, "tk-7");
        gateway.answer("orders.getOrderListForCustomer",
                "{\"orderListItems\":[{\"orderNumberForShow\":\"A100\"},{\"orderNumberForShow\":\"A101\"}]}");
        gateway.answer("newAnnouncement.getGlobalAnnouncementInfo",
                "{\"rows\":[{\"announcementId\":3,\"content\":\"春节停运\"},{\"announcementId\":4,\"content\":\"顺延发货\"}]}");
        // Tab 1's type is used as the app defines it; the request assertion below shows it maps to
        // PAY_PENDING.
        String waitPay = OrderTabManager.getInstance().getTabs().get(1).getType();

        loadTab(waitPay, 0);

        OrderVM vm = (OrderVM) results.get(0);
        assertEquals(2, vm.getOrderListItemVMs().size());
        assertEquals("A101", vm.getOrderListItemVMs().get(1).getOrderItem().orderNumberForShow);
        // Both announcement rows are joined into one line, with a run of spaces between them.
        assertEquals("春节停运            顺延发货", vm.getAnnouncement().content);
        assertEquals(true, calls("orders.getOrderListForCustomer").get(0).params.get("request").contains("\"PAY_PENDING\""));
        assertEquals(1, OrderTabManager.getInstance().indexOfType("waitPay"));
        // An unknown type falls back to index 0, the first tab.
        assertEquals(0, OrderTabManager.getInstance().indexOfType("unknown"));
    }

    @Test
    public void laterPagesSkipTheAnnouncementAndAFailedListReportsItsCode() throws Exception {
        signIn(42, "tk-7");
        gateway.answer("orders.getOrderListForCustomer", 2001, "订单服务繁忙", "{}");

        // An empty type at offset 10 is a later page, which never asks for the announcement; the
        // refused list reports its code through onFailed.
        loadTab("", 10);

        assertEquals(2001, ((SimpleMsg) results.get(0)).getCode());
        assertEquals(0, calls("newAnnouncement.getGlobalAnnouncementInfo").size());
    }

    public static class HostActivity extends BaseActivity {
    }

    @Test
    public void orderButtonsOpenTheirLinkOnlyWhenUsable() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        Api_ORDERS_OrderButtonInfo pay = new Api_ORDERS_OrderButtonInfo();
        pay.type = "WAIT_PAY";
        pay.buttonText = "去支付";
        pay.usable = true;
        pay.buttonColor = "#333333";
        pay.linkUrl = "https://h5app.store.example/apponly_qr.html";
        // This button leaves usable unset, so clicking it must not open its link.
        Api_ORDERS_OrderButtonInfo closed = new Api_ORDERS_OrderButtonInfo();
        closed.type = "MAKE_EVALUATION";
        closed.buttonText = "评价";
        closed.buttonColor = "#333333";
        closed.linkUrl = "https://h5app.store.example/apponly_qr.html";

        // The last argument is the fallback text colour, which is used when the button has no
        // buttonColor (see the next test).
        TextView payButton = OrderButtonFactory.INSTANCE.createButton(host, pay, null, false, AppColors.CD2D2D2);
        TextView closedButton = OrderButtonFactory.INSTANCE.createButton(host, closed, null, false, AppColors.CD2D2D2);

        assertEquals("去支付", payButton.getText().toString());
        // With a colour given, the text colour is AppColors.background, not the buttonColor
        // itself.
        assertEquals(AppColors.background, payButton.getCurrentTextColor());
        closedButton.performClick();
        assertNull(shadowOf(host).getNextStartedActivity());
        payButton.performClick();
        // The usable button's link is routed to the capture activity.
        assertEquals("com.dorsavex.lib.modules.qr.activity.CaptureActivity",
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aButtonWithoutColourGetsTheGreyText() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        Api_ORDERS_OrderButtonInfo logistics = new Api_ORDERS_OrderButtonInfo();
        logistics.type = "VIEW_LOGISTICS";
        logistics.buttonText = "查看物流";

        TextView button = OrderButtonFactory.INSTANCE.createButton(host, logistics, null, false, AppColors.CD2D2D2);

        assertEquals("查看物流", button.getText().toString());
        // There is no buttonColor, so the text takes the fallback colour passed in.
        assertEquals(AppColors.CD2D2D2, button.getCurrentTextColor());
    }

    @Test
    public void pendingReceiptShipmentsComeWithTheirTrackAndItems() throws Exception {
        signIn(42, "tk-7");
        // The reply's itemLogistcisInfo key fills the itemLogisticsInfo field that is read below.
        gateway.answer("node_user.pendingReceiptLogistics", "{\"closeSpm\":\"c.1\",\"list\":[{\"subOrderNumber\":\"S9\","
                + "\"logisticsCompany\":\"顺丰\",\"logisticsState\":\"运输中\",\"itemLogistcisInfo\":[{\"context\":\"已到上海\",\"time\":\"10:00\"}],"
                + "\"skuResponseList\":[{\"skuId\":3,\"qty\":2,\"attributeList\":[\"青色\"]}]}]}");

        // get blocks until the facade's future completes.
        PendingReceiptLogisticsResponse resp = MineFacade.getPendingReceiptLogistics().get();

        LogisticsDetail shipment = resp.list.get(0);
        assertEquals("顺丰", shipment.logisticsCompany);
        assertEquals("已到上海", shipment.itemLogisticsInfo.get(0).context);
        assertEquals(2, shipment.skuResponseList.get(0).qty);
        assertEquals("青色", shipment.skuResponseList.get(0).attributeList.get(0));
    }
}
