/*
 * Home screen built on HomeTabArtActivity. It routes coupon lookups and activity results to the
 * selected tab fragment. It switches tabs on IndexEvent, on new intents and on collapsed user
 * status. It exits the process on a second back press within two seconds or on an "exitapp"
 * intent, and checks for updates at creation.
 */
package com.dorsavex.v1.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.milania.common.base.CouponProvider;
import com.milania.common.event.IndexEvent;
import com.milania.common.event.StatusEvent;
import com.milania.common.image.CouponManager;
import com.milania.common.modules.deeplink.DeepLinkManager;
import com.milania.common.utils.ToastUtils;
import com.milania.config.YitConfig;
import com.milania.module.shell.home.HomeTabArtActivity;
import com.milania.module.shell.updateapp.UpdateChecker;
import com.milania.utils.Logger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

public class HomeActivity extends HomeTabArtActivity {

    @Override
    public String getNavigatorPath() {
        return "";
    }

    @Override
    public CouponManager getCouponUtils() {
        List<Fragment> fragmentList = getMTabFragments();
        int currentIndex = getMTabSelectIndex();
        Fragment fragment = fragmentList.get(currentIndex);

        if (fragment instanceof CouponProvider) {
            return ((CouponProvider) fragment).getCouponUtils();
        }

        return super.getCouponUtils();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> mTabFragmentList = getMTabFragments();
        int currentIndex = getMTabSelectIndex();
        // The size check keeps get() in range. Only the selected tab gets the result, and only
        // while its user-visible hint is true.
        if (mTabFragmentList.size() > currentIndex) {
            try {
                Fragment mTabFragment = mTabFragmentList.get(currentIndex);
                if (mTabFragment != null && mTabFragment.getUserVisibleHint())
                    mTabFragment.onActivityResult(requestCode, resultCode, data);
            } catch (Exception e) {
                Logger.reportException("onActivityResult", e);
            }
        }
    }

    /**
     * EventBus delivers this on the main thread, so selectTab runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeHomeTabEvent(IndexEvent event) {
        selectTab(event.getIndex(), false, false);
    }

    /**
     * Set from each new intent's action; "exitapp" ends the process.
     */
    protected String launchAction;

    /**
     * Time in ms of the last back press that showed the toast. Starting at 0 means the first press
     * always shows it.
     */
    private long lastBackPressTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UpdateChecker.checkUpdate(activity, true);
        // A link tapped while the app was not running opens once the start has reached home.
        DeepLinkManager.launchPendingWebAction(activity);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            long now = System.currentTimeMillis();
            // Example: a press at time t shows the toast. Another press within 2000 ms exits. A
            // press 2500 ms later shows the toast again and restarts the window.
            if (now - lastBackPressTime > 2000l) {
                ToastUtils.showToastWithDuration2(this, "再按一次退出程序", Toast.LENGTH_SHORT);
                lastBackPressTime = System.currentTimeMillis();
            } else {

                ToastUtils.cancelToast(this);
                exitApp();
            }
            // A back key-down is consumed either way, so the base class never handles it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        launchAction = intent.getAction();
        if ("exitapp".equals(launchAction)) {
            exitApp();
        }
        final List<Fragment> fragmentList = getMTabFragments();
        // With no tabs loaded, the intent switches nothing.
        if (fragmentList.size() > 0) {
            final String key = intent.getStringExtra("switch_tab_key");
            if (TextUtils.isEmpty(key)) {
                // No switch_tab_key sends the user back to the first tab.
                selectTab(0, false, true);
            } else {
                // 按 switch_tab_key 在配置的 tab 列表中查找目标 tab
                YitConfig.getConfig(YitConfig.Type.ABTEST, getTabConfigKey(), config -> {
                    JSONArray tabs = config.getJsonArray();
                    for (int i = 0; i < tabs.length(); i++) {
                        JSONObject tab = tabs.optJSONObject(i);
                        String _key = tab.optString("switch_tab_key");

                        if (key.equals(_key)) {
                            if (fragmentList.size() > i) {
                                Fragment fragment = fragmentList.get(i);
                                // The intent's extras are merged into the target's arguments
                                // before selectTab.
                                mergeArguments(fragment, intent.getExtras());
                                selectTab(i, false, true);
                            }
                            break;
                        }
                    }
                });
            }

        }
    }

    private void exitApp() {
        finish();
        // Kills the app's own process right after finishing, ending every component in it, not
        // only this activity.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Incoming keys overwrite existing ones of the same name. With no existing arguments, the
     * given bundle itself becomes the fragment's arguments.
     */
    private static void mergeArguments(Fragment fragment, Bundle arguments) {
        if (fragment == null)
            return;
        Bundle cur = fragment.getArguments();
        if (cur != null) {
            cur.putAll(arguments);
            arguments = cur;
        }
        fragment.setArguments(arguments);
    }

    @Override
    public void onUserStatusChange(StatusEvent statusEvent) {
        super.onUserStatusChange(statusEvent);

        // On a collapsed status, a selected tab whose arguments set needLogin to true is replaced
        // by tab 0.
        if (statusEvent.isCollapsed()) {
            Fragment fragment = getMTabFragments().get(getMTabSelectIndex());
            if (fragment != null) {
                Bundle bundle = fragment.getArguments();
                if (bundle != null && bundle.getBoolean("needLogin", false)) {
                    selectTab(0, false, false);
                }
            }
        }
    }

}
