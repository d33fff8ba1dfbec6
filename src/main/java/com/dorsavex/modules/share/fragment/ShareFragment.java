/*
 * Shows a dialog that parses a page config JSON from its arguments and builds a grid of share
 * channels. An optional report entry swaps that grid for a list of report reasons fetched through
 * ShareFacade. A tapped channel goes to shareTo, which checks the target app, hands off to the
 * WeChat, QQ, Weibo or share-code helper, and reports start, fail and success to the callback
 * registered under CALLBACK_KEY. onDestroy reports dismiss to the same key. Subclasses override
 * showPanel to open on another view, as ReportFragment does.
 */
package com.dorsavex.modules.share.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.m.app.client.api.resp.Api_SHARE_PageConfig;
import com.dorsavex.m.app.client.api.resp.Api_SHARE_ShareChannel;
import com.dorsavex.m.app.client.api.resp.Api_SHARE_ShareInfo;
import com.dorsavex.m.app.client.api.resp.Api_StringArrayResp;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.dorsavex.modules.share.R;
import com.dorsavex.modules.share.api.ShareFacade;
import com.dorsavex.modules.share.model.ShareMenuItem;
import com.dorsavex.modules.share.moment.QqShareHelper;
import com.dorsavex.modules.share.moment.WechatShareHelper;
import com.dorsavex.modules.share.moment.WeiboShareHelper;
import com.milania.common.base.BaseActivity;
import com.milania.common.http.ShareCallbackRegistry;
import com.milania.common.http.ShareHelper;
import com.milania.common.qq.QqUtils;
import com.milania.common.utils.ListUtil;
import com.milania.common.utils.ToastUtils;
import com.milania.common.wechat.WechatUtils;
import com.milania.common.weibo.WeiboUtils;
import com.milania.utils.GsonUtil;
import com.milania.utils.StringUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

/**
 * The share panel: one menu item per channel of the page's share info, plus "举报" when the page
 * can be reported, which turns the panel into the list of report reasons. Outcomes go to the
 * callback registered under "SHARE_ACTIVITY".
 */
public class ShareFragment extends DialogFragment {
    /**
     * ReportFragment writes its JSON under this key too, so both sides must use the same constant.
     */
    static final String KEY_CONTENT = "shareContent";
    static final String KEY_CLOSE = "closeAfterLaunch";
    /**
     * Looked up in the registry on every event; whatever ShareCallback is registered under it
     * receives onStart, onFail, onSuccess and onDismiss from this panel.
     */
    static final String CALLBACK_KEY = "SHARE_ACTIVITY";

    /**
     * Set in onCreateView; showPanel, showReport and shareTo all read it without a null check,
     * since they only run after the non-null branch there.
     */
    protected Api_SHARE_ShareInfo shareInfo;
    /**
     * Shared by the channel grid and the reason list; each switch installs a new layout manager
     * and adapter.
     */
    protected RecyclerView rvItems;

    public static ShareFragment newInstance(String shareContent, boolean closeAfterLaunch) {
        ShareFragment fragment = new ShareFragment();
        Bundle args = new Bundle();
        args.putString(KEY_CONTENT, shareContent);
        args.putBoolean(KEY_CLOSE, closeAfterLaunch);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme and only drops the title area.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.share_fragment_share, container, false);
        rvItems = root.findViewById(R.id.rv_share_items);
        // The cancel text and the shadow view both close the panel.
        root.findViewById(R.id.tv_share_cancel).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.v_share_shadow).setOnClickListener(v -> dismiss());
        Api_SHARE_PageConfig pageConfig = null;
        try {
            pageConfig = GsonUtil.getGsonClient().fromJson(requireArguments().getString(KEY_CONTENT), Api_SHARE_PageConfig.class);
        } catch (Exception e) {
            // shown as missing share info below
        }
        shareInfo = pageConfig == null ? null : pageConfig.shareInfo;
        if (shareInfo == null) {
            ToastUtils.showToastApp("缺少分享信息");
            // The root is still returned after dismissing, so the view hierarchy is created even
            // on the missing-info path.
            dismissAllowingStateLoss();
        } else {
            // Overridable hook; ReportFragment opens the reason list here instead of the channel
            // grid.
            showPanel();
        }
        return root;
    }

    /**
     * Shows the channel menu.
     */
    protected void showPanel() {
        // Cells keep the order of channelList, and the report cell, when present, comes last. For
        // example, channels WEIXIN and QQ plus a reportInfo give three cells in the first row of
        // four.
        List<ShareMenuItem> items = new ArrayList<>();
        if (shareInfo.channelList != null) {
            for (Api_SHARE_ShareChannel channel : shareInfo.channelList) {
                // Each lambda captures its own channel, so a tap shares exactly the channel of
                // that cell.
                items.add(new ShareMenuItem(thumbOf(channel.channel), channel.title, v -> shareTo(channel)));
            }
        }
        if (shareInfo.reportInfo != null) {
            items.add(new ShareMenuItem(R.drawable.share_ic_report, "举报", v -> showReport()));
        }
        rvItems.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvItems.setAdapter(new MenuAdapter(items));
    }

    /**
     * Loads the report reasons of the page's entity type and lists them in place of the menu. A
     * report that brings no reason types of its own sends the picked reason as it is listed.
     */
    protected void showReport() {
        // Requests reasons by entityType only. reportInfo must be non-null here: the menu adds
        // this entry only when it exists, and ReportFragment always writes it.
        ShareFacade.fetchReportReasonsAsync(shareInfo.reportInfo.entityType, new EmptyCallback<Api_StringArrayResp>() {
            @Override
            public void onSuccess(Api_StringArrayResp resp) {
                // The answer can arrive after the dialog is gone; without this check rvItems and
                // getContext would be used on a detached fragment.
                if (!isAdded()) {
                    return;
                }
                // A null response or an empty list keeps the current panel and only shows a toast.
                if (resp == null || ListUtil.isEmpty(resp.value)) {
                    ToastUtils.showToastApp("暂无举报原因");
                    return;
                }
                // Reasons already in the page config win; the fetched list fills reportReasonType
                // only when it is null, and ReportReasonAdapter gets shareInfo with it.
                if (shareInfo.reportInfo.reportReasonType == null) {
                    shareInfo.reportInfo.reportReasonType = resp.value;
                }
                rvItems.setLayoutManager(new LinearLayoutManager(getContext()));
                rvItems.setAdapter(new ReportReasonAdapter(ShareFragment.this, resp.value, shareInfo));
            }

            @Override
            public void onFailed(SimpleMsg simpleMsg) {
                // A failure leaves the current panel in place and only shows the message.
                ToastUtils.showToastMsgApp(simpleMsg);
            }
        });
    }

    /** The menu thumb of a channel. */
    public static int thumbOf(String channel) {
        // Any other value, null included, gets the code thumb, which matches the share-code
        // fallback branch in shareTo.
        if ("WEIXIN".equals(channel)) {
            return R.drawable.share_ic_wechat;
        } else if ("WEIXIN_TIMELINE".equals(channel)) {
            return R.drawable.share_ic_moments;
        } else if ("QQ".equals(channel)) {
            return R.drawable.share_ic_qq;
        } else if ("WEIBO".equals(channel)) {
            return R.drawable.share_ic_weibo;
        }
        return R.drawable.share_ic_code;
    }

    /**
     * Hands the page to the channel's app, or says that the app is missing.
     */
    void shareTo(Api_SHARE_ShareChannel channel) {
        // requireActivity throws if the panel is no longer attached.
        Activity activity = requireActivity();
        // Fetched for each share, so the callback notified is the one registered at tap time.
        ShareCallbackRegistry.ShareCallback callback = ShareCallbackRegistry.getCallback(CALLBACK_KEY);
        if (callback != null) {
            // onStart fires before the install check, so a missing app produces onStart followed
            // by onFail.
            callback.onStart(CALLBACK_KEY);
        }
        String type = channel.channel;
        if ("WEIXIN".equals(type) || "WEIXIN_TIMELINE".equals(type)) {
            IWXAPI api = WechatUtils.getApi(activity);
            if (!api.isWXAppInstalled()) {
                fail(callback, "您还未安装微信");
                return;
            }
            // WEIXIN goes to a chat session and WEIXIN_TIMELINE to the timeline. Both send the
            // same webpage fields, with null in the thumbnail position.
            int scene = "WEIXIN".equals(type) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            WechatShareHelper.shareWebpage(channel.title, channel.desc, channel.linkUrl, null, scene, api);
        } else if ("QQ".equals(type)) {
            if (!QqUtils.isQqInstalled(activity)) {
                fail(callback, "您还未安装QQ");
                return;
            }
            // QQ reports its outcome later through QqListener, which is why the success call below
            // skips QQ.
            QqShareHelper.shareWebToQQ(activity, channel.title, channel.desc, channel.linkUrl, channel.imageUrl,
                    Tencent.createInstance(QqUtils.getAppId(activity), activity), new QqListener(callback));
        } else if ("WEIBO".equals(type)) {
            if (!WeiboUtils.isWeiboInstalled(activity)) {
                fail(callback, "您还未安装微博");
                return;
            }
            // A blank weiboContent falls back to the title, a space and the link. For example,
            // title "A" and link "u" give "A u".
            String text = StringUtils.isBlank(shareInfo.weiboContent) ? channel.title + " " + channel.linkUrl : shareInfo.weiboContent;
            // The host activity must be a BaseActivity for this cast to succeed.
            WeiboShareHelper.shareToWeibo((BaseActivity) activity, WeiboUtils.getApi(activity), text, null);
        } else {
            // Every channel value not matched above, null included, opens the share-code page with
            // shareCode serialized back to JSON and the callback passed along.
            ShareHelper.showShareCode(activity, GsonUtil.toJson(shareInfo.shareCode), callback);
        }
        // For WeChat, Weibo and the share-code path, success is reported as soon as the hand-off
        // call returns.
        if (callback != null && !"QQ".equals(type)) {
            callback.onSuccess(CALLBACK_KEY);
        }
        // The panel closes after every hand-off; the install failures above return earlier and
        // leave it open.
        dismissAllowingStateLoss();
    }

    /**
     * Shows the message and reports onFail; every caller returns right after, so the panel stays
     * open.
     */
    private void fail(ShareCallbackRegistry.ShareCallback callback, String message) {
        ToastUtils.showToastApp(message);
        if (callback != null) {
            callback.onFail(CALLBACK_KEY);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Looked up again instead of kept, so dismissal reaches whichever callback is registered
        // at destroy time, on every close path including the missing-info one.
        ShareCallbackRegistry.ShareCallback callback = ShareCallbackRegistry.getCallback(CALLBACK_KEY);
        if (callback != null) {
            callback.onDismiss(CALLBACK_KEY);
        }
    }

    /** Passes QQ's answer on to the share callback. */
    private static class QqListener implements IUiListener {
        /**
         * May be null when nothing is registered; every method checks it before calling.
         */
        private final ShareCallbackRegistry.ShareCallback callback;

        QqListener(ShareCallbackRegistry.ShareCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onComplete(Object response) {
            if (callback != null) {
                callback.onSuccess(CALLBACK_KEY);
            }
        }

        @Override
        public void onError(UiError error) {
            if (callback != null) {
                callback.onFail(CALLBACK_KEY);
            }
        }

        @Override
        public void onCancel() {
            // A cancel reaches the callback as onFail, the same as an error.
            if (callback != null) {
                callback.onFail(CALLBACK_KEY);
            }
        }

        /**
         * Warnings are not forwarded to the callback.
         */
        @Override
        public void onWarning(int code) {
        }
    }

    /** One cell a menu item: its thumb over its title. */
    private static class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The adapter never changes this list, so the item count stays fixed.
         */
        private final List<ShareMenuItem> items;

        MenuAdapter(List<ShareMenuItem> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An anonymous holder is enough because binding looks the views up by id each time.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_menu, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ShareMenuItem item = items.get(position);
            ((ImageView) holder.itemView.findViewById(R.id.iv_item_share_thumb)).setImageResource(item.getThumb());
            ((TextView) holder.itemView.findViewById(R.id.tv_item_share_title)).setText(item.getTitle());
            // Clicks go to the item, which carries the lambda built in showPanel.
            holder.itemView.setOnClickListener(item::handleClick);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
