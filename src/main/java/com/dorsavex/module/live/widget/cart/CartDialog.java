/*
 * Shows a bottom sheet listing a live room's products, with an optional activity banner above the
 * list. A caller first runs showCart, which inflates the layout, builds the adapter and sets the
 * content view, and then calls show, which opens the window and slides the sheet up. Closing goes
 * through the overridden dismiss: it plays a slide-down animation and only calls the real Dialog
 * dismissal after that animation ends. Between onStart and onStop the dialog is registered on the
 * default EventBus, so a ProductEvent for the same room moves the highlighted product while the
 * sheet is open.
 */
package com.dorsavex.module.live.widget.cart;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dorsavex.m.app.client.api.resp.Api_NodeLIVEVIDEO_LiveRoomInfo_LiveRoomInfo;
import com.dorsavex.m.app.client.api.resp.Api_NodeLIVEVIDEO_LiveRoomInfo_RelatedPost;
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_LiveVideoActiveInfo;
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_LiveVideoProductInfo;
import com.dorsavex.module.live.bean.event.ProductEvent;
import com.dorsavex.modules.yit_live.R;
import com.milania.common.utils.SAStat;
import com.milania.navigator.Navigator;
import com.milania.utils.DisplayUtils;
import com.milania.utils.Logger;
import com.milania.utils.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CartDialog extends Dialog {

    private static final String TAG = CartDialog.class.getSimpleName();

    /**
     * Inflated by showCart and null before that call, which makes both animations, and therefore
     * dismiss, do nothing until showCart has run.
     */
    private View contentView;
    /**
     * True only while the exit animation is running; dismiss checks it so repeated close taps or
     * back presses do not restart the slide-down.
     */
    private boolean animating = false;
    /**
     * Rebuilt on every showCart call; onProductEvent checks it for null because events can arrive
     * before any cart is shown.
     */
    private ProductCartAdapter adapter;

    public CartDialog(@NonNull Context context) {
        super(context, R.style.BottomSheetTheme);
    }

    /**
     * Slides the sheet in from one full height below its resting place while fading from
     * transparent to opaque over 300 ms, slowing toward the end.
     */
    private void animateUp() {
        if (contentView == null) {
            return;
        }
        // The Y offsets are fractions of the view's own height, so a 600 px tall sheet starts 600
        // px lower and ends at 0.
        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        // Passing true makes the children share the set's decelerate interpolator instead of each
        // using its own.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(anim);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(300);
        // Keeps the final frame applied after the animation finishes, so the sheet stays at its
        // end position and opacity.
        animationSet.setFillAfter(true);

        contentView.startAnimation(animationSet);
    }

    /**
     * Replaces the immediate close with an animated one; back presses and outside touches also
     * come here, because Dialog.cancel ends in dismiss.
     */
    @Override
    public void dismiss() {
        if (animating) {
            return;
        }

        animateDown();
    }

    /**
     * Delivered on the main thread so the adapter can be refreshed directly; events whose room ID
     * differs from the adapter's room are ignored. Example: with the adapter on room "R1",
     * ProductEvent("R1", 42) highlights spuId 42, while ProductEvent("R2", 42) changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductEvent(ProductEvent productEvent) {
        if (adapter != null && !StringUtils.isBlank(adapter.getRoomNo()) && adapter.getRoomNo().equals(productEvent.getRoomId())) {
            adapter.setHighlightedProductId(productEvent.getSpuId());
            // The whole list is redrawn so the previously highlighted row loses its highlight as
            // well.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sizes the window as a full-width, content-height panel pinned to the bottom, with zero decor
     * padding and a transparent background so only the inflated layout is visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // EventBus throws if the same subscriber registers twice, so the check covers onStart
        // running again after an earlier start without a matching stop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Unregistering here pairs with onStart, so the closed dialog stops receiving events and
        // is not held by the bus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public void show() {
        // The window must be shown first so contentView is attached before the slide-up animation
        // starts.
        super.show();
        animateUp();
    }

    /**
     * Reverses the entry animation: slides down by one full own height while fading to transparent
     * over 300 ms, then closes the dialog.
     */
    private void animateDown() {
        if (contentView == null) {
            return;
        }
        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(anim);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(300);
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Set when the animation actually starts, so dismiss calls made during the slide
                // are ignored from then on.
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animating = false;
                // The real dismissal is posted to run after this callback returns; calling
                // CartDialog.super.dismiss bypasses the overridden dismiss, which would otherwise
                // start another animation. Any exception it throws is reported instead of being
                // propagated.
                contentView.post(() -> {
                    try {
                        CartDialog.super.dismiss();
                    } catch (Exception e) {
                        Logger.reportException(TAG + ".animateDown", e);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentView.startAnimation(animationSet);
    }

    /**
     * Builds the whole sheet and must run before show. data must not be null because its size is
     * read. Only the first activity entry is used. stream is handed to the adapter only when
     * isLiveStarted is true, and the literal "waiting" is passed otherwise. spuId sets the initial
     * highlight.
     */
    @SuppressLint({"SetTextI18n", "InflateParams"})
    public void showCart(Api_NodeLIVEVIDEO_LiveRoomInfo_LiveRoomInfo liveRoomInfo,
                         List<Api_NodeSOCIAL_LiveVideoProductInfo> data,
                         List<Api_NodeSOCIAL_LiveVideoActiveInfo> activityInfoList,
                         String stream, int spuId, boolean isLiveStarted) {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.yit_live_sheet_cart, null);
        adapter = new ProductCartAdapter(getContext(), this);
        adapter.setLiveRoomInfo(liveRoomInfo);
        adapter.setItemData(data);
        adapter.setLiveStreamUrl(isLiveStarted ? stream : "waiting");
        adapter.setHighlightedProductId(spuId);

        LinearLayout llSheetCartActive = contentView.findViewById(R.id.ll_sheet_cart_activity);
        TextView tvSheetCartActiveName = contentView.findViewById(R.id.tv_sheet_cart_activity_name);
        LinearLayout llSheetCartActiveGo = contentView.findViewById(R.id.ll_sheet_cart_activity_go);
        TextView tvSheetCartTotal = contentView.findViewById(R.id.tv_sheet_cart_total);
        View vSheetCartClose = contentView.findViewById(R.id.v_sheet_cart_close);
        RecyclerView rvSheetCartContent = contentView.findViewById(R.id.rv_sheet_cart_content);

        // The banner is hidden when the list is empty, its first entry is null, or that entry's
        // name is blank.
        if (StringUtils.isEmpty(activityInfoList) || activityInfoList.get(0) == null || StringUtils.isBlank(activityInfoList.get(0).activityName)) {
            llSheetCartActive.setVisibility(View.GONE);
        } else {
            Api_NodeSOCIAL_LiveVideoActiveInfo activityInfo = activityInfoList.get(0);
            // One property set is shared by the exposure event and both click events. Room fields
            // are added only when liveRoomInfo is present, a missing anchor gives an empty user
            // ID, and post fields come from the first related post alone.
            SAStat.EventMore eventMore = SAStat.EventMore.build();
            eventMore.putKv("auction_id", String.valueOf(activityInfo.amActivityId))
                    .putKv("auction_name", activityInfo.activityName);
            if (liveRoomInfo != null) {
                eventMore.putKv("live_content_id", liveRoomInfo.roomNo)
                        .putKv("live_content_name", liveRoomInfo.title)
                        .putKv("live_user_id", liveRoomInfo.anchor == null ? "" : String.valueOf(liveRoomInfo.anchor.userId));

                if (!StringUtils.isEmpty(liveRoomInfo.relatedPostList)) {
                    Api_NodeLIVEVIDEO_LiveRoomInfo_RelatedPost relatedPost = liveRoomInfo.relatedPostList.get(0);
                    if (relatedPost != null) {
                        eventMore.putKv("content_id", String.valueOf(relatedPost.postId))
                                .putKv("content_name", relatedPost.postTitle);
                    }
                }
            }

            llSheetCartActive.setVisibility(View.VISIBLE);
            tvSheetCartActiveName.setText(activityInfo.activityName);
            llSheetCartActiveGo.setOnClickListener(view -> {
                // A "SHOWROOM" activity is tracked under a different click event ID, but both
                // branches then navigate to the same venue page link.
                if ("SHOWROOM".equals(activityInfo.type)) {
                    SAStat.trackClick(view, "e_68202104221650", eventMore);
                } else {
                    SAStat.trackClick(view, "e_68202101211720", eventMore);
                }
                Navigator.newRequest(activityInfo.venuePageLinkUrl).navigate(getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            // The exposure is tied to the whole content view and is only recorded when the banner
            // is shown.
            SAStat.trackExposure(contentView, "e_68202101211719", eventMore);
        }

        // The label is the fixed prefix followed by the product count, for example "全部 12" for 12
        // products.
        tvSheetCartTotal.setText("全部 " + data.size());
        vSheetCartClose.setOnClickListener(view -> {
            // Goes through the overridden dismiss, so the close button also plays the slide-down
            // before the dialog closes.
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        rvSheetCartContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSheetCartContent.setAdapter(adapter);
        // Fixes the list at 65% of the display height, cast down to an int; on a 2000 px tall
        // display the list is 1300 px tall whatever the number of items.
        rvSheetCartContent.getLayoutParams().height = (int) (DisplayUtils.getDisplayHeight() * 0.65F);
        // Matching width and wrapping height agree with the window attributes set in onStart, so
        // the sheet hugs the bottom edge.
        setContentView(contentView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
