/*
 * Builds, on first use, a fixed list of five order-status tabs and serves it through a lazily
 * created singleton. The first tab, "all", has an empty type string, and the next four carry the
 * wait-pay, wait-send, wait-confirm and wait-evaluate types. getTabs and indexOfType both rebuild
 * the list whenever the emptiness check says so.
 */
package com.dorsavex.lib.modules.mine.order.model;

import com.milania.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderTabManager {

    /**
     * The list is static and getTabs returns it directly, so a change a caller makes to it is seen
     * by every later caller.
     */
    private static List<TabModel> tabs;

    private void initTabs() {
        tabs = new ArrayList<>();
        TabModel tabModel = new TabModel();
        tabModel.setName("全部");
        tabModel.setType("");
        tabs.add(tabModel);

        tabModel = new TabModel();
        tabModel.setName("待付款");
        tabModel.setType("waitPay");
        tabs.add(tabModel);

        tabModel = new TabModel();
        tabModel.setName("待发货");
        tabModel.setType("waitSend");
        tabs.add(tabModel);

        tabModel = new TabModel();
        tabModel.setName("待收货");
        tabModel.setType("waitConfirm");
        tabs.add(tabModel);

        tabModel = new TabModel();
        tabModel.setName("待评价");
        tabModel.setType("waitEvaluate");
        tabs.add(tabModel);
    }

    private boolean isTabsEmpty() {
        // Before the first call, tabs is null; the result of this check decides whether initTabs
        // runs again.
        return StringUtils.isEmpty(tabs);
    }

    private OrderTabManager() {
    }

    private static final class SingletonHolder {
        private static final OrderTabManager instance = new OrderTabManager();
    }

    public static OrderTabManager getInstance() {
        return SingletonHolder.instance;
    }

    public List<TabModel> getTabs() {
        if (isTabsEmpty()) {
            initTabs();
        }
        return tabs;
    }

    public int indexOfType(String type) {
        if (isTabsEmpty()) {
            initTabs();
        }
        // Null becomes "", which matches the "all" tab at index 0, and a type with no match also
        // falls back to 0; for example, "waitSend" gives 2 and "refund" gives 0.
        type = type == null ? "" : type;
        for (int i = 0; i < tabs.size(); i++) {
            if (type.equals(tabs.get(i).getType())) {
                return i;
            }
        }
        return 0;
    }

}
