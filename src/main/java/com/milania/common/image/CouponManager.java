package com.milania.common.image;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

import com.milania.common.R;
import com.milania.common.widgets.backmessage.YitCoupon;

import java.util.Collections;
import java.util.List;

/**
 * @desc: 优惠券管理器
 */
public class CouponManager {
    private YitCoupon coupon;
    private Handler handler;
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            if (coupon != null) {
                coupon.setActive(false);
            }
        }
    };

    public YitCoupon getYitCoupon() {
        return coupon;
    }

    /**
     * Only the first call creates and attaches the coupon view; later calls return at once and
     * ignore new types, margin and parent.
     */
    public void showCoupon(ViewGroup parentView, List<String> types, int iconBottomMargin) {
        if (coupon != null) {
            return;
        }
        coupon = new YitCoupon(parentView.getContext());
        coupon.setId(R.id.new_persion_gifs);
        coupon.setIconBottomMargin(iconBottomMargin);
        // The view fills the parent and is raised above existing children, so it overlays the
        // content.
        parentView.addView(coupon, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        coupon.bringToFront();
        coupon.setTypes(types);
    }

    public void showCoupon(ViewGroup parentView, List<String> types) {
        showCoupon(parentView, types, 0);
    }

    public void showCouponOnActivity(Activity activity) {
        String nextPopUp = "_BACKENDMSG_COUPON";

        showCouponOnActivity(activity, Collections.singletonList(nextPopUp));
    }

    public void showCouponOnActivity(Activity activity, List<String> types) {
        // android.R.id.content is the activity's content frame, so the coupon is added over the
        // activity layout.
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);

        showCoupon(content, types);
    }

    public void showMessage(String type, String dialogId, String message) {
        if (coupon != null) {
            coupon.showMessage(type, dialogId, message);
        }
    }

    public void setCouponVisible(boolean visible, boolean showMin) {
        if (coupon == null) {
            return;
        }
        coupon.setShowMin(showMin);
        coupon.setForceHidden(!visible);
        coupon.refreshVisibility();
    }

    public void setCouponVisible(boolean visible) {
        setCouponVisible(visible, true);
    }

    public boolean isCouponShowing() {
        if (coupon != null) {
            return coupon.isShowing();
        }
        return false;
    }

    public void setCouponListener(YitCoupon.Listener listener) {
        if (coupon != null) {
            coupon.setListener(listener);
        }
    }

    /**
     * Each call cancels any pending hide, marks the coupon active and reschedules, so only the
     * last call's delay counts. Does nothing before showCoupon.
     */
    public void hideCouponDelayed(long delayed) {
        if (coupon == null) {
            return;
        }
        if (handler == null) {
            // Created lazily on the calling thread, so the first call must come from a thread with
            // a Looper, such as the main thread.
            handler = new Handler();
        }
        handler.removeCallbacks(hideRunnable);
        coupon.setActive(true);

        handler.postDelayed(hideRunnable, delayed);
    }
}
