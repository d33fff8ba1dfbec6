/*
 * Shows a privacy-policy dialog that cannot be cancelled and records the user's accept or reject
 * choice as process-wide static state, saved through MmkvStore under the key privacy_dialog_v2. A
 * caller either asks showDialog to display the dialog and becomes the single pending listener, or
 * registers through check or addPrivacyAgreeListener to wait in a shared set. When the user
 * decides, the pending listener and each non-null waiting listener get the result. Rejecting takes
 * two taps: the first swaps in a shorter confirmation text, and from there OK returns to the full
 * text.
 */
package com.milania.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 隐私政策弹窗，是个全局行为
 */
public class PrivacyDialogHelper {

    /**
     * Set only by showDialog and nulled right after it receives the result, so it is called at
     * most once per decision.
     */
    private static PrivacyAgreeListener pendingListener;//显示弹窗时，UI层注册的回调

    /**
     * Cached result: once true, hasAgreed stops reading storage. Volatile, so a write made in a
     * click handler on the UI thread is seen by other threads that read it.
     */
    private static volatile boolean agreed;//标记同意了隐私政策
    /**
     * True only after a button press in this process completes a decision. It is never read back
     * from storage, so after a restart it is false even if an agreement was stored.
     */
    private static volatile boolean decided;//标记是否做出了决定
    /**
     * Selects which state both button handlers act on: false for the full policy text, true for
     * the shorter reject confirmation text.
     */
    private static boolean showingDetail;//是否正在显示拒绝后的二次确认提示

    /**
     * A copy-on-write set, so a listener added from another thread during a notify loop does not
     * break the iteration, and adding the same listener twice keeps one entry.
     */
    private static Set<PrivacyAgreeListener> listeners = new CopyOnWriteArraySet<>();//等待隐私政策结果的回调

    /**
     * Kept so the click handlers can dismiss the dialog they belong to. It is nulled after
     * dismissal.
     */
    private static AlertDialog dialog;

    public static void addPrivacyAgreeListener(@NonNull PrivacyAgreeListener listener) {
        listeners.add(listener);
    }

    public interface PrivacyAgreeListener {
        void onResult(boolean privacyAgree);
    }

    /**
     * 检查用户是否同意过隐私政策，若还未同意，则在用户决定前，PrivacyAgreeListener会一直等待回调，拒绝同意也会出现PrivacyAgreeListener的回调
     */
    public static void check(@NonNull PrivacyAgreeListener listener) {
        // When already agreed, the callback runs at once on the calling thread. Otherwise it only
        // waits, because check never shows the dialog itself.
        if (hasAgreed()) {
            listener.onResult(true);
        } else {
            listeners.add(listener);
        }
    }

    public static boolean hasAgreed() {
        // Only a true value is cached. While the value is false, each call reads storage again, so
        // a stored agreement is picked up on a later call.
        if (agreed) {
            return true;
        }

        agreed = MmkvStore.getBoolean("privacy_dialog_v2", false);
        return agreed;
    }

    public static boolean isDecided() {
        return decided;
    }

    private static Spanned fromHtmlWithLinks(@NonNull String s) {
        // Html.fromHtml turns <br/> into line breaks and turns each <a href> into a URLSpan over
        // the link text.
        Spanned spanned = Html.fromHtml(s);
        // Spans can only be swapped on a Spannable, so any other Spanned result is returned
        // unchanged.
        if (spanned instanceof Spannable) {
            Spannable spannable = (Spannable) spanned;
            URLSpan[] urlSpans = spannable.getSpans(0, spannable.length(), URLSpan.class);
            for (URLSpan urlSpan : urlSpans) {
                int start = spannable.getSpanStart(urlSpan);
                int end = spannable.getSpanEnd(urlSpan);
                // The old span is removed before a new one is set on the same range. For example,
                // a link over characters 40 to 52 is covered again at 40 to 52, now with
                // OpenUrlSpan's colour and click handling.
                spannable.removeSpan(urlSpan);
                spannable.setSpan(new OpenUrlSpan(urlSpan.getURL()), start, end, 0);
            }
        }
        return spanned;
    }

    @SuppressLint("InflateParams")
    public static void showDialog(@NonNull Context context, boolean isArt, @NonNull PrivacyAgreeListener listener) {
        // When already agreed, no dialog is built and the listener gets true right away.
        if (hasAgreed()) {
            listener.onResult(true);
        } else {
            pendingListener = listener;
            // Reset so each new dialog opens on the full policy text rather than the confirmation
            // text.
            showingDetail = false;
            dialog = new AlertDialog.Builder(context).create();

            View view = LayoutInflater.from(context).inflate(R.layout.dialog_privacy, null);
            TextView tvTitle = view.findViewById(R.id.tv_dialog_privacy_title);
            ScrollView svContent = view.findViewById(R.id.sv_dialog_privacy_content);
            TextView tvContent = view.findViewById(R.id.tv_dialog_privacy_content);
            TextView tvCancel = view.findViewById(R.id.tv_dialog_privacy_cancel);
            TextView tvOk = view.findViewById(R.id.tv_dialog_privacy_ok);

            // Bare web addresses in the text also become links, in addition to the rewritten <a>
            // spans.
            tvContent.setAutoLinkMask(Linkify.WEB_URLS);
            tvContent.setPadding(0, 0, 0, 0);
            // Without LinkMovementMethod, the TextView would not dispatch taps to the clickable
            // spans.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            // isArt picks one of two HTML policy texts. The same pair is set again when OK is
            // pressed on the confirmation view.
            tvContent.setText(fromHtmlWithLinks(isArt ? "欢迎来到云帆美术！<br/>为了更好地提供浏览推荐、发布信息、购买商品、交流沟通、注册认证等相关服务，我们会根据您使用的服务的需要向您收集必要的用户信息（包括但不限于账户信息、交易信息等）<a href='https://h5.yunfan.example/r/user/agreement?app=art'>《云帆美术用户服务协议》</a>。未经您的同意，我们不会对外提供您的相关信息。您可以浏览、修改或删除您的个人信息，我们届时会为您提供注销、投诉渠道。<br/>我们深知个人信息对您的重要性，我们将严格按照<a href='https://h5.yunfan.example/r/rules/user/privacy?app=art'>《用户隐私规则》</a>向您提供服务以保障您的隐私信息安全可控。<br/>您同意隐私政策仅代表您已了解应用提供的功能，以及功能运行所需的必要个人信息，并不代表您已同意我们可以收集非必要个人信息，非必要个人信息会根据您使用过程中的授权情况单独征求您的同意。<br/>相应设备权限并不会默认开启，当涉及重要或敏感的设备权限时，我们会在您使用到相应业务功能时，另行弹窗再次征得您的同意后开启；权限开启后，您还可以随时通过设备设置关闭权限；你不同意开启权限，将不会影响其他非相关业务功能的正常使用。针对个人敏感信息，我们会单独征得您的同意后进行处理。<br/>如您拒绝本《隐私政策》，您仍然能够在无注册/登录状态下使用浏览商品等基本功能。您也可以在后续使用服务过程中单独进行授权。" : "欢迎来到云帆！<br/>为了更好地提供浏览推荐、发布信息、购买商品、交流沟通、注册认证等相关服务，我们会根据您使用的服务的需要向您收集必要的用户信息（包括但不限于账户信息、交易信息等）<a href='https://h5.yunfan.example/r/rulesGeneral?ruleId=agreement'>《云帆用户服务协议》</a>。未经您的同意，我们不会对外提供您的相关信息。您可以浏览、修改或删除您的个人信息，我们届时会为您提供注销、投诉渠道。<br/>我们深知个人信息对您的重要性，我们将严格按照<a href='https://h5.yunfan.example/r/rulesGeneral?ruleId=userPrivacy'>《用户隐私规则》</a>向您提供服务以保障您的隐私信息安全可控。<br/>您同意隐私政策仅代表您已了解应用提供的功能，以及功能运行所需的必要个人信息，并不代表您已同意我们可以收集非必要个人信息，非必要个人信息会根据您使用过程中的授权情况单独征求您的同意。<br/>相应设备权限并不会默认开启，当涉及重要或敏感的设备权限时，我们会在您使用到相应业务功能时，另行弹窗再次征得您的同意后开启；权限开启后，您还可以随时通过设备设置关闭权限；你不同意开启权限，将不会影响其他非相关业务功能的正常使用。针对个人敏感信息，我们会单独征得您的同意后进行处理。<br/>如您拒绝本《隐私政策》，您仍然能够在无注册/登录状态下使用浏览商品等基本功能。您也可以在后续使用服务过程中单独进行授权。"));

            tvCancel.setOnClickListener(v -> {
                // This is the second reject tap, made from the confirmation view: the refusal is
                // stored as false and reported.
                if (showingDetail) {
                    agreed = false;
                    decided = true;
                    MmkvStore.putBoolean("privacy_dialog_v2", false);
                    if (pendingListener != null) {
                        pendingListener.onResult(false);
                        pendingListener = null;
                    }
                    // Each non-null waiting listener gets false.
                    if (listeners.size() > 0) {
                        for (PrivacyAgreeListener callback : listeners) {
                            if (callback == null) {
                                continue;
                            }
                            callback.onResult(false);
                        }
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                } else {
                    // On the first reject tap, nothing is decided. The dialog switches to the
                    // shorter text, hides the title, adds top and bottom padding and relabels both
                    // buttons, and it stays open.
                    showingDetail = true;
                    tvTitle.setVisibility(View.GONE);
                    tvContent.setPadding(0, DisplayUtils.dpToPx(5.0F), 0, DisplayUtils.dpToPx(15.0F));
                    tvContent.setText(fromHtmlWithLinks(isArt ? "您需要同意<a href='https://h5.yunfan.example/r/user/agreement?app=art'>《云帆美术用户服务协议》</a>和<a href='https://h5.yunfan.example/r/rules/user/privacy?app=art'>《用户隐私规则》</a>才能够完整使用我们的服务，如不同意，只能为您提供基础服务。" : "您需要同意<a href='https://h5.yunfan.example/r/rulesGeneral?ruleId=agreement'>《云帆用户服务协议》</a>和<a href='https://h5.yunfan.example/r/rulesGeneral?ruleId=userPrivacy'>《用户隐私规则》</a>才能够完整使用我们的服务，如不同意，只能为您提供基础服务。"));
                    // Scrolls back to the top so the new text is shown from its start.
                    svContent.scrollTo(0, 0);
                    tvOk.setText("去同意");
                    tvCancel.setText("仍不同意");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            tvOk.setOnClickListener(v -> {
                // OK on the confirmation view returns to the full text and the original labels
                // without deciding anything.
                if (showingDetail) {
                    showingDetail = false;
                    tvTitle.setVisibility(View.VISIBLE);
                    tvContent.setPadding(0, 0, 0, 0);
                    tvContent.setText(fromHtmlWithLinks(isArt ? "欢迎来到云帆美术！<br/>为了更好地提供浏览推荐、发布信息、购买商品、交流沟通、注册认证等相关服务，我们会根据您使用的服务的需要向您收集必要的用户信息（包括但不限于账户信息、交易信息等）<a href='https://h5.yunfan.example/r/user/agreement?app=art'>《云帆美术用户服务协议》</a>。未经您的同意，我们不会对外提供您的相关信息。您可以浏览、修改或删除您的个人信息，我们届时会为您提供注销、投诉渠道。<br/>我们深知个人信息对您的重要性，我们将严格按照<a href='https://h5.yunfan.example/r/rules/user/privacy?app=art'>《用户隐私规则》</a>向您提供服务以保障您的隐私信息安全可控。<br/>您同意隐私政策仅代表您已了解应用提供的功能，以及功能运行所需的必要个人信息，并不代表您已同意我们可以收集非必要个人信息，非必要个人信息会根据您使用过程中的授权情况单独征求您的同意。<br/>相应设备权限并不会默认开启，当涉及重要或敏感的设备权限时，我们会在您使用到相应业务功能时，另行弹窗再次征得您的同意后开启；权限开启后，您还可以随时通过设备设置关闭权限；你不同意开启权限，将不会影响其他非相关业务功能的正常使用。针对个人敏感信息，我们会单独征得您的同意后进行处理。<br/>如您拒绝本《隐私政策》，您仍然能够在无注册/登录状态下使用浏览商品等基本功能。您也可以在后续使用服务过程中单独进行授权。" : "欢迎来到云帆！<br/>为了更好地提供浏览推荐、发布信息、购买商品、交流沟通、注册认证等相关服务，我们会根据您使用的服务的需要向您收集必要的用户信息（包括但不限于账户信息、交易信息等）<a href='https://h5.yunfan.example/r/rulesGeneral?ruleId=agreement'>《云帆用户服务协议》</a>。未经您的同意，我们不会对外提供您的相关信息。您可以浏览、修改或删除您的个人信息，我们届时会为您提供注销、投诉渠道。<br/>我们深知个人信息对您的重要性，我们将严格按照<a href='https://h5.yunfan.example/r/rulesGeneral?ruleId=userPrivacy'>《用户隐私规则》</a>向您提供服务以保障您的隐私信息安全可控。<br/>您同意隐私政策仅代表您已了解应用提供的功能，以及功能运行所需的必要个人信息，并不代表您已同意我们可以收集非必要个人信息，非必要个人信息会根据您使用过程中的授权情况单独征求您的同意。<br/>相应设备权限并不会默认开启，当涉及重要或敏感的设备权限时，我们会在您使用到相应业务功能时，另行弹窗再次征得您的同意后开启；权限开启后，您还可以随时通过设备设置关闭权限；你不同意开启权限，将不会影响其他非相关业务功能的正常使用。针对个人敏感信息，我们会单独征得您的同意后进行处理。<br/>如您拒绝本《隐私政策》，您仍然能够在无注册/登录状态下使用浏览商品等基本功能。您也可以在后续使用服务过程中单独进行授权。"));
                    svContent.scrollTo(0, 0);
                    tvOk.setText("同意");
                    tvCancel.setText("不同意");
                } else {
                    // On accept, the value is cached and stored as true, so later hasAgreed, check
                    // and showDialog calls answer at once.
                    agreed = true;
                    decided = true;
                    MmkvStore.putBoolean("privacy_dialog_v2", true);
                    if (pendingListener != null) {
                        pendingListener.onResult(true);
                        pendingListener = null;
                    }
                    if (listeners.size() > 0) {
                        for (PrivacyAgreeListener callback : listeners) {
                            if (callback == null) {
                                continue;
                            }
                            callback.onResult(true);
                        }
                        // Cleared after notifying, so each waiting listener is called once. Later
                        // check calls return through hasAgreed instead.
                        listeners.clear();
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // Passed to setView as spacing: 32dp on the left and right, and one fifth of
            // DisplayUtils.getDisplayHeight() on the top and bottom. For a height of 2000px, that
            // is 400px each.
            int width = DisplayUtils.dpToPx(32.0F);
            int height = DisplayUtils.getDisplayHeight() / 5;
            dialog.setView(view, width, height, width, height);

            if (dialog.getWindow() != null) {
                // Colour 0 is fully transparent, so only the inflated layout's own background
                // shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }

            // Back presses and outside taps cannot close the dialog, so it only goes away when a
            // decision is made through the buttons.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    /**
     * A ClickableSpan that opens its URL through an ACTION_VIEW intent and draws the link in a
     * fixed colour without an underline.
     */
    private static class OpenUrlSpan extends ClickableSpan {

        private String url;

        OpenUrlSpan(String url) {
            this.url = url;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(@NonNull View widget) {
            // If no activity can handle the URI or the start fails, the exception is swallowed and
            // the tap does nothing. The click is still tracked below.
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                widget.getContext().startActivity(intent);
            } catch (Exception ignored) {
                // ignored
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // The super call applies the default link styling, and the two lines after it override
            // it.
            super.updateDrawState(ds);
            ds.setColor(StringUtils.parseColor("#4A90E2"));
            ds.setUnderlineText(false);
        }
    }
}
