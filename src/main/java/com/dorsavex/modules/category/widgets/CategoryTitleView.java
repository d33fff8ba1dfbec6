/*
 * Builds the category screen's title bar from an inflated layout with a search field and a QR scan
 * button. The scan button asks for camera and vibrate permissions and, once the camera is granted,
 * opens the QR page. The search field shows placeholder text, can be refilled with a default
 * search word loaded from a bridged service, and opens the search page when tapped. A loaded word
 * is also saved to the key-value store through setFirstHotWords. loadHotWords must be called after
 * construction, because it writes to searchView, which init sets.
 */
package com.dorsavex.modules.category.widgets;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dorsavex.m.app.client.api.resp.Api_SEARCH_DefaultSearchWord;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.modules.category.R;
import com.milania.common.callback.SearchWordLoader;
import com.milania.common.utils.ToastUtils;
import com.milania.common.widgets.YitIconTextView;
import com.milania.navigator.Navigator;
import com.milania.navigator.Postcard;
import com.milania.utils.MmkvStore;
import com.milania.utils.StringUtils;
import com.milania.yitbridge.BridgeHelper;
import com.milania.yitbridge.YitBridgeTrojan;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class CategoryTitleView extends RelativeLayout {

    private YitIconTextView searchView;

    private YitIconTextView qrScanView;

    public CategoryTitleView(Context context) {
        this(context, null);
    }

    public CategoryTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The layout is inflated without a parent and added afterwards, so layout parameters on its
     * XML root are not applied and the child gets RelativeLayout's default parameters. bindSearch
     * must run after inflation because it looks up searchView in this root.
     */
    private void init() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.yit_category_titlebar, null, false);
        addView(rootView);
        bindQrScan(rootView);
        bindSearch(rootView);
    }

    /**
     * A null word or a blank name leaves the stored value unchanged. Otherwise the serialized word
     * replaces whatever was stored under "firstHotWords_V2".
     */
    public void setFirstHotWords(Api_SEARCH_DefaultSearchWord defaultSearchWord) {
        if (defaultSearchWord == null || StringUtils.isBlank(defaultSearchWord.name)) {
            return;
        }
        MmkvStore.putString("firstHotWords_V2", defaultSearchWord.serialize().toString());
    }

    /**
     * The Disposable returned by subscribe is discarded, which is what the CheckResult suppression
     * covers.
     */
    @SuppressLint("CheckResult")
    private void bindQrScan(View rootView) {
        qrScanView = rootView.findViewById(R.id.iv_open_qr);
        qrScanView.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Permissions are requested only when the clicked view's context is an Activity.
                // In any other context the click is just tracked.
                if (v.getContext() instanceof Activity) {
                    RxPermissions permissionRequester = new RxPermissions((Activity) v.getContext());
                    // requestEach emits one result for each permission requested. Only the CAMERA
                    // result is acted on, so the VIBRATE result never affects the flow.
                    permissionRequester.requestEach(Manifest.permission.CAMERA, Manifest.permission.VIBRATE)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) throws Exception {
                                    if (Manifest.permission.CAMERA.equals(permission.name)) {
                                        if (!permission.granted) {
                                            ToastUtils.showToast(YitBridgeTrojan.getApplicationContext(), "请打开相机权限");
                                        } else {
                                            Navigator.newRequest("https://h5app.store.example/apponly_qr.html", new String[0]).navigate(getContext());
                                        }
                                    }
                                }
                            });
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Does nothing when no SearchWordLoader service is registered. Only a successful result with a
     * non-blank name replaces the placeholder and gets saved.
     */
    public void loadHotWords(){
        SearchWordLoader wordLoader = BridgeHelper.getService(SearchWordLoader.class);
        if(wordLoader != null){
            wordLoader.loadDefaultSearchWord(new EmptyCallback<Api_SEARCH_DefaultSearchWord>() {
                @Override
                public void onSuccess(Api_SEARCH_DefaultSearchWord defaultSearchWord) {
                    if (defaultSearchWord == null || StringUtils.isBlank(defaultSearchWord.name)) {
                        return;
                    }
                    // Reuses the same icon prefix and string_concat resource as the placeholder
                    // text, so only the word after the prefix changes.
                    searchView.setText(CategoryTitleView.this.getContext().getString(R.string.string_concat, "\ue917   ", defaultSearchWord.name));
                    setFirstHotWords(defaultSearchWord);
                }
            });
        }
    }

    private void bindSearch(View rootView) {
        searchView = rootView.findViewById(R.id.wgt_search);
        searchView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        searchView.setTextColor(getResources().getColor(R.color.content_lightgray));
        searchView.setGravity(Gravity.CENTER);
        searchView.setSingleLine();
        searchView.setEllipsize(TextUtils.TruncateAt.END);
        // This placeholder stays until loadHotWords receives a non-blank default word.
        searchView.setText(getContext().getString(R.string.string_concat, "\ue917   ", "搜索一万件好东西"));
        searchView.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Postcard postcard = Navigator.newRequest("https://h5app.store.example/r/search", new String[0]);
                // The search page is opened with new_task set to false.
                postcard.withBoolean("new_task", false);
                postcard.navigate(v.getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

}
