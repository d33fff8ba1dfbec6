package com.dorsavex.modules.v3.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dorsavex.m.app.client.api.request.Node_cms_GetPageDataV2;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_ModuleDataV2;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_PageDataV2;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.m.app.client.facade.FacadeCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.dorsavex.modules.cms.R;
import com.dorsavex.modules.v3.adapter.CMSAdapter;
import com.milania.common.base.BaseFragment;
import com.milania.common.utils.ToastUtils;
import com.milania.common.widgets.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A CMS page: the blocks of the page that the "pageIdentity" argument names, loaded from the
 * gateway and shown top to bottom, each through the adapter its module type maps to. A home tab
 * entry can name this class with that argument. Pull to refresh loads the page again.
 */
public class CMSNativeFragment extends BaseFragment {

    private SmartRefreshLayout controller;

    private LoadingLayout loadingLayout;
    private DelegateAdapter delegateAdapter;
    private String pageIdentity;
    private boolean loaded;

    @Override
    public int getLayoutViewId() {
        return R.layout.yit_cms_fragment_native;
    }

    @Override
    public void initView(View view) {
        Bundle arguments = getArguments();
        pageIdentity = arguments == null ? null : arguments.getString("pageIdentity");
        // A view built again (a refreshed home tab) loads its page again.
        loaded = false;

        loadingLayout = view.findViewById(R.id.ll_cms_loading);
        controller = view.findViewById(R.id.srl_cms_page);
        RecyclerView recyclerView = view.findViewById(R.id.rv_cms_page);

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(view.getContext());
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager);
        recyclerView.setAdapter(delegateAdapter);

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
        BaseFacade.requestAsync(new Node_cms_GetPageDataV2(pageIdentity), new FacadeCallback<Api_NodeCMS_PageDataV2>() {
            @Override
            public void onStart() {
                // The full-page loader shows only while nothing is on show.
                if (delegateAdapter.getItemCount() == 0) {
                    loadingLayout.showLoading();
                }
            }

            @Override
            public void onSuccess(Api_NodeCMS_PageDataV2 page) {
                loadingLayout.showContent();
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
                controller.finishRefresh();
            }
        });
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
            CMSAdapter adapter = moduleData == null ? null : CMSAdapter.createAdapter(moduleData);
            if (adapter != null) {
                adapter.setPageUrl(getCurrentPageUrl());
                blocks.add(adapter);
            }
        }
        return blocks;
    }
}
