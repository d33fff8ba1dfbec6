/*
 * Serves three HTML pages from a local HTTP server and points the product detail at them. It then
 * checks the tab bar over the details list: the three titles, that picking a tab scrolls its
 * section just under the bar, that scrolling by hand moves the selected tab, and that a long
 * middle page stays folded until opened. The server starts before each test and stops after it,
 * and each open answers the detail call with URLs built from the server's actual port.
 */
package com.dorsavex.modules.productinfo.detailbinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.art.Waiting;
import com.dorsavex.modules.productinfo.R;
import com.dorsavex.modules.productinfo.detail.ui.activity.ProductDetailsActivity;
import com.milania.common.tuple.AppColors;
import com.milania.navigator.Navigator;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailTabsTest extends FromProgramStart {
    private HttpServer files;
    private ProductDetailsActivity screen;

    @Before
    public void serveHtml() throws IOException {
        // Port 0 lets the system pick a free port on the loopback address; url reads the chosen
        // port back.
        files = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        serve("/mid.html", paragraphs("材质：青瓷", 3));
        serve("/long-mid.html", paragraphs("参数", 6));
        serve("/top.html", paragraphs("器型端正，釉色温润", 30));
        serve("/bottom.html", paragraphs("七天无理由退货", 30));
        files.start();
    }

    @After
    public void stopFiles() {
        files.stop(0);
    }

    private void serve(String path, String html) {
        // Encoded once so the Content-Length sent matches the bytes written. The Chinese text
        // takes more bytes than chars, so the String length would be too small.
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        files.createContext(path, exchange -> {
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    /**
     * Numbers paragraphs from 1, so paragraphs("参数", 6) gives 参数 1 through 参数 6, each in its own p
     * element.
     */
    private static String paragraphs(String text, int count) {
        StringBuilder html = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            html.append("<p>").append(text).append(' ').append(i).append("</p>");
        }
        return html.toString();
    }

    private String url(String path) {
        // The port is read from the bound server address at call time, so it is only valid once
        // serveHtml has run.
        return "http://localhost:" + files.getAddress().getPort() + path;
    }

    private void open(String midPath) {
        // Only the mid page varies by test. The top and bottom pages have 30 paragraphs each,
        // enough to give the list room to scroll.
        gateway.answer("node_product.getProductDetailV3", "{\"listModule\":{"
                + "\"productsGroup\":[{\"moduleId\":3}],\"detailsGroup\":[{\"moduleId\":1}]},"
                + "\"productDetailInformation\":{\"spuId\":42,\"name\":\"青瓷茶杯\",\"productIsAvailable\":true,\"visibility\":\"NORMAL\","
                + "\"priceInformation\":{\"minPrice\":9900,\"maxPrice\":9900},"
                + "\"topHtmlUrl\":\"" + url("/top.html") + "\",\"midHtmlUrl\":\"" + url(midPath) + "\","
                + "\"bottomHtmlUrl\":\"" + url("/bottom.html") + "\"}}");
        Application app = RuntimeEnvironment.getApplication();
        Navigator.newRequest("https://h5app.shop.example/r/product", new String[0])
                .withString("product_id", "42").navigate(app);
        screen = Robolectric.buildActivity(ProductDetailsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The tab bar turning visible is the sign that the detail has loaded and the list can be
        // inspected.
        Waiting.until(() -> screen.findViewById(R.id.ll_product_details_tabs).getVisibility() == View.VISIBLE);
    }

    private RecyclerView list() {
        return screen.findViewById(R.id.rv_product_details);
    }

    /** The row of the list that shows this text, or null while it is not laid out. */
    private TextView row(String text) {
        RecyclerView list = list();
        // Only laid-out children are checked, so a row scrolled out of view returns null. Text is
        // trimmed before the exact match.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().toString().trim().equals(text)) {
                return (TextView) child;
            }
        }
        return null;
    }

    private int color(int tabId) {
        return ((TextView) screen.findViewById(tabId)).getCurrentTextColor();
    }

    @Test
    public void tabsShowAndPickingOneScrollsItsSectionUnderTheBar() {
        open("/mid.html");

        View bar = screen.findViewById(R.id.ll_product_details_tabs);
        assertEquals("规格参数", ((TextView) bar.findViewById(R.id.tv_tab_1)).getText().toString());
        assertEquals("商品详情", ((TextView) bar.findViewById(R.id.tv_tab_2)).getText().toString());
        assertEquals("服务说明", ((TextView) bar.findViewById(R.id.tv_tab_3)).getText().toString());
        assertNotNull(screen.findViewById(R.id.container));
        assertNotNull(row("规格参数"));
        assertNotNull(row("材质：青瓷 3"));
        // Before the tab is picked, the service section must start below the bar or not be laid
        // out at all.
        assertTrue(row("服务说明") == null || row("服务说明").getTop() > bar.getHeight());

        screen.findViewById(R.id.tv_tab_3).performClick();
        // The scroll counts as finished only when the row's top sits exactly 5 pixels below the
        // bar's height.
        Waiting.untilWithClock(() -> row("服务说明") != null && row("服务说明").getTop() == bar.getHeight() + 5);

        assertEquals(AppColors.tabSelected, color(R.id.tv_tab_3));
        assertEquals(AppColors.tabNormal, color(R.id.tv_tab_1));
        assertEquals(AppColors.tabNormal, color(R.id.tv_tab_2));
    }

    @Test
    public void theSelectedTabFollowsTheSectionUnderTheBar() {
        open("/mid.html");
        int bar = screen.findViewById(R.id.ll_product_details_tabs).getHeight();

        // Scrolls by the row's top minus the bar height, so 商品详情 lands right at the bar's bottom
        // edge. Idling then runs the posted work that updates the tab colours.
        list().scrollBy(0, row("商品详情").getTop() - bar);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(AppColors.tabSelected, color(R.id.tv_tab_2));
        assertEquals(AppColors.tabNormal, color(R.id.tv_tab_1));
    }

    @Test
    public void aSpecOfMoreThanFourBlocksShowsFourUntilOpened() {
        open("/long-mid.html");

        // 300 pixels brings the spec rows into view. Of six blocks, only 参数 1 to 参数 4 are drawn,
        // with the 展开 control after them.
        list().scrollBy(0, 300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(row("参数 4"));
        assertEquals(null, row("参数 5"));
        View open = list().findViewById(R.id.tv_spec_open);
        assertEquals("展开", ((TextView) open).getText().toString());

        open.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertNotNull(row("参数 5"));
        // Opening draws the remaining blocks and removes the control from the list.
        assertEquals(null, list().findViewById(R.id.tv_spec_open));
    }
}
