/*
 * Hosts a shop page with two tabs in a non-swipeable pager: index 0 is ShopHomeFragment and index
 * 1 is a Flutter-backed ShopTrendsFragment. selectTab switches the page and the tab styling. When
 * the trends tab is selected, it also stores the time per shopId, which updateDotVisibility uses
 * to show the red dot only after more than a day. The home fragment's callback supplies the
 * customer service URL and shop info. The service button and the tracking events read these
 * values.
 */
package com.dorsavex.modules.shop.home.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dorsavex.m.app.client.api.resp.Api_NodeSHOP_ShopInfo;
import com.dorsavex.modules.shop.R;
import com.milania.common.base.BaseActivity;
import com.milania.common.base.BaseFragment;
import com.milania.common.utils.SAStat;
import com.milania.common.widgets.CustomViewPager;
import com.milania.common.widgets.viewpager.TabFragmentPagerAdapter;
import com.milania.module.flutterlib.page.FlutterRouteOptions;
import com.milania.module.flutterlib.page.HybridFlutterFragment;
import com.milania.navigator.Navigator;
import com.milania.utils.DateUtil;
import com.milania.utils.MmkvStore;
import com.milania.utils.StringUtils;

import io.flutter.embedding.android.FlutterView;

import java.util.ArrayList;
import java.util.List;

public class ShopHomeActivity extends BaseActivity {

    private ImageView storeIcon;
    private TextView storeTab;
    private ImageView trendIcon;
    private TextView storeTrendTab;
    private View storeLayout;
    private View trendLayout;
    private LinearLayout customServiceLayout;
    private ImageView customServiceIcon;
    private TextView customServiceText;


    private View dotView;
    private CustomViewPager viewPager;
    /**
     * The list order gives the pager indices used by selectTab: home first, trends second.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    public int shopId;
    public String shopName;
    public String sourcePage;
    /**
     * Starts empty, so the service button does nothing until onShopInfoLoaded delivers a URL.
     */
    private String serviceUrl = "";
    private Api_NodeSHOP_ShopInfo shopInfo;

    private void updateDotVisibility() {
        // The key includes shopId, so each shop has its own last-click time. The default is 0, so
        // a shop whose trends tab was never selected always shows the dot.
        long lastClickTime = MmkvStore.getLong("SHOP_TREND_TAB_CLICK_TIME_KEY_"+shopId,0L);
        // 24*60*60*1000 = 86,400,000 ms. A click 25 hours ago shows the dot; one 23 hours ago
        // hides it.
        if(DateUtil.getCurrentTime() - lastClickTime > 24*60*60*1000){
            dotView.setVisibility(View.VISIBLE);
        }else{
            dotView.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        viewPager = (CustomViewPager) findViewById(R.id.view_pager);
        storeTab = (TextView) findViewById(R.id.tv_store);
        storeTrendTab = (TextView) findViewById(R.id.tv_store_trend);
        storeIcon = (ImageView) findViewById(R.id.iv_store);
        trendIcon = (ImageView) findViewById(R.id.iv_store_trend);
        storeLayout = findViewById(R.id.ll_store);
        trendLayout = findViewById(R.id.fl_store_trend);
        dotView = findViewById(R.id.dot_view);
        customServiceLayout = (LinearLayout) findViewById(R.id.ll_custom_service);
        customServiceIcon = (ImageView) findViewById(R.id.iv_custom_service);
        customServiceText = (TextView) findViewById(R.id.tv_cutstom_service);
    }

    public void selectTab(boolean selectHome) {
        // Clearing both icons first means each branch sets them fresh, whichever tab was showing
        // before.
        storeIcon.setImageResource(0);
        trendIcon.setImageResource(0);

        if (selectHome) {
            viewPager.setCurrentItem(0, false);
            storeIcon.setImageResource(R.mipmap.yit_shop_icon_store_selected);
            trendIcon.setImageResource(R.mipmap.yit_shop_icon_trends);

            storeTab.setTextColor(0xffC13B38);
            storeTrendTab.setTextColor(0xff666666);
        } else {
            // setCurrentItem needs the adapter set in onCreate first. The false flag switches
            // without a page animation.
            viewPager.setCurrentItem(1, false);
            storeIcon.setImageResource(R.mipmap.yit_shop_icon_store);
            trendIcon.setImageResource(R.mipmap.yit_shop_icon_trends_selected);

            storeTab.setTextColor(0xff666666);
            storeTrendTab.setTextColor(0xffC13B38);

            // Storing the time here is what later keeps updateDotVisibility from showing the dot
            // for the next day.
            MmkvStore.putLong("SHOP_TREND_TAB_CLICK_TIME_KEY_"+shopId,DateUtil.getCurrentTime());
            dotView.setVisibility(View.GONE);

        }
    }

    @Override
    protected void setupPage() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yit_shop_home_tab_activity);

        // Runs after setContentView, because the lookups need the inflated layout. Every later
        // step in onCreate uses the views found here.
        initViews();

        ShopHomeFragment shopHomeV2 = ShopHomeFragment.Companion.newInstance(shopId,shopName);
        shopHomeV2.setCurrentPageUrl(getCurrentPageUrl());
        shopHomeV2.setCallback(new ShopHomeFragment.Callback() {
            @Override
            public void onShopInfoLoaded(String url, Api_NodeSHOP_ShopInfo shopInfo) {
                // serviceUrl and shopInfo are read later by the service click handler and
                // buildServiceEventMore. The service label is restyled here and a view event is
                // tracked.
                serviceUrl = url;
                ShopHomeActivity.this.shopInfo = shopInfo;
                customServiceText.setText(getString(R.string.yit_shop_service));
                customServiceText.setTextColor(ContextCompat.getColor(ShopHomeActivity.this, R.color.color_666666));
                customServiceIcon.setImageResource(R.mipmap.yit_shop_icon_service_unselected);
                SAStat.trackView(activity, "e_message_view", buildServiceEventMore(getString(R.string.yit_shop_service)));

            }
        });
        fragments.add(shopHomeV2);


        HybridFlutterFragment.Builder<ShopTrendsFragment.Builder> flutterFragment = new ShopTrendsFragment.Builder();
        flutterFragment.renderMode(FlutterView.RenderMode.texture);
        // The trends page is a Flutter route whose URL carries this shopId. It renders to a
        // texture so it can sit inside the pager.
        FlutterRouteOptions.Builder builder = new FlutterRouteOptions.Builder("https://h5app.example/store/store_home_new?shopId=" + shopId);
        flutterFragment.routeOptions(builder.build());
        ShopTrendsFragment shopTrendsFragment = (ShopTrendsFragment)flutterFragment.build();
        shopTrendsFragment.setCurrentPageUrl(getCurrentPageUrl());

        fragments.add(shopTrendsFragment);
        // With swiping off, pages change only through selectTab.
        viewPager.setCanScroll(false);
        viewPager.setAdapter(new TabFragmentPagerAdapter(activity.getSupportFragmentManager(), fragments));

        // A blank sourcePage or "SHOP_HOME" opens the home tab; any other value opens trends.
        selectTab(StringUtils.isBlank(sourcePage) || "SHOP_HOME".equals(sourcePage));

        storeLayout.setOnClickListener(v -> {
            selectTab(true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        trendLayout.setOnClickListener(v -> {
            selectTab(false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        customServiceLayout.setOnClickListener(v -> {
            // Before the shop info arrives, a tap only records the autotrack click; no event is
            // tracked and nothing opens.
            if(!TextUtils.isEmpty(serviceUrl)){
                SAStat.trackClick(activity, "e_message_click", buildServiceEventMore(getString(R.string.yit_shop_service)));
                Navigator.newRequest(serviceUrl, new String[0]).open(v.getContext());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Runs last, after selectTab. If trends was just selected, the time stored there is only
        // milliseconds old, so the dot stays hidden.
        updateDotVisibility();
    }

    /**
     * The label is always included. event_shop_id is added only once shopInfo has loaded with a
     * nonzero shopId, so early events omit it.
     */
    private SAStat.EventMore buildServiceEventMore(String text){
        SAStat.EventMore eventMore = SAStat.EventMore.build();
        eventMore.putKv("event_text_label",text);
        if(shopInfo == null){
            return eventMore;
        }
        if(shopInfo.shopId == 0){
            return eventMore;
        }
        eventMore.putKv("event_shop_id",String.valueOf(shopInfo.shopId));
        return eventMore;
    }
}
