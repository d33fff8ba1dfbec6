/*
 * Holds one backend message at a time, as a type, a dialog id and JSON text, and draws its image
 * in a single icon. setTypes and showMessage load a message. setActive, setShowMin and
 * setForceHidden feed the state that refreshVisibility turns into visibility and icon scale. A tap
 * hands the held message to the listener. setShowMin and setForceHidden only store their value, so
 * they take effect at the next refreshVisibility, whether it is called directly or through another
 * setter.
 */
package com.milania.common.widgets.backmessage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.milania.common.R;
import com.milania.common.facade.BackendMsgCache;
import com.milania.utils.Logger;

import org.json.JSONObject;

import java.util.List;

/**
 * Floating coupon entry laid over a page. It shows the image of the first stored backend message
 * among its types, full size while active and small while inactive or hidden with showMin; a tap
 * goes to the listener.
 */
public class YitCoupon extends FrameLayout {

    public interface Listener {
        /**
         * @param message the message JSON as stored or as given to showMessage
         */
        void onCouponClick(String type, String dialogId, String message);
    }

    /**
     * Waits for a coupon that is brought forward to finish showing.
     */
    public interface OnCouponListener {
        void onComplete();

        /**
         * Names the waiting party; a newer listener with the same tag replaces the older one.
         */
        String getTag();
    }

    private final ImageView iconView;
    private String type;
    private String dialogId;
    private String message;
    /**
     * True from the start, so the icon shows full size until setActive(false) is called.
     */
    private boolean active = true;
    private boolean showMin;
    private boolean forceHidden;
    private Listener listener;

    public YitCoupon(Context context) {
        super(context);
        inflate(context, R.layout.wgt_yit_coupon, this);
        iconView = findViewById(R.id.iv_coupon_popup_icon);
        iconView.setOnClickListener(this::onIconClick);
        // No message is held yet, so the entry starts hidden.
        refreshVisibility();
    }

    public void setIconBottomMargin(int bottomMargin) {
        ((LayoutParams) iconView.getLayoutParams()).bottomMargin = bottomMargin;
        iconView.requestLayout();
    }

    /**
     * Shows the stored message of the first type that has one; with none the entry hides.
     */
    public void setTypes(List<String> types) {
        // Earlier types win: if only the second and third types have stored messages, the second
        // one shows.
        for (String t : types) {
            String stored = BackendMsgCache.getBackendMsg(t);
            if (!TextUtils.isEmpty(stored)) {
                // Stored messages carry no dialog id.
                showMessage(t, null, stored);
                return;
            }
        }
        // Reached only when no type has a stored message, which includes an empty list.
        message = null;
        refreshVisibility();
    }

    /**
     * The image is the message's "icon", else its "image". Text that is not a JSON object is
     * reported and not shown.
     */
    public void showMessage(String type, String dialogId, String message) {
        try {
            JSONObject json = new JSONObject(message);
            String image = json.optString("icon");
            if (TextUtils.isEmpty(image)) {
                image = json.optString("image");
            }
            // Set only after the text parses, so a bad message keeps the previous one and its
            // image.
            this.type = type;
            this.dialogId = dialogId;
            this.message = message;
            // With no image, the icon keeps whatever it last showed.
            if (!TextUtils.isEmpty(image)) {
                Glide.with(this).load(image).into(iconView);
            }
        } catch (Exception e) {
            Logger.reportException("YitCoupon.showMessage", e);
        }
        // Runs even after a parse error, so visibility matches the held message.
        refreshVisibility();
    }

    public void setActive(boolean active) {
        this.active = active;
        refreshVisibility();
    }

    public void setShowMin(boolean showMin) {
        this.showMin = showMin;
    }

    public void setForceHidden(boolean forceHidden) {
        this.forceHidden = forceHidden;
    }

    /**
     * Hidden without a message, or when hidden by force without showMin; small when inactive or
     * hidden by force with showMin; full size otherwise.
     */
    public void refreshVisibility() {
        // Example: forceHidden with showMin gives a visible icon at half size, while forceHidden
        // without showMin gives gone.
        boolean visible = message != null && (!forceHidden || showMin);
        setVisibility(visible ? VISIBLE : GONE);
        float scale = forceHidden || !active ? 0.5f : 1f;
        iconView.setScaleX(scale);
        iconView.setScaleY(scale);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void onIconClick(View v) {
        if (listener != null && message != null) {
            listener.onCouponClick(type, dialogId, message);
        }
    }
}
