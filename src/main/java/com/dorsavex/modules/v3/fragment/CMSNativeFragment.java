/*
 * Loads a CMS page from the gateway by identity and turns each module into a block adapter inside
 * a DelegateAdapter. It also keeps a tab strip and an expose popup in step with the selected tab.
 * initView wires the views and resets state, and onVisibleChanged starts the first load. loadPage
 * is shared by the first show, pull-to-refresh, the retry button and tab picks. shownIdentity and
 * selectedTab are the shared state: a tab pick changes both before loading, and each answer is
 * checked against shownIdentity so that only the latest pick is shown.
 */
package com.dorsavex.modules.v3.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dorsavex.m.app.client.api.request.Node_cms_GetPageDataV2;
import com.dorsavex.m.app.client.api.resp.Api_CMS_CmsNavigation;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_ModuleDataV2;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_PageDataV2;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.m.app.client.facade.FacadeCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.dorsavex.modules.cms.R;
import com.dorsavex.modules.v3.adapter.CMSAdapter;
import com.dorsavex.modules.v3.widget.CMSTabExposeView;
import com.dorsavex.modules.v3.widget.CMSTabView;
import com.milania.common.tuple.AppColors;
import com.milania.common.base.BaseFragment;
import com.milania.common.utils.ToastUtils;
import com.milania.common.widgets.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * A CMS page: the blocks of the page that the "pageIdentity" argument names, loaded from the
 * gateway and shown top to bottom, each through the adapter its module type maps to. A home tab
 * entry can name this class with that argument. Pull to refresh loads the page again.
 * A page that gives navigations shows them as a tab strip over its blocks, with the "all tabs"
 * popup: the first tab is the page itself, picking another shows the blocks of its page.
 */
public class CMSNativeFragment extends BaseFragment {

    /**
     * This is the pull-to-refresh layout; each request ends its refresh state when it is done.
     */
    private SmartRefreshLayout controller;

    private LoadingLayout loadingLayout;
    private DelegateAdapter delegateAdapter;
    private String pageIdentity;
    /** The page whose blocks show: this page, or the page of the picked tab. */
    private String shownIdentity;
    /**
     * Set by the first visible call for each built view, so showing the tab again does not reload.
     */
    private boolean loaded;

    private View tabBar;
    private LinearLayout tabLayout;
    private CMSTabExposeView exposeView;
    /**
     * Navigations of the root page; index 0 stands for this page itself.
     */
    private List<Api_CMS_CmsNavigation> navigations = new ArrayList<>();
    /**
     * Index into navigations of the tab on show; 0 is the root page.
     */
    private int selectedTab;

    @Override
    public int getLayoutViewId() {
        return R.layout.yit_cms_fragment_native;
    }

    @Override
    public void initView(View view) {
        Bundle arguments = getArguments();
        // Without arguments pageIdentity stays null, and the request is still made with it.
        pageIdentity = arguments == null ? null : arguments.getString("pageIdentity");
        shownIdentity = pageIdentity;
        selectedTab = 0;
        // A view built again (a refreshed home tab) loads its page again.
        loaded = false;

        loadingLayout = view.findViewById(R.id.ll_cms_loading);
        controller = view.findViewById(R.id.srl_cms_page);
        RecyclerView recyclerView = view.findViewById(R.id.rv_cms_page);
        tabBar = view.findViewById(R.id.rl_cms_tab_bar);
        tabLayout = view.findViewById(R.id.ll_cms_tabs);
        exposeView = view.findViewById(R.id.wgt_cms_tab_expose);
        exposeView.setTabBackgroundColor(Color.WHITE);
        // The popup's action is a Kotlin function type, so the Java lambda must return
        // Unit.INSTANCE.
        exposeView.setTabSelectAction(position -> {
            selectTab(position);
            return Unit.INSTANCE;
        });

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(view.getContext());
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager);
        recyclerView.setAdapter(delegateAdapter);

        // Pull and retry both reload shownIdentity. With a tab picked, they refresh that tab's
        // page, not the root page.
        controller.setOnRefreshListener((OnRefreshListener) layout -> loadPage());
        loadingLayout.setRetryListener(v -> loadPage());
    }

    @Override
    public void onVisibleChanged(boolean isVisible) {
        super.onVisibleChanged(isVisible);
        // Each view loads the page the first time it shows; later loads come from a pull or a
        // retry.
        if (isVisible && !loaded) {
            loaded = true;
            loadPage();
        }
    }

    private void loadPage() {
        // The identity is captured when the request starts, so the answer can be matched against
        // whatever tab is picked by the time it arrives.
        final String identity = shownIdentity;
        BaseFacade.requestAsync(new Node_cms_GetPageDataV2(identity), new FacadeCallback<Api_NodeCMS_PageDataV2>() {
            @Override
            public void onStart() {
                // The full-page loader shows only while nothing is on show.
                if (delegateAdapter.getItemCount() == 0) {
                    loadingLayout.showLoading();
                }
            }

            @Override
            public void onSuccess(Api_NodeCMS_PageDataV2 page) {
                // an answer for a tab no longer picked is dropped
                if (identity == null ? shownIdentity != null : !identity.equals(shownIdentity)) {
                    return;
                }
                loadingLayout.showContent();
                // Only an answer while the root page is on show rebuilds the tab strip, so a
                // picked tab's page cannot replace the root's tabs.
                if (selectedTab == 0) {
                    bindTabs(page == null ? null : page.navigationList);
                }
                // Replaces all blocks at once. A page with no usable modules empties the list, and
                // the next load then shows the full-page loader again.
                delegateAdapter.setAdapters(createBlocks(page));
            }

            @Override
            public void onFailed(SimpleMsg msg) {
                // The error page replaces the page only when nothing is on show; otherwise the
                // blocks stay and a toast tells.
                if (delegateAdapter.getItemCount() == 0) {
                    loadingLayout.showError(msg.getMessage());
                } else {
                    ToastUtils.showToastApp(msg.getMessage());
                }
            }

            @Override
            public void onFinish() {
                // Ends the pull-to-refresh state when the request is done.
                controller.finishRefresh();
            }
        });
    }

    private void bindTabs(List<Api_CMS_CmsNavigation> list) {
        // A null list becomes an empty one, which hides the bar. Old tab views are removed first
        // so that a reload does not add them twice.
        navigations = list == null ? new ArrayList<>() : list;
        tabBar.setVisibility(navigations.isEmpty() ? View.GONE : View.VISIBLE);
        tabLayout.removeAllViews();
        for (int i = 0; i < navigations.size(); i++) {
            CMSTabView tab = new CMSTabView(tabLayout.getContext());
            // the tab cell sizes itself from the number of tabs
            tab.bindView(navigations.get(i), navigations.size(), 0, AppColors.tabNormal, AppColors.tabSelected, AppColors.redColor);
            final int position = i;
            tab.setOnClickListener(v -> selectTab(position));
            tabLayout.addView(tab);
        }
        exposeView.setList(navigations);
        // Restores the mark after the views are rebuilt; on this path selectedTab is always 0.
        markSelected(selectedTab);
    }

    private void markSelected(int position) {
        selectedTab = position;
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            tabLayout.getChildAt(i).setSelected(i == position);
        }
        // The popup is given the same index, so the strip and the popup show the same tab.
        exposeView.setSelectPosition(position);
    }

    /** Shows the blocks of the picked tab's page; the first tab is this page. */
    private void selectTab(int position) {
        // Picking the tab already on show is ignored, so repeat taps do not reload.
        if (position == selectedTab) {
            return;
        }
        markSelected(position);
        // Tab 0 maps back to pageIdentity. Example: with navigations [root, x], tab 1 loads x's
        // pageIdentity.
        shownIdentity = position == 0 ? pageIdentity : navigations.get(position).pageIdentity;
        loadPage();
    }

    /**
     * One adapter per module of a known type, in page order; modules of other types are skipped.
     */
    private List<CMSAdapter<?>> createBlocks(Api_NodeCMS_PageDataV2 page) {
        List<CMSAdapter<?>> blocks = new ArrayList<>();
        if (page == null || page.moduleDataList == null) {
            return blocks;
        }
        for (Api_NodeCMS_ModuleDataV2 moduleData : page.moduleDataList) {
            // A null module is skipped without calling createAdapter, and a null result from
            // createAdapter is skipped too.
            CMSAdapter adapter = moduleData == null ? null : CMSAdapter.createAdapter(moduleData);
            if (adapter != null) {
                // Every block gets this fragment's current page URL.
                adapter.setPageUrl(getCurrentPageUrl());
                blocks.add(adapter);
            }
        }
        return blocks;
    }
}
