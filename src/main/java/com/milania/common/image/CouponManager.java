package com.milania.common.image;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

import com.milania.common.R;
import com.milania.common.widgets.backmessage.YitCoupon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc: 优惠券管理器
 */
public class CouponManager {
    /**
     * How long {@link #show} keeps the coupon at full size.
     */
    private static final long SHOW_MILLIS = 3000;
    private YitCoupon coupon;
    private Handler handler;
    /**
     * Listeners waiting for the coupon to turn small again, one per tag.
     */
    private final Map<String, YitCoupon.OnCouponListener> completeListeners = new LinkedHashMap<>();
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            if (coupon != null) {
                coupon.setActive(false);
            }
            List<YitCoupon.OnCouponListener> done = new ArrayList<>(completeListeners.values());
            completeListeners.clear();
            for (YitCoupon.OnCouponListener listener : done) {
                listener.onComplete();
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

    /**
     * Shows the stored backend message of the first of types that has one: on a new coupon entry
     * over the activity, or on the entry already there.
     */
    public void fetchMessages(Activity activity, List<String> types) {
        if (coupon == null) {
            showCouponOnActivity(activity, types);
        } else {
            coupon.setTypes(types);
        }
    }

    /**
     * Full size while active, small otherwise.
     */
    public void setActive(boolean active) {
        if (coupon != null) {
            coupon.setActive(active);
        }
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

    /**
     * Whether the coupon entry is on screen, so that {@link #show} can bring it forward.
     */
    public boolean canShow() {
        return isCouponShowing();
    }

    /**
     * Shows the coupon at full size for a while; the listener hears onComplete once it turns small
     * again.
     */
    public void show(YitCoupon.OnCouponListener listener) {
        completeListeners.put(listener.getTag(), listener);
        hideCouponDelayed(SHOW_MILLIS);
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
