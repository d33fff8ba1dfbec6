/*
 * Shows a slide-in check-in notification banner inside a supplied RelativeLayout. loadNotification
 * asks the server for a sign-in notification, but only for a logged-in session. Its asynchronous
 * callback passes a non-empty title to showTip, which slides the banner in and fills in the title,
 * content and app icon. showTip then schedules the slide-out and wires a tap that opens the
 * returned url. The layout's visibility is the only shared state and serves as the guard against
 * showing the banner twice.
 */
package app.cms.view;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dorsavex.m.app.client.api.request.User_GetSignNotification;
import com.dorsavex.m.app.client.api.resp.Api_USER_SignNotification;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.m.app.client.facade.FacadeCallback;
import com.dorsavex.modules.cms.R;
import com.milania.common.base.app.AppSession;
import com.milania.navigator.Navigator;
import com.milania.utils.Logger;
import com.milania.yitbridge.YitBridgeTrojan;

public class CheckinTipView {
    private final RelativeLayout tipView;

    public CheckinTipView(RelativeLayout view) {
        tipView = view;
    }

    public void loadNotification() {
        // Without a logged-in session no request is sent and nothing is shown.
        if (!AppSession.getInstance().isLoggedIn()) return;

        User_GetSignNotification request = new User_GetSignNotification();
        BaseFacade.requestAsync(request, new FacadeCallback<Api_USER_SignNotification>() {
            @Override
            public void onSuccess(Api_USER_SignNotification resp) {
                super.onSuccess(resp);
                // Both the notification flag and a non-empty title are required; content and url
                // are passed on as received.
                if (resp.isNotification) {
                    if (!TextUtils.isEmpty(resp.title)) {
                        showTip(resp.title, resp.notificationContent, resp.url);
                    }
                }
            }
        });
    }

    private void showTip(final String title, String content, final String url) {
        // A banner that is already visible turns later calls into no-ops, so overlapping responses
        // do not restart the animation or the timers.
        if (tipView == null || tipView.getVisibility() == View.VISIBLE) return;
        tipView.setVisibility(View.VISIBLE);
        try {
            Animation animation = AnimationUtils.loadAnimation(YitBridgeTrojan.getApplicationContext(), R.anim.yit_cms_checkin_tip_top_in);
            tipView.startAnimation(animation);

            TextView checkTitle = (TextView) tipView.findViewById(R.id.checkin_tip_title);
            TextView checkContent = (TextView) tipView.findViewById(R.id.checkin_tip_content);

            // A null icon, from a failed package lookup, leaves the layout's own image in place.
            Bitmap icon = loadAppIcon(tipView.getContext());
            if (icon != null) {
                ((ImageView) tipView.findViewById(R.id.app_icon)).setImageBitmap(icon);
            }
            checkTitle.setText(title);
            checkContent.setText(content);
        } catch (Exception e) {
            // A failure while filling the views is only logged. The finally block still arms the
            // auto-hide and the tap handler, so a banner already made visible does not stay up.
            Logger.reportException("showCheckinTipView", e);
        } finally {
            // hide the tip again after five seconds
            tipView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skipped when the banner is already gone, for example after a tap hid it
                    // before the timer fired.
                    if (tipView == null || tipView.getVisibility() == View.GONE) return;
                    Animation animation = AnimationUtils.loadAnimation(YitBridgeTrojan.getApplicationContext(), R.anim.yit_cms_checkin_tip_top_out);
                    tipView.startAnimation(animation);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Visibility switches to GONE only after the slide-out finishes, so
                            // the animation plays on a visible view.
                            tipView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }
            }, 5000);

            tipView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // A tap opens the notification url and hides the banner at once, without the
                    // slide-out. The pending timer then finds it GONE and does nothing.
                    Navigator.newRequest(url, new String[0]).navigate(tipView.getContext());
                    tipView.setVisibility(View.GONE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

    }

    /**
     * Returns the app's launcher icon as a bitmap, or null when the package lookup fails. A
     * BitmapDrawable hands back its own bitmap; any other drawable is painted into a new ARGB_8888
     * bitmap at its intrinsic size.
     */
    public static synchronized Bitmap loadAppIcon(Context context) {
        PackageManager manager = context.getApplicationContext().getPackageManager();
        ApplicationInfo info = null;
        try {
            info = manager.getApplicationInfo(context.getPackageName(), 0);
            Drawable draw = manager.getApplicationIcon(info);
            if (draw instanceof BitmapDrawable) {
                return ((BitmapDrawable) draw).getBitmap();
            }
            // An adaptive icon is no bitmap: it is drawn into one at its own size.
            Bitmap bitmap = Bitmap.createBitmap(draw.getIntrinsicWidth(), draw.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Without bounds matching the canvas, the drawable would draw at whatever bounds it
            // had before.
            draw.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            draw.draw(canvas);
            return bitmap;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
