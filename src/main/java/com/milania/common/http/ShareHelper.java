/*
 * Loads a page's share configuration through the ShareDialogLauncher bridge service and opens the
 * share UI for it. fetchPageConfig reports to a ConfigCallback, which gets null on a blank id or a
 * failure, and optionally to a FacadeCallback. bindShareView uses it to show or hide a view and
 * wire the view's click to showShare. showShare takes one of three paths: navigate to a direct
 * link, show a share code, or open the share dialog. The dialog is either a fragment shown through
 * the launcher or an H5 page, chosen by a remote config flag, and the caller's ShareCallback is
 * stored in ShareCallbackRegistry under a fixed key.
 */
package com.milania.common.http;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonSyntaxException;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dorsavex.m.app.client.api.resp.Api_SHARE_PageConfig;
import com.dorsavex.m.app.client.api.resp.Api_SHARE_ShareInfo;
import com.dorsavex.m.app.client.api.resp.Api_SHARE_ShareSettingV3;
import com.dorsavex.m.app.client.facade.FacadeCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.milania.common.callback.ShareDialogLauncher;
import com.milania.common.utils.ToastUtils;
import com.milania.config.YitConfig;
import com.milania.navigator.Navigator;
import com.milania.navigator.Postcard;
import com.milania.navigator.data.ResultListener;
import com.milania.navigator.interceptor.MonkeyBanInterceptor;
import com.milania.utils.GsonUtil;
import com.milania.utils.StringUtils;
import com.milania.yitbridge.BridgeHelper;

public class ShareHelper {

    public static void loadPageConfig(String pageId, final ConfigCallback configCallback) {
        // Passes no FacadeCallback, so only configCallback hears the result.
        fetchPageConfig(pageId, configCallback, null);
    }

    /**
     * 请使用 {@link #loadPageConfig(String,ConfigCallback)} 替代
     */
    @Deprecated
    public static void loadPageConfigLegacy(String pageId, final ConfigCallback configCallback) {
        loadPageConfig(pageId, configCallback);
    }

    public static void fetchPageConfig(String pageId,
                                       final ConfigCallback configCallback,
                                       final FacadeCallback<Api_SHARE_PageConfig> facadeCallback) {
        // A blank id reports null at once, without asking the service and without calling the
        // FacadeCallback.
        if (StringUtils.isBlank(pageId)) {
            if (configCallback != null) configCallback.onConfigLoaded(null);
            return;
        }

        // When no launcher service is registered, neither callback is called, so a caller waiting
        // on onConfigLoaded gets no answer.
        ShareDialogLauncher dialogLauncher = BridgeHelper.getService(ShareDialogLauncher.class);
        if (dialogLauncher != null) {
            dialogLauncher.fetchSharePageConfig(pageId, new FacadeCallback<Api_SHARE_PageConfig>() {
                @Override
                public void onSuccess(Api_SHARE_PageConfig data) {
                    // ConfigCallback is told before the FacadeCallback. On failure it gets null
                    // while the FacadeCallback gets the message.
                    if (configCallback != null) configCallback.onConfigLoaded(data);
                    if (facadeCallback != null) {
                        facadeCallback.onSuccess(data);
                    }
                }

                @Override
                public void onFailed(SimpleMsg msg) {
                    if (configCallback != null) configCallback.onConfigLoaded(null);
                    if (facadeCallback != null) {
                        facadeCallback.onFailed(msg);
                    }
                }
            });
        }
    }

    public interface ConfigCallback {
        public void onConfigLoaded(@Nullable Api_SHARE_PageConfig pageConfig);
    }

    public static void bindShareView(String pageId, View shareView) {
        // By default the view is hidden but keeps its layout space when no config arrives.
        bindShareView(pageId, shareView, View.INVISIBLE);
    }

    public static void bindShareView(String pageId, final View shareView, final int visibilityWhenNoConfig) {
        bindShareView(pageId, shareView, visibilityWhenNoConfig, null);
    }

    public static void bindShareView(String pageId, final View shareView, final int visibilityWhenNoConfig, final ShareCallbackRegistry.ShareCallback shareCallback) {
        // A null view returns before any request is made.
        if (shareView == null) return;
        fetchPageConfig(pageId, new ConfigCallback() {
            @Override
            public void onConfigLoaded(@Nullable final Api_SHARE_PageConfig pageConfig) {
                // Null covers both a blank page id and a failed request. The view then takes the
                // given visibility and gets no click listener.
                if (pageConfig == null) {
                    shareView.setVisibility(visibilityWhenNoConfig);
                } else {
                    shareView.setVisibility(View.VISIBLE);
                    shareView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Uses the config captured at load time and the clicked view's
                            // context. closeAfterLaunch defaults to false.
                            showShare(v.getContext(), pageConfig, shareCallback);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
            }
        }, null);
    }

    /**
     * Turns page-config JSON into share-setting JSON and falls back to the input. If parsing
     * throws JsonSyntaxException, resultJson stays empty and the original string is returned. A
     * parse that yields null, such as for empty input, returns the input at once.
     */
    public static String convertPageConfigJson(String jsonStr) {
        String resultJson = "";
        try {
            Api_SHARE_PageConfig pageConfig = GsonUtil.getGsonClient().fromJson(jsonStr, Api_SHARE_PageConfig.class);
            if (pageConfig == null) {
                return jsonStr;
            }
            Api_SHARE_ShareSettingV3 shareSettingV3 = toShareSettingV3(pageConfig);
            resultJson = GsonUtil.getGsonClient().toJson(shareSettingV3);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return !TextUtils.isEmpty(resultJson) ? resultJson : jsonStr;
    }

    /**
     * Copies the page id and action list, then copies the share fields only when shareInfo is
     * present. Without shareInfo, the channel, URL and code fields keep their defaults. The lists
     * are assigned by reference, and a null pageConfig throws.
     */
    public static Api_SHARE_ShareSettingV3 toShareSettingV3(Api_SHARE_PageConfig pageConfig) {
        Api_SHARE_ShareSettingV3 shareSettingV3 = new Api_SHARE_ShareSettingV3();
        shareSettingV3.pageId = pageConfig.pageId;
        shareSettingV3.actionList = pageConfig.actionList;
        Api_SHARE_ShareInfo shareInfo = pageConfig.shareInfo;
        if (shareInfo != null) {
            shareSettingV3.channelList = shareInfo.channelList;
            shareSettingV3.directShare = shareInfo.directShare;
            shareSettingV3.h5Url = shareInfo.h5Url;
            shareSettingV3.reportInfo = shareInfo.reportInfo;
            shareSettingV3.sharerInfo = shareInfo.sharerInfo;
            shareSettingV3.shareCode = shareInfo.shareCode;
            shareSettingV3.status = shareInfo.status;
            shareSettingV3.weiboContent = shareInfo.weiboContent;
            shareSettingV3.xcxUrl = shareInfo.xcxUrl;
            shareSettingV3.xcxWithShareTickets = shareInfo.xcxWithShareTickets;
            shareSettingV3.directLinkUrl = shareInfo.directLinkUrl;
        }
        return shareSettingV3;
    }

    public static void showShare(Context context, Api_SHARE_PageConfig shareConfig,
                                 ShareCallbackRegistry.ShareCallback callback) {
        showShare(context, shareConfig, callback, false);
    }

    /**
     * 分享
     *
     * @param closeAfterLaunch 分享页对应的二级页面跳转后, 关闭该分享页
     */
    public static void showShare(Context context, Api_SHARE_PageConfig shareConfig,
                                 ShareCallbackRegistry.ShareCallback callback, boolean closeAfterLaunch) {
        // When the monkey interceptor is enabled and banning, this returns silently with no toast.
        if (MonkeyBanInterceptor.isMonkeyEnabled() && MonkeyBanInterceptor.isBanned()) {
            return;
        }

        if (context == null) {
            ToastUtils.showToastApp("分享失败");
            return;
        }

        // A missing config or shareInfo shows a toast and stops before any screen opens.
        if (shareConfig == null || shareConfig.shareInfo == null) {
            ToastUtils.showToastApp("缺少分享信息");
            return;
        }
        // Exceptions from the direct-link and share-code branches show a failure toast and stop.
        // The dialog paths below sit outside this try.
        try {
            String directLinkUrl = shareConfig.shareInfo.directLinkUrl;
            if (!StringUtils.isBlank(directLinkUrl)) {
                //配置了直达链接时，直接跳转对应地址
                Navigator.newRequest(directLinkUrl).navigate(context);
                return;
            }
            // directShare equal to 1 skips the dialog and shows the share code serialized to JSON.
            // Any other value falls through to the dialog.
            if (shareConfig.shareInfo.directShare == 1) {
                if (shareConfig.shareInfo.shareCode == null) {
                    ToastUtils.showToastApp("缺少分享信息");
                    return;
                }
                showShareCode(context, GsonUtil.toJson(shareConfig.shareInfo.shareCode), callback);
                return;
            }
        } catch (Exception e) {
            ToastUtils.showToastApp("分享失败");
            return;
        }
        // Remote config text picks the path: true shows a fragment dialog through the launcher,
        // false opens an H5 page.
        boolean mShowShareType = StringUtils.toBoolean(YitConfig.getConfig(YitConfig.Type.TEXT, "share_dialog_type_is_fragment").getContent());
        String jsonShareConfigInfo = GsonUtil.toJson(shareConfig);
        if (mShowShareType) {
            ShareDialogLauncher dialogLauncher = BridgeHelper.getService(ShareDialogLauncher.class);
            if (dialogLauncher != null) {
                // Registered before the dialog opens, replacing any earlier callback under the
                // same key.
                ShareCallbackRegistry.registerCallback("SHARE_ACTIVITY", callback);
                // The context is cast to AppCompatActivity, so a context of any other kind throws
                // ClassCastException here.
                dialogLauncher.showShareToggle((AppCompatActivity) context, jsonShareConfigInfo, closeAfterLaunch);
            }
        } else {
            Postcard postcard = Navigator.newRequest("https://h5app.shop.example/apponly_share.html");
            postcard.withShared("sharePageConfigJson", jsonShareConfigInfo);
            postcard.withBoolean("mCloseSharePageAfterLaunch", closeAfterLaunch);
            postcard.withAnim(0, 0);
            // On this H5 path the callback is registered only when the navigator reports onFinish,
            // not before the page opens.
            postcard.navigateWithCallback(context, new ResultListener() {
                @Override
                public void onFinish() {
                    ShareCallbackRegistry.registerCallback("SHARE_ACTIVITY", callback);
                }

                @Override
                public void onMessage(String message) {
                }
            });
        }
    }

    public static void showShareCode(Context context, String jsonShareCodeInfo, ShareCallbackRegistry.ShareCallback callback) {
        showShareCode(context, jsonShareCodeInfo, callback, false);
    }

    /**
     * 显示指定的分享码
     *
     * @param jsonShareCodeInfo Api_SHARE_ShareCodeV3 对象的json字符串
     */
    public static void showShareCode(Context context, String jsonShareCodeInfo, ShareCallbackRegistry.ShareCallback callback, boolean closeAfterLaunch) {
        // Blank JSON shows a toast and stops.
        if (StringUtils.isBlank(jsonShareCodeInfo)) {
            ToastUtils.showToastApp("缺少分享信息");
            return;
        }

        // Uses the same remote switch as showShare. The registry key differs, so share-code
        // callbacks and page-share callbacks do not overwrite each other.
        boolean mShowShareType = StringUtils.toBoolean(YitConfig.getConfig(YitConfig.Type.TEXT, "share_dialog_type_is_fragment").getContent());
        if (mShowShareType) {
            ShareDialogLauncher dialogLauncher = BridgeHelper.getService(ShareDialogLauncher.class);
            if (dialogLauncher != null) {
                ShareCallbackRegistry.registerCallback("SHARE_CODE_ACTIVITY", callback);
                dialogLauncher.showShareWithOption((AppCompatActivity) context, jsonShareCodeInfo, null, closeAfterLaunch);
            }
        } else {
            Postcard postcard = Navigator.newRequest("https://h5app.shop.example/apponly_share_code.html");
            postcard.withString("mJsonShareCodeInfo", jsonShareCodeInfo);
            postcard.withBoolean("mCloseSharePageAfterLaunch", closeAfterLaunch);
            postcard.withAnim(0, 0);
            postcard.navigateWithCallback(context, new ResultListener() {
                @Override
                public void onFinish() {
                    ShareCallbackRegistry.registerCallback("SHARE_CODE_ACTIVITY", callback);
                }

                @Override
                public void onMessage(String message) {
                }
            });
        }
    }
}
