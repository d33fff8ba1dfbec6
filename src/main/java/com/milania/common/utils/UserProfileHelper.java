/*
 * Shows the user-profile entry page to logged-in users after a server check. It keeps the source
 * page path and the user's earlier gender and tag ids in static fields for later reads.
 * checkProfilePopup asks the server whether to pop up, and a positive answer schedules one
 * PopupRunnable on ThreadUtils.getMain(), replacing any pending one through pendingPopupTask. When
 * it runs on a still-valid page it shows a coupon first if allowed; the coupon's completion
 * re-enters the check without delay or coupon, so the second pass opens the profile page.
 * showProfileEnterPage always reloads the stored profile into the history fields.
 */
package com.milania.common.utils;

import android.text.TextUtils;

import com.dorsavex.m.app.client.api.resp.Api_USER_UserProfileInfo;
import com.dorsavex.m.app.client.api.resp.Api_USER_UserProfileStatus;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.milania.common.R;
import com.milania.common.base.BaseActivity;
import com.milania.common.base.app.AppSession;
import com.milania.common.login.UserApi;
import com.milania.common.widgets.backmessage.YitCoupon;
import com.milania.navigator.Navigator;
import com.milania.navigator.Postcard;
import com.milania.utils.StringUtils;
import com.milania.utils.ThreadUtils;
import com.milania.utils.app.AppUtils;

public class UserProfileHelper {
    /**
     * Navigator path of the page that started the profile flow; null until set or reset.
     */
    private static String fromPage;
    private static String historyGender;
    private static int[] historyTags;

    /**
     * The one scheduled popup, kept so a newer server answer can cancel it before posting its own.
     */
    static Runnable pendingPopupTask;

    public static void reset() {
        fromPage = "";
        historyGender = "";
        historyTags = null;
    }

    private static void fetchUserProfile() {
        // Gender is stored as received, without setHistoryGender's check; tags are replaced only
        // for a non-empty list, otherwise the previous array stays.
        UserApi.loadUserProfileInfo(new EmptyCallback<Api_USER_UserProfileInfo>() {
            @Override
            public void onSuccess(Api_USER_UserProfileInfo data) {
                if (data != null) {
                    UserProfileHelper.historyGender = data.gender;
                    if (!StringUtils.isEmpty(data.userProfileTags)) {
                        UserProfileHelper.historyTags = new int[data.userProfileTags.size()];
                        for (int i = 0; i < data.userProfileTags.size(); i++) {
                            UserProfileHelper.historyTags[i] = data.userProfileTags.get(i).tagId;
                        }
                    }
                }
            }
        });
    }

    public static String getFromPage() {
        return fromPage;
    }

    public static String getHistoryGender() {
        return historyGender;
    }

    public static int[] getHistoryTags() {
        // Returns the stored array itself, so changes by the caller alter the helper's state.
        return historyTags;
    }

    public static void setFromPage(String fromPage) {
        UserProfileHelper.fromPage = fromPage;
    }

    public static void setHistoryGender(String gender) {
        // Only "MALE" or "FEMALE" is kept; anything else, null included, clears to "".
        if ("MALE".equals(gender) || "FEMALE".equals(gender)) {
            historyGender = gender;
        } else {
            historyGender = "";
        }
    }

    public static void setHistoryTags(int[] historyTags) {
        UserProfileHelper.historyTags = historyTags;
    }

    static void showProfileEnterPage(final BaseActivity originActivity, final String popupUrl) {
        // Navigation waits 500 ms and is dropped for a blank image URL, while the profile reload
        // below starts at once either way.
        ThreadUtils.getMain().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (StringUtils.isBlank(popupUrl)) {
                    return;
                }

                Postcard postcard = Navigator.newRequest("https://h5app.mall.example/apponly_user_profile_enter.html",
                        new String[] {});
                postcard.withString("image_url", popupUrl);
                postcard.withAnim(R.anim.common_fade_in, R.anim.common_fade_out);
                postcard.navigate(originActivity);
            }
        }, 500);
        fetchUserProfile();
    }

    static void checkUserProfilePopup(final BaseActivity activity, final String path, boolean hasDelay, boolean checkCoupon) {
        // Logged-out users get no server call and no popup.
        if (!AppSession.getInstance().isLoggedIn()) {
            return;
        }
        UserApi.loadUserProfileStatus(new UserProfileStatusCallback(activity, path, checkCoupon, hasDelay));
    }

    public static void checkProfilePopup(BaseActivity activity, String path, boolean hasDelay) {
        checkUserProfilePopup(activity, path, hasDelay, true);
    }

    static final class UserProfileStatusCallback extends EmptyCallback<Api_USER_UserProfileStatus> {
        final BaseActivity activity;
        final String path;
        final boolean checkCoupon;
        final boolean useDelay;

        UserProfileStatusCallback(BaseActivity activity, String path, boolean checkCoupon, boolean useDelay) {
            this.activity = activity;
            this.path = path;
            this.checkCoupon = checkCoupon;
            this.useDelay = useDelay;
        }

        @Override
        public void onSuccess(Api_USER_UserProfileStatus data) {
            if (data != null && data.popUserProfileWindow) {
                // Cancels any earlier pending popup so only the newest answer shows; e.g. timeSecs
                // 3 waits 3000 ms with delay on, and runs without delay when it is off.
                ThreadUtils.getMain().removeCallbacks(pendingPopupTask);
                pendingPopupTask = new PopupRunnable(this, data);
                long delayMillis = useDelay ? data.timeSecs * 1000 : 0;
                ThreadUtils.getMain().postDelayed(pendingPopupTask, delayMillis);
            }
        }

        /**
         * A failed status request shows nothing.
         */
        @Override
        public void onFailed(SimpleMsg errMsg) {
        }

        @Override
        public void onFinish() {
        }

        /**
         * 页面仍在前台且已登录时，优先处理优惠券，否则打开用户画像页
         */
        class PopupRunnable implements Runnable {
            final UserProfileStatusCallback callback;
            final Api_USER_UserProfileStatus data;

            PopupRunnable(UserProfileStatusCallback callback, Api_USER_UserProfileStatus data) {
                this.callback = callback;
                this.data = data;
            }

            @Override
            public void run() {
                // By run time the activity may no longer be on top, the user logged out or the
                // path changed; any of these drops the popup.
                if (!AppUtils.isActivityOnTop(callback.activity) || !AppSession.getInstance().isLoggedIn() || !TextUtils.equals(callback.path, callback.activity.getNavigatorPath())) {
                    return;
                }

                setFromPage(callback.activity.getNavigatorPath());
                // With coupons allowed and one ready, the coupon goes first and the profile page
                // waits for its completion.
                if (callback.checkCoupon && callback.activity.getCouponUtils() != null && callback.activity.getCouponUtils().canShow()) {
                    callback.activity.getCouponUtils().show(new CouponCallback(this));
                } else {
                    showProfileEnterPage(callback.activity, data.pop_pic_url);
                }
            }

            /**
             * 优惠券流程结束后重新检查，不再延迟也不再检查优惠券
             */
            class CouponCallback implements YitCoupon.OnCouponListener {
                final PopupRunnable popupRunnable;

                CouponCallback(PopupRunnable popupRunnable) {
                    this.popupRunnable = popupRunnable;
                }

                @Override
                public void onComplete() {
                    // Re-enters the check with delay and coupon both off, so a fresh positive
                    // answer leads straight to the profile page.
                    checkUserProfilePopup(callback.activity, callback.path, false, false);
                }

                @Override
                public String getTag() {
                    return "UserProfile";
                }
            }
        }
    }
}
