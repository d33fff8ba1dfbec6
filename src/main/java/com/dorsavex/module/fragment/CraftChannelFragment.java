/*
 * A craftsman channel page that shows a list of selected artisans and, below it, a guess-you-like
 * recommendation feed, all in one RecyclerView. initView reads the page link, wires the refresh
 * layout and builds a DelegateAdapter whose first section is the artisan adapter over the shared
 * crafts list. Each time the page becomes visible, and on pull-to-refresh or retry, loadCrafts
 * fetches the selection and replaces crafts in place. When that request finishes, loadGuessLike
 * appends or refreshes the recommendation section. The topArtisanId from the link is sent with
 * requests until one succeeds.
 */
package com.dorsavex.module.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dorsavex.m.app.client.api.resp.Api_NodeUSERREC_getGuessLikeListResp;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.dorsavex.module.adapter.craftChannel.CraftsChannelAdapter;
import com.dorsavex.module.craftman.R;
import com.milania.common.base.BaseFragment;
import com.milania.common.modules.recommend.adapter.GuessLikeProductAdapter;
import com.milania.common.modules.recommend.video.VideoOnScrollListener;
import com.milania.common.recommend.guesslike.GuessLikeRepository;
import com.milania.common.recommend.helper.GuessLikeAdapterFactory;
import com.milania.common.recommend.model.RecParams;
import com.milania.common.tuple.CommonDimens;
import com.milania.common.event.SearchEvent;
import com.milania.common.utils.ListUtil;
import com.milania.common.utils.ToastUtils;
import com.milania.common.utils.UrlUtil;
import com.milania.common.utils.scroll.ScrollToTopSupport;
import com.milania.common.widgets.LoadingLayout;
import com.milania.common.widgets.YitIconTextView;
import com.milania.utils.DateUtil;
import com.milania.utils.DisplayUtils;
import com.milania.utils.StringUtils;

import app.artisan.api.ArtisanApi;
import app.artisan.select.bean.ArtisanSelectionHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 工匠频道
 */
public class CraftChannelFragment extends BaseFragment implements ScrollToTopSupport {

    /**
     * Default navigator path. initView replaces it with the full page link when one is passed, and
     * it is also the page key passed in the recommendation params.
     */
    private String pagePath =  "/r/craftsChannel";

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LoadingLayout loadingLayout;

    private DelegateAdapter delegateAdapter;
    private CraftsChannelAdapter craftsAdapter;
    private GuessLikeProductAdapter guessLikeAdapter;

    /**
     * Parsed from the topArtisanId query parameter, sent with each selection request and reset to
     * 0 after the first success.
     */
    public long topArtisanId;//工匠置顶id;

    /**
     * CraftsChannelAdapter is built on this same list object, so the list is only cleared and
     * refilled, never reassigned.
     */
    private List<ArtisanSelectionHolder> crafts = new ArrayList<>();

    @Override
    public int getLayoutViewId() {
        return R.layout.fragment_craftman_channel;
    }

    @Override
    public String getNavigatorPath() {
        return pagePath;
    }

    @Override
    public void scrollToTop() {
        // Before initView runs there is no list yet, so the call is ignored.
        if(recyclerView == null) return;
        recyclerView.scrollToPosition(0);
        EventBus.getDefault().post(SearchEvent.getExpandEvent());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle argument = getArguments();
        String pageUrl = "";
        if(argument != null){
            pageUrl = argument.getString("PARAM_PAGE_LINK");
        }
        // A missing argument bundle or a blank link both fall back to the default path as the
        // current page url.
        if(StringUtils.isBlank(pageUrl)){
            setCurrentPageUrl(getNavigatorPath());
        } else{
            setCurrentPageUrl(pageUrl);
        }
    }

    //加载猜你喜欢列表
    private void loadGuessLike(boolean refresh) {
        // Only a refresh, or the first load before the adapter exists, sends a request. Every
        // caller of loadCrafts passes true, so each artisan load also reloads this feed.
        if (refresh || guessLikeAdapter == null) {
            // The session id is the current time followed by a fixed suffix, so loads made at
            // different times get different sessions.
            String sessionId = DateUtil.getCurrentTime() + "craftsChannel";
            final RecParams recParams = new RecParams(pagePath, false, sessionId, 1, "", null);
            GuessLikeRepository.Companion.loadGuessLikeList(recParams, new EmptyCallback<Api_NodeUSERREC_getGuessLikeListResp>() {
                @Override
                public void onSuccess(Api_NodeUSERREC_getGuessLikeListResp response) {
                    // The first response builds the section: a full-width header glyph row added
                    // as a simple adapter, then the recommendation adapter after it, so both land
                    // below the artisan list. Later responses only update the data.
                    if (guessLikeAdapter == null) {
                        YitIconTextView tvGuess = new YitIconTextView(context);
                        tvGuess.setWidth(DisplayUtils.getDisplayWidth());
                        tvGuess.setText("\uE649");
                        tvGuess.setBackgroundColor(Color.parseColor("#f9f9f9"));
                        tvGuess.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F);
                        tvGuess.setTextColor(ContextCompat.getColor(context, R.color.black));
                        tvGuess.setPadding(DisplayUtils.dpToPx(12F), DisplayUtils.dpToPx(22F), DisplayUtils.dpToPx(12F), DisplayUtils.dpToPx(5F));
                        delegateAdapter.addAdapter(DelegateAdapter.simpleAdapter(tvGuess, new LinearLayoutHelper()));

                        guessLikeAdapter = GuessLikeAdapterFactory.createGuessLikeAdapter(context, 6, delegateAdapter, recParams, false, response,null);
                        guessLikeAdapter.setPaddingLeft(CommonDimens.horizontalPadding);
                        guessLikeAdapter.setPaddingRight(CommonDimens.horizontalPadding);

                        delegateAdapter.addAdapter(guessLikeAdapter);
                    } else {
                        guessLikeAdapter.updateData(response, recParams);
                    }
                }
            });
        }
    }

    @Override
    public void onVisibleChanged(boolean isVisible) {
        super.onVisibleChanged(isVisible);
        if(isVisible){
            loadCrafts(true);
        }
    }

    //加载工匠数据
    private void loadCrafts(final boolean refresh){
        ArtisanApi.getSelectionInfo(topArtisanId)
                .bind(new EmptyCallback<List<ArtisanSelectionHolder>>() {
                    @Override
                    public void onStart() {
                        // The full-page loading view appears only when nothing is shown yet;
                        // reloads over existing data stay silent.
                        if(ListUtil.isEmpty(crafts)) {
                            loadingLayout.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(List<ArtisanSelectionHolder> artisanSelectionHolders) {
                        loadingLayout.showContent();
                        crafts.clear();
                        crafts.addAll(artisanSelectionHolders);
                        craftsAdapter.notifyDataSetChanged();
                        // After the first success the top artisan id is dropped, so later
                        // refreshes request the plain selection.
                        topArtisanId=0;
                    }

                    @Override
                    public void onFailed(SimpleMsg msg) {
                        // Same split as onStart: an empty page shows the error view, whose retry
                        // listener reloads, while a page with data keeps its content and shows a
                        // toast.
                        if(ListUtil.isEmpty(crafts)) {
                            loadingLayout.showError(msg.getMessage());
                        } else{
                            ToastUtils.showToastApp(msg.getMessage());
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Stops the refresh spinner and then requests the recommendation feed, so
                        // that section is loaded only once the artisan request has ended.
                        refreshLayout.finishRefresh();
                        loadGuessLike(refresh);
                    }
                });
    }


    @Override
    public void initView(View view) {
        //获取参数
        if(getArguments() != null){
            String pageUrl = getArguments().getString("PARAM_PAGE_LINK");
            // For example, a link ending in ?topArtisanId=42 gives 42; a value that does not parse
            // as a long gives 0, the same as no parameter.
            String topArtisanStr =  UrlUtil.getQueryParam(pageUrl, "topArtisanId");
            if (!StringUtils.isBlank(topArtisanStr)){
                topArtisanId = StringUtils.toLongOrDefault(topArtisanStr,0L);
            }
            if (!StringUtils.isBlank(pageUrl)){
                // The full link, query included, replaces the default path, so getNavigatorPath
                // and the recommendation params carry any query string too.
                pagePath = pageUrl;
            }
        }

        //获取控件
        refreshLayout = view.findViewById(R.id.srl);
        recyclerView = view.findViewById(R.id.mRvContent);
        loadingLayout = view.findViewById(R.id.loadingLayout);

        //设置刷新控件
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> {
            loadCrafts(true);
        });
        //不加载更多
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) layout -> {
        });

        //初始化列表控件
        recyclerView.setHasFixedSize(true);
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this.context);
        recyclerView.setLayoutManager(layoutManager);
        // Each adapter added to the DelegateAdapter is laid out by the VirtualLayoutManager as its
        // own section, in the order added.
        delegateAdapter = new DelegateAdapter(layoutManager);

        craftsAdapter = new CraftsChannelAdapter(crafts);
        // Added first so the artisan list stays above the recommendation sections that
        // loadGuessLike appends later.
        delegateAdapter.addAdapter(craftsAdapter);

        recyclerView.setAdapter(delegateAdapter);
        recyclerView.addOnScrollListener(new VideoOnScrollListener(delegateAdapter));

        loadingLayout.setRetryListener(v -> {
            loadCrafts(true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
