/*
 * Shows a slide-up picker for province, city and district, with one ViewPager page per level and a
 * tab strip above it. onCreate sets up views and animations, parses any initial selection from
 * jsonStr, and fetches the region tree through MineFacade. The result goes to the handler, which
 * calls showCities on the root. Each showCities call trims the pages and the selected list back to
 * the given region's level, adds a page listing its children and refreshes the tabs. CityAdapter
 * calls it back on each tap and calls submitResult at the final level, and finish plays the
 * slide-out before really closing.
 */
package com.dorsavex.lib.modules.mine.address;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorsavex.lib.modules.mine.R;
import com.dorsavex.lib.modules.mine.adapter.MPagerAdapter;
import com.dorsavex.lib.modules.mine.facade.MineFacade;
import com.dorsavex.lib.modules.mine.model.Region;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.milania.common.base.TransparentActivity;
import com.milania.common.utils.ToastUtils;
import com.milania.common.widgets.CustomViewPager;
import com.milania.common.widgets.LoadingView;
import com.milania.common.widgets.TabBtnsView;
import com.milania.common.widgets.YitIconTextView;
import com.milania.utils.Logger;
import com.milania.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressProvinceActivity extends TransparentActivity implements View.OnClickListener {
    /**
     * Initial selection parsed from jsonStr, read by showCities through the keys region_id,
     * city_id and district_text; it is set to null once a level has no value or the district has
     * been matched, which stops further preselection.
     */
    public JSONObject init;

    /**
     * 选中的省市区
     */
    public List<Region> selected = new ArrayList<>();
    private LinearLayout ll_main;
    private LinearLayout ll_blank;
    private TextView tv_title;
    private TabBtnsView wgt_tabbtns;
    private YitIconTextView wgt_back;
    private CustomViewPager vp_main;
    private LoadingView wgt_loading;

    Animation animIn;
    Animation animOut;
    /**
     * Set when the slide-in animation starts; loadRegions uses it to work out how much of that
     * animation is still left.
     */
    long startTime;
    private LayoutInflater inflater;
    /**
     * One page per level, in order: index 0 lists the root's children and index i lists the
     * children of selected region i-1.
     */
    private List<View> views = new ArrayList<View>();
    /**
     * Passed to parseInitJson in onCreate; while it is null or blank, no row is preselected.
     */
    String jsonStr;
    /**
     * CityAdapter compares this with "2"; when equal, picking a city submits at once without
     * asking for a district.
     */
    public String source;

    /**
     * 子视图的适配器
     */
    private MPagerAdapter adapter;

    /**
     * TabBtn切换监听器
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Keeps the tab strip in step when the user swipes the pager; the tab listener does the
         * reverse, and this listener is detached while the tab strip animates.
         */
        @Override
        public void onPageSelected(int position) {
            wgt_tabbtns.setCurrentTab(position, true);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    }

    /**
     * Set once the slide-out has started, so repeated finish calls, such as back presses during
     * the animation, don't restart it.
     */
    boolean exit;

    /**
     * The first call starts the slide-out on ll_main; animOut's end listener calls finish again,
     * and because hasEnded is then true the activity really closes, with a hold transition so no
     * system animation plays on top.
     */
    @Override
    public void finish() {
        if (animOut.hasEnded()) {
            super.finish();
            if (ll_blank != null) {
                ll_blank.setVisibility(View.GONE);
            }
            overridePendingTransition(R.anim.hold, R.anim.hold);
        } else {
            if (!exit) {
                ll_main.startAnimation(animOut);
                exit = true;
            }
        }
    }

    /**
     * Both the back icon and the blank area outside the panel dismiss the picker through the
     * animated finish.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.wgt_back || view.getId() == R.id.ll_blank) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_province);

        // initViews must run first because the load callbacks use wgt_loading and animIn, and init
        // is parsed before the load so it is ready when the first page is built.
        initViews();
        parseInitJson(jsonStr);
        loadRegions();
    }

    /**
     * 初始化 UI
     */
    void initViews() {
        inflater = LayoutInflater.from(context);
        ll_main = (LinearLayout) findViewById(R.id.ll_main);
        ll_blank = (LinearLayout) findViewById(R.id.ll_blank);
        ll_blank.setOnClickListener(this);
        wgt_loading = (LoadingView) findViewById(R.id.wgt_loading);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("请选择所在区域");

        wgt_tabbtns = (TabBtnsView) findViewById(R.id.wgt_tabbtns);
        wgt_tabbtns.setOnTabCheckedListener(new TabBtnsView.OnTabCheckedListener() {
            @Override
            public void onTabChecked(int index) {

                vp_main.setCurrentItem(index);
            }
        });

        // While the tab strip animates to a new tab, swiping is disabled and the page listener
        // removed, so pager changes caused by the tab can't call setCurrentTab back into the
        // running animation; both are restored when it ends.
        wgt_tabbtns.setOnAnimationListener(new TabBtnsView.OnTabAnimationListener() {

            @Override
            public void onAnimationEnd() {
                vp_main.setCanScroll(true);
                vp_main.setOnPageChangeListener(new PageChangeListener());

            }

            @Override
            public void onAnimationStart() {
                vp_main.setCanScroll(false);
                vp_main.setOnPageChangeListener(null);

            }
        });
        wgt_back = (YitIconTextView) findViewById(R.id.wgt_back);
        wgt_back.setOnClickListener(this);


        vp_main = (CustomViewPager) findViewById(R.id.vp_main);
        // wgt_loading switches between its loading or error state and this pager.
        wgt_loading.setDataView(vp_main);
        // The adapter starts over the empty views list; showCities replaces it with a new one each
        // time pages change.
        adapter = new MPagerAdapter(views);
        vp_main.setAdapter(adapter);

        // 滑动事件监听
        vp_main.setOnPageChangeListener(new PageChangeListener());

        animIn = AnimationUtils.loadAnimation(context, R.anim.slide_bottom_in);
        animOut = AnimationUtils.loadAnimation(context, R.anim.slide_bottom_out);
        // Keeps ll_main at its slid-out position after the animation, so it doesn't jump back into
        // view before the activity closes.
        animOut.setFillAfter(true);
        animIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                startTime = System.currentTimeMillis();
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Second finish call, which now sees hasEnded and closes the activity.
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ll_main.startAnimation(animIn);
    }


    /**
     * 获取省市区数据
     */
    void loadRegions() {
        // Fetches the whole region tree; the result is never shown before the slide-in finishes,
        // so the first page doesn't appear mid-animation.
        MineFacade.getProvinceCityDataAsync(new EmptyCallback<Region>() {

            @Override
            public void onStart() {
                wgt_loading.showLoading();
            }

            @Override
            public void onSuccess(final Region region) {
                if (animIn.hasEnded()) {
                    if (region != null) {
                        // Message 1 carries the root region to the handler; message 0 means no
                        // data and closes the picker.
                        handler.obtainMessage(1, region).sendToTarget();
                    } else {
                        handler.obtainMessage(0).sendToTarget();
                    }
                } else {
                    // The delay is the slide-in time still left: for example, a 300 ms animation
                    // that started 120 ms ago gives a 180 ms delay.
                    long now = System.currentTimeMillis();
                    long duration = now - startTime;
                    // 等进入动画播完再展示数据
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (region != null) {
                                handler.obtainMessage(1, region).sendToTarget();
                            } else {
                                handler.obtainMessage(0).sendToTarget();
                            }
                        }
                    }, animIn.getDuration() - duration);
                }
            }

            @Override
            public void onFailed(SimpleMsg errorMsg) {
                // The error is shown as a toast and the picker closes without setting a result.
                ToastUtils.showToast(context, errorMsg.getMessage());
                finish();
            }
        });


    }

    /**
     * 返回选中的省市区
     */
    public void submitResult() {
        // Writes one id/text pair per selected level, so a city-level pick from source "2" returns
        // only region and city keys; the JSON string goes back as the "ssqjson" extra with
        // RESULT_OK, then the animated finish runs. If anything throws, the trace is printed and
        // no result is set.
        try {
            JSONObject json = new JSONObject();
            if (selected.size() > 0) {
                json.put("region_id", selected.get(0).getId());
                json.put("region_text", selected.get(0).getName());
            }
            if (selected.size() > 1) {
                json.put("city_id", selected.get(1).getId());
                json.put("city_text", selected.get(1).getName());
            }
            if (selected.size() > 2) {
                json.put("district_text", selected.get(2).getName());
                json.put("district_id", selected.get(2).getId());
            }

            Intent intent = new Intent().putExtra("ssqjson", json.toString());
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Receives results posted by loadRegions and showCities: message 0 shows an error and closes,
     * and message 1 shows the pager and builds the first page from the root; any exception in that
     * step is turned into message 0.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:
                    wgt_loading.showError("获取城市出错", null);
                    finish();
                    break;
                case 1:
                    try {
                        wgt_loading.showDataView();
                        Region region = (Region) msg.obj;
                        showCities(region);
                    } catch (Exception e) {
                        Logger.reportException("", e);
                        e.printStackTrace();
                        handler.obtainMessage(0).sendToTarget();
                    }
                    break;
            }
        }
    };

    /**
     * 刷新Tab标签
     */
    void refreshTabs() {
        // Up to four tab labels, one per selected region; slots with no selection stay null.
        String[] arr = new String[4];
        for (int i = 0; i < 4; i++) {
            if (i < selected.size()) {
                arr[i] = selected.get(i).getName();
            }
        }

        // With fewer than three selections, the next slot becomes "请选择" and is made current; for
        // example, one province gives [province, "请选择", null, null] with tab 1 current. With
        // three, the district tab at index 2 stays current.
        int index = selected.size() - 1;
        if (selected.size() < 3) {
            index = selected.size();
            arr[index] = "请选择";
        }
        wgt_tabbtns.setData(arr);
        wgt_tabbtns.setCurrentTab(index, true);
    }

    /**
     * 展示城市列表
     *
     * @param region 选中的父级城市
     */
    public void showCities(final Region region) {

        // Guards posted calls, such as the drill-down runnables and handler messages, that may
        // arrive after the activity is destroyed.
        if (isDestroyed())
            return;
        try {
            // The region's level decides what is kept: for type t, pages after index t-2 and
            // selections from index t-2 onward are dropped. For example, tapping a city (type 3)
            // gives idx 1, so pages 0 and 1 remain and only the province stays selected before the
            // city is appended; a type below 2 clears both lists.
            int idx = region.getType() - 2;
            //清除滚动条后面的
            for (int i = views.size() - 1; i > idx; i--) {
                if (i >= 0 && i < views.size()) {
                    views.remove(i);
                }
            }

            for (int i = selected.size() - 1; i >= idx; i--) {
                if (i >= 0 && i < selected.size()) {
                    selected.remove(i);
                }
            }

            // Only regions of type 2 and up are recorded as choices, so a root of lower type never
            // enters selected.
            if (region.getType() >= 2) {
                selected.add(region);
            }

            refreshTabs();
            List<Region> list = region.getCities();
            // A region with no children adds no page, as with a district, although the selection
            // and tabs have already been updated.
            if (StringUtils.isEmpty(list)) {
                return;
            }

            List<Region> vallist = new ArrayList<Region>();

            int position = 0;

            for (int i = 0; i < list.size(); i++) {
                final Region city = list.get(i);
                // Preselection matches each child against init: by id for types 2 and 3, and by
                // name for type 4.
                if (init != null) {
                    int _region = StringUtils.toInt(init.optString("region_id"));
                    int _city = StringUtils.toInt(init.optString("city_id"));

                    String _district = init.optString("district_text");
                    if (city.getType() == 2) {
                        // A missing or zero id ends preselection for every later level.
                        if (_region == 0) {
                            init = null;
                        } else if (city.getId() == _region) {
                            city.setChecked(true);
                            // The call is posted rather than made directly so this page is added
                            // first and the child's page lands after it; the posted call then
                            // repeats the matching one level down.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showCities(city);
                                }
                            }, 0);

                            // Row the new list scrolls to, so the preselected entry is visible.
                            position = i;
                        }
                    } else if (city.getType() == 3) {
                        if (_city == 0) {
                            init = null;
                        } else if (_city == city.getId()) {
                            city.setChecked(true);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showCities(city);
                                }
                            }, 0);

                            position = i;
                        }
                    } else if (city.getType() == 4) {
                        if (StringUtils.isBlank(_district)) {
                            init = null;
                        } else if (_district.equals(city.getName())) {
                            city.setChecked(true);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showCities(city);
                                }
                            }, 0);

                            // The district is the last level, so preselection stops here.
                            init = null;
                            position = i;
                        }
                    }
                }
                vallist.add(city);
            }
            View layout = inflater.inflate(R.layout.item_vpcity, null);
            ListView lv_list = (ListView) layout.findViewById(R.id.lv_list);
            lv_list.setDivider(null);
            lv_list.setAdapter(new CityAdapter(context, vallist));
            lv_list.setSelection(position);
            views.add(layout);


            // A new adapter is set so the pager rebuilds after pages were removed, then the pager
            // moves to the newly added last page.
            vp_main.setAdapter(new MPagerAdapter(views));
            vp_main.setCurrentItem(views.size() - 1);
        } catch (Exception e) {
            // Any failure while building a page is reported and closes the picker through message
            // 0.
            handler.obtainMessage(0).sendToTarget();
            Logger.reportException("", e);
        }

    }

    /**
     * 解析初始选中的省市区
     */
    void parseInitJson(String jsonStr) {
        // A blank string leaves init null, and malformed JSON is logged and also leaves it null,
        // so the picker simply starts at the top level.
        if (!StringUtils.isBlank(jsonStr)) {
            try {
                init = new JSONObject(jsonStr);
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.reportException("", e);
            }
        }
    }


}
