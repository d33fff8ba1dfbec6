/*
 * Extends the JS bridge client for a YitWebView. It registers named JavaScript handlers that let
 * the page restyle the host title bar, go back, close, reload and store back-alert parameters, and
 * it overrides the page-lifecycle and URL-loading callbacks. The constructor resolves the hosting
 * BaseActivity from the bridge context and finds the title bar and loading view, so the handlers
 * and callbacks see either those views or null. Errors recorded by the legacy onReceivedError are
 * consumed in onPageFinished, which picks the loading-view state and notifies the Lifecycle2
 * callback. shouldOverrideUrlLoading decides for each URL whether to load it in this view or route
 * it through Navigator.
 */
package com.dorsavex.lib.browser.modules.x5web.c;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.dorsavex.lib.browser.modules.x5web.R;
import com.dorsavex.lib.browser.modules.x5web.activity.WebViewActivity;
import com.dorsavex.lib.browser.modules.x5web.bridge.AbstractJsHandler;
import com.dorsavex.lib.browser.modules.x5web.widgets.WebTitleBarView;
import com.dorsavex.lib.browser.modules.x5web.widgets.YitWebView;
import com.dorsavex.m.app.client.api.resp.Api_SHARE_PageConfig;
import com.dorsavex.m.app.client.facade.FacadeCallback;
import com.milania.common.base.BaseActivity;
import com.milania.common.callback.ResultCallback;
import com.milania.common.login.LoginCallbackHolder;
import com.milania.common.utils.LoginNavigator;
import com.milania.common.utils.PhoneDialUtils;
import com.milania.common.widgets.LoadingView;
import com.milania.navigator.Navigator;
import com.milania.navigator.Postcard;
import com.milania.navigator.data.RouteRequest;
import com.milania.navigator.util.NavigatorRegistry;
import com.milania.navigator.util.UrlUtil;
import com.milania.utils.Logger;
import com.milania.utils.StringUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import org.json.JSONObject;

public class YitWebClient extends JsBridgeClient {
    /**
     * Null when the bridge context is not a BaseActivity. Handlers use this field rather than the
     * activity argument they receive.
     */
    private BaseActivity activity;
    private Lifecycle2 loadCallback;
    private LoadingView loadingView;
    private WebTitleBarView titleBar;
    private FacadeCallback<Api_SHARE_PageConfig> pageConfigCallback;
    /**
     * Last code from the legacy onReceivedError, where 0 means no error. onPageFinished resets it
     * to 0, but only when a loading view exists.
     */
    private int errorCode;
    /**
     * Name of the web view this client loads into. Route case 2 compares it case-insensitively
     * with the URL's target name.
     */
    private String webName = "current";
    /**
     * Updated on page start only when the host is a WebViewActivity. Used to detect same-URL loads
     * and added to the error reports.
     */
    private String currentUrl = "";
    /**
     * Set by the yit_show_back_alert_callback handler and cleared on every page start, so one
     * page's alert parameters never carry over to the next.
     */
    public JSONObject backAlertParams;

    public YitWebClient(YitWebView webView) {
        super(webView, null);
        // activity must be assigned before initViews, because the title bar lookup goes through
        // it.
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
        initViews();
        registerJsHandlers();
    }

    /**
     * Each handler is keyed by the name the page calls through the bridge. Handlers read the title
     * bar and activity fields when they are invoked, not when they are registered.
     */
    private void registerJsHandlers() {
        registerHandler("yit_loading_dialog", new AbstractJsHandler() {
            @Override
            public void handle(BaseActivity activity, String functionName, Object data, ResultCallback callback) throws Exception {
                JSONObject jsonObject = WebUtil.parseJsonObject(data);
                // The call is ignored if the data does not parse or no title bar exists, even
                // though the action itself does not use the title bar.
                if (jsonObject == null || titleBar == null) {
                    return;
                }
                String action = jsonObject.optString("action");
                // Only "show" and "hide" do anything. Both target methods have empty bodies in
                // this class, so subclasses supply the behavior.
                if ("show".equals(action)) {
                    showLoading();
                } else if ("hide".equals(action)) {
                    fetchQueue();
                }
            }
        });
        registerHandler("yit_navgationbar_callback", new AbstractJsHandler() {
            @Override
            public void handle(BaseActivity activity, String functionName, Object data, ResultCallback callback) throws Exception {
                JSONObject jsonObject = WebUtil.parseJsonObject(data);
                if (jsonObject == null || titleBar == null) {
                    return;
                }

                // Restyling happens only when reloadStyle is exactly the string "true". The
                // right-button section further down runs either way.
                String str = jsonObject.optString("reloadStyle", "false");
                if ("true".equals(str)) {
                    String titleUrl = jsonObject.optString("titleUrl");
                    String title = jsonObject.optString("title", " ");
                    // A non-blank titleUrl takes precedence over the text title. The text defaults
                    // to a single space and is ellipsized at 13 characters.
                    if (!StringUtils.isBlank(titleUrl)) {
                        titleBar.setTitleUrl(titleUrl);
                    } else {
                        titleBar.setTitleText(StringUtils.ellipsize(title, 13));
                    }
                    String bgImageUrl = jsonObject.optString("bgImageUrl");
                    // Background precedence is image, then color, then white. The divider line
                    // shows only in the white fallback; for example, bgColor "#FF0000" with no
                    // image gives red with no line.
                    if (!StringUtils.isBlank(bgImageUrl)) {
                        titleBar.setBackgroundUrl(bgImageUrl);
                        titleBar.setLineVisible(false);
                    } else {
                        String bgColor = jsonObject.optString("bgColor");
                        if (!StringUtils.isBlank(bgColor)) {
                            titleBar.setBackgroundColor(bgColor);
                            titleBar.setLineVisible(false);
                        } else {
                            titleBar.setBackgroundColor("#FFFFFF");
                            titleBar.setLineVisible(true);
                        }
                    }

                    String textColor = jsonObject.optString("textColor");
                    if (!StringUtils.isBlank(textColor)) {
                        titleBar.setTextColor(textColor);
                    } else {
                        titleBar.setTextColor("#000000");
                    }

                    // "dark" selects dark status-bar text, any other non-blank value selects light
                    // text, and a blank value leaves it unchanged. This applies only inside a
                    // WebViewActivity.
                    String statusBarColor = jsonObject.optString("statusBarColor");
                    if (!StringUtils.isBlank(statusBarColor) && YitWebClient.this.activity instanceof WebViewActivity) {
                        WebViewActivity webViewActivity = (WebViewActivity) YitWebClient.this.activity;
                        if ("dark".equals(statusBarColor)) {
                            webViewActivity.setStatusBarDarkFont(true);
                        } else {
                            webViewActivity.setStatusBarDarkFont(false);
                        }
                    }
                }

                // Any other rightbtn value leaves the right side untouched. onPageStarted has
                // already hidden both right buttons for the new page.
                String rightBtnType = jsonObject.optString("rightbtn");
                // The confirm mode hides the more button and shows a text button, whose label
                // falls back to a fixed default when confirmcontent is blank.
                if ("showconfirm".equals(rightBtnType)) {
                    titleBar.setMoreVisible(false);
                    String confirmContent = jsonObject.optString("confirmcontent");
                    if (StringUtils.isBlank(confirmContent)) {
                        confirmContent = "完成";
                    }
                    titleBar.setRightText(confirmContent);
                    titleBar.setRightVisible(true);
                    titleBar.setRightClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            // On click, the bridge is asked whether the page registered
                            // yit_h5_click_confirm. If it did, that event is sent to the page;
                            // otherwise the user is sent to the H5 home.
                            hasHandler("yit_h5_click_confirm", new BoolCallback() {

                                @Override
                                public void onHasHandler(boolean has) {
                                    if (has) {
                                        send("yit_h5_click_confirm");
                                    } else {
                                        backToH5Home(YitWebClient.this.activity);
                                    }
                                }
                            });
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });

                } else if ("showShareTextBtn".equals(rightBtnType)) {
                    titleBar.setMoreVisible(false);
                    // sharecontent is itself a JSON string. The button label comes from its
                    // shareTextBtnContent field and falls back to a fixed default when empty; the
                    // whole string is passed on as the share payload.
                    String shareInfo = jsonObject.optString("sharecontent");
                    String shareTextBtn = null;
                    try {
                        shareTextBtn = new JSONObject(shareInfo).optString("shareTextBtnContent");
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if(TextUtils.isEmpty(shareTextBtn)){
                        shareTextBtn = "分享";
                    }
                    titleBar.showShareTextButton(shareTextBtn, shareInfo);
                }else if ("showshare".equals(rightBtnType)) {
                    // showshare forwards to setShareInfo, which shows the more button only for
                    // non-blank content.
                    String shareInfo = jsonObject.optString("sharecontent");
                    setShareInfo(shareInfo);
                }
            }
        });

        registerHandler("yit_goback", new AbstractJsHandler() {
            @Override
            public void handle(BaseActivity activity, String functionName,
                    Object data, ResultCallback callback) throws Exception {
                // A WebViewActivity handles going back itself. Any other host gets onBackPressed,
                // except one whose simple class name contains "HomeActivity".
                if (YitWebClient.this.activity instanceof WebViewActivity) {
                    ((WebViewActivity) YitWebClient.this.activity).goBack(true);
                } else {
                    if (YitWebClient.this.activity != null && !YitWebClient.this.activity.getClass()
                            .getSimpleName().contains("HomeActivity")) {
                        YitWebClient.this.activity.onBackPressed();
                    }
                }
            }
        });
        registerHandler("yit_close", new AbstractJsHandler() {
            @Override
            public void handle(BaseActivity activity, String functionName, Object data, ResultCallback callback) {
                // finish is skipped when the activity is already finishing or destroyed, so
                // repeated close calls do nothing.
                if (YitWebClient.this.activity != null && !YitWebClient.this.activity.isFinishing()
                    && !YitWebClient.this.activity.isDestroyed()) {
                    YitWebClient.this.activity.finish();
                }
            }
        });
        registerHandler("yit_hide_back_button", new AbstractJsHandler() {
            @Override
            public void handle(BaseActivity activity, String functionName,
                    Object data, ResultCallback callback) throws Exception {
                if (titleBar == null) {
                    return;
                }
                titleBar.setBackVisible(false);
            }
        });
        registerHandler("yit_refresh_page_callback", new AbstractJsHandler() {
            @Override
            public void handle(BaseActivity activity, String functionName,
                    Object data, ResultCallback callback) throws Exception {
                WebView webView = YitWebClient.this.webView;
                if (webView != null) {
                    webView.reload();
                }
            }
        });

        registerHandler("yit_show_back_alert_callback", new AbstractJsHandler() {
            @Override
            public void handle(BaseActivity activity, String functionName,
                               Object data, ResultCallback callback) throws Exception {
                // Stores the parsed object, or null if the data does not parse, replacing any
                // earlier value for this page.
                backAlertParams = WebUtil.parseJsonObject(data);
            }
        });
        registerHandler("yit_statusbar_callback", new AbstractJsHandler() {
            @Override
            public void handle(BaseActivity activity, String functionName,
                                Object data, ResultCallback callback) throws Exception {
                JSONObject jsonObject = WebUtil.parseJsonObject(data);
                if (jsonObject == null) {
                    return;
                }
                // Only the exact, case-sensitive value "WHITE" selects light status-bar text. Any
                // other value, including a missing key (default "BLACK"), selects dark text.
                String iconColor = jsonObject.optString("navigationIconFontColor", "BLACK");
                if (!(YitWebClient.this.activity instanceof WebViewActivity)) {
                    return;
                }
                WebViewActivity webViewActivity = (WebViewActivity) YitWebClient.this.activity;
                if (iconColor.equals("WHITE")) {
                    webViewActivity.setStatusBarDarkFont(false);
                } else {
                    webViewActivity.setStatusBarDarkFont(true);
                }
            }
        });

    }

    /**
     * Does nothing on a screen whose simple class name contains "HomeActivity". Otherwise it
     * navigates to the fixed H5 home URL with the finish flag set.
     */
    private static void openH5Home(BaseActivity activity) {
        if (activity.getClass().getSimpleName().contains("HomeActivity")) {
            return;
        }
        Navigator.newRequest("https://h5app.mall.example/index.html").navigateWithFinish(activity, true);
    }

    /**
     * Package-visible static entry point, called from the confirm button when the page has no
     * confirm handler.
     */
    static void backToH5Home(BaseActivity activity) {
        openH5Home(activity);
    }

    /**
     * The title bar is looked up in the activity layout, and the loading view among the children
     * of the web view's parent. Either can stay null; setErrorView can supply the loading view
     * later.
     */
    private void initViews() {
        if (activity != null) {
            titleBar = activity.findViewById(R.id.wgt_titlebar);
        }
        View parent = (View) webView.getParent();
        if(null != parent){
            View views = parent.findViewById(R.id.wgt_loading);
            if(null != views){
                loadingView = (LoadingView) views;
            }
        }
    }

    /**
     * Blank share info hides the more button. Otherwise the button is shown and the info is handed
     * to the title bar.
     */
    private void setShareInfo(String shareInfo) {
        if (titleBar == null) {
            return;
        }
        if (StringUtils.isBlank(shareInfo)) {
            titleBar.setMoreVisible(false);
        } else {
            titleBar.setMoreVisible(true);
            titleBar.setShareInfo(shareInfo);
        }
    }

    public void showLoading() {}

    public void fetchQueue() {}

    /**
     * Returns whatever setmLoadCallback stored, which is null until it is called.
     */
    public Lifecycle2 getLoadCallback() {
        return loadCallback;
    }

    public FacadeCallback<Api_SHARE_PageConfig> getPageConfigHttpCallback() {
        return pageConfigCallback;
    }

    /**
     * Does nothing unless a loading view exists. With errorCode 0 the view is hidden and onStart
     * is fired. Codes -2 and -1 show the no-network view, any other nonzero code shows the generic
     * error view, and both error cases get a retry that reloads the page and fire onStop.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (loadingView != null) {
            if (errorCode == 0) {
                loadingView.hide();
                if(loadCallback != null){
                    loadCallback.onStart();
                }
            } else {
                if (errorCode == -2 || errorCode == -1) {
                    loadingView.showNoNetWork(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            webView.reload();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    if(loadCallback != null){
                        loadCallback.onStop();
                    }
                } else {
                    loadingView.showError("网页加载出现问题，请点击重试", new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            webView.reload();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    if(loadCallback != null){
                        loadCallback.onStop();
                    }
                }
            }
            // Resetting here lets the next load start clean. For example, an error of -2 shows the
            // no-network view, and after a successful retry onPageFinished sees 0 and hides the
            // view.
            errorCode = 0;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Cleared first, so a page that never sends back-alert parameters has none.
        backAlertParams = null;
        if (activity instanceof WebViewActivity){
            currentUrl = url;
        }
        if (titleBar != null) {
            titleBar.setRightVisible(false);
            titleBar.setTvRightShareBtnVisible(false);
            // The page config is requested for every started URL with the current callback.
            // setPageConfigHttpCallback must therefore be called before a load for its callback to
            // receive that load's config.
            titleBar.requestPageConfig(url, pageConfigCallback);
        }
        if(loadCallback != null){
            // Every page start notifies the load callback through onDestroy, before the finish
            // callback fires onStart or onStop.
            loadCallback.onDestroy();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Only this overload stores the code, so only these errors change what onPageFinished
        // shows.
        this.errorCode = errorCode;
        Logger.reportException("onReceivedError: "+errorCode, (Throwable) null);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        // Resource-level errors are only reported, with the request URL, the page URL, the code
        // and the description; errorCode is left unchanged.
        Logger.reportException("onWebReceivedError", new Exception("request_url:\n"+webResourceRequest.getUrl()+"\nlinkurl:"+ currentUrl+"\nerrcode:"+webResourceError.getErrorCode() +"\n"+webResourceError.getDescription()));
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        // HTTP errors are reported with the status code and reason phrase and do not affect the
        // loading view.
        Logger.reportException("onWebReceivedHttpError", new Exception("request_url:\n"+webResourceRequest.getUrl()+"\nlinkurl:"+ currentUrl+"\nerrcode:"+webResourceResponse.getStatusCode() +"\n"+webResourceResponse.getReasonPhrase()));
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // The handler decision is left to super. The report adds the page URL and the string forms
        // of the handler and the error.
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
        Logger.reportException("onWebReceivedSslError", new Exception("linkurl:"+ currentUrl+"\n"+sslErrorHandler.toString()+"\n"+sslError.toString()));
    }

    /**
     * Replaces any loading view found in initViews; later page finishes use this one.
     */
    public void setErrorView(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    public void setPageConfigHttpCallback(FacadeCallback<Api_SHARE_PageConfig> callback) {
        pageConfigCallback = callback;
    }

    /**
     * Forwarded only if a title bar exists at call time. The callback is not stored for later.
     */
    public void setWebTitleSAStatCallback(WebTitleBarView.TitleBarStatCallback saStatCallback) {
        if(titleBar != null){
            titleBar.setWebTitleSAStatCallback(saStatCallback);
        }
    }

    public void setmLoadCallback(Lifecycle2 loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        // Checks run in a fixed order: host rewrite, PDF, bridge scheme or blank, phone dial, same
        // URL, then route lookup. The first check that matches decides the result.
        String convertUrl = UrlUtil.replaceHost(url);
        // If replaceHost changes the URL, the rewritten URL is opened through Navigator and this
        // load is consumed.
        if (!TextUtils.isEmpty(url) && !url.equals(convertUrl)) {
            Navigator.newRequest(convertUrl).navigate(view.getContext());

            return true;
        }
        if (url.contains(".pdf")) {
            try {
                URL murl = new URL(url);
                String path = murl.getPath();
                if (path.endsWith(".pdf")) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent);
                    return true;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        // Blank URLs and wvjbscheme URLs go to the bridge superclass, which handles its own
        // messages.
        if (StringUtils.isBlank(url) || url.startsWith("wvjbscheme")) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        // URLs that dialTelUri handles are consumed here.
        if (PhoneDialUtils.dialTelUri(activity, url)) {
            return true;
        }

        // A URL equal to the current page loads in place without route lookup.
        if (url.equals(currentUrl)) {
            Logger.debug("web:url|" + url + "|reload在当前打开");
            return super.shouldOverrideUrlLoading(view, url);
        }

        // Because targetWebName starts empty, the first test reduces to whether the URL contains
        // "web_name". The lookup order is the URL extra, then the view's own name, then "current".
        String targetWebName = "";
        if (TextUtils.isEmpty(targetWebName) && url.contains("web_name")) {
            Postcard postcard = new Postcard(url);
            targetWebName = postcard.getExtras().getString("web_name");
        }
        if (TextUtils.isEmpty(targetWebName) && view instanceof YitWebView) {
            targetWebName = ((YitWebView) view).getWebName();
        }
        if(TextUtils.isEmpty(targetWebName)) {
            targetWebName = "current";
        }

        // When the context is the named home activity, every remaining URL is opened through
        // Navigator and never loaded in place.
        if ("com.dorsavex.v1.home.activity.HomeActivity".equals(context.getClass().getName())) {
            Navigator.newRequest(url).navigate(activity);
            return true;
        }

        // Route 0 is consumed without loading. Route 1 loads in this view only after a successful
        // login. Routes 3 and 4 always open through Navigator, and unknown ids load in place.
        switch (Navigator.getRouteId(url)) {
        case 0:
            return true;
        case 1:
            LoginNavigator.login(activity, null, "", new LoginCallbackHolder.LoginListener() {
                @Override
                public void onResult(boolean result) {
                    if (result) {
                        YitWebClient.super.shouldOverrideUrlLoading(view, url);
                    }
                }
            });
            return true;
        case 2:
            RouteRequest routeRequest = NavigatorRegistry.findMapping(url);
            // In-place loading for route 2 needs three things: the target name matches webName
            // ignoring case, no mapping points to a class other than WebViewActivity, and
            // force_open_new_web_view is not "true". For example, with webName "current" and no
            // web_name extra or view name, the target becomes "current" and the URL loads here.
            boolean isOtherClass = routeRequest != null && !WebViewActivity.class.getName().equals(routeRequest.getTargetClassName());
            Map<String, Object> paramsMap = Navigator.getParams(url);
            boolean forceOpen = paramsMap != null && "true".equals(paramsMap.get("force_open_new_web_view"));
            if (webName.equalsIgnoreCase(targetWebName) && !isOtherClass && !forceOpen) {
                // The URL is unregistered from Navigator before it loads in this view. webName
                // takes the matched target name, which can differ only in case.
                Navigator.unregister(url);
                webName = targetWebName;
                return super.shouldOverrideUrlLoading(view, url);
            }
            Navigator.newRequest(url).navigate(activity);
            return true;
        case 3:
        case 4:
            Navigator.newRequest(url).navigate(activity);
            return true;
        default:
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
