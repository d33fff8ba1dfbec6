/*
 * Screen that hosts a CraftChannelFragment under a custom CraftTitleView. onCreate inflates the
 * layout, binds the title bar and then configures it, passing the navigator path to the fragment
 * as its "PARAM_PAGE_LINK" argument. The status-bar inset is applied in initFragment and again in
 * onPostCreate. Both runs set an absolute height and padding, so repeating the step gives the same
 * layout.
 */
package com.dorsavex.module.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.dorsavex.module.craftman.R;
import com.dorsavex.module.fragment.CraftChannelFragment;
import com.dorsavex.module.widget.CraftTitleView;
import com.milania.common.base.BaseActivity;
import com.milania.common.utils.screen.ScreenUtils;
import com.milania.utils.DisplayUtils;
import com.milania.utils.app.StatusBarHelper;

/**
 * CraftMan channel page
 */
public class CraftManChannelActivity extends BaseActivity {
    private CraftTitleView titleBar;

    private void bindViews() {
        titleBar = findViewById(R.id.titleBar);
    }

    private void initFragment() {
        // Needs titleBar, so bindViews must run first.
        applyStatusBarInset();
        titleBar.setBackIcon("\ue647");
        titleBar.setBackIconSize(15);
        titleBar.setDividerVisible(false);
        // Pressing back on the title bar closes the activity.
        titleBar.setOnBackClickListener(this::finish);

        try {
            CraftChannelFragment fragment = new CraftChannelFragment();
            Bundle bundle = new Bundle();
            bundle.putString("PARAM_PAGE_LINK", getNavigatorPath());
            fragment.setArguments(bundle);

            // commitAllowingStateLoss lets the replace go through even if state has already been
            // saved, at the cost of losing it on restore.
            getSupportFragmentManager().beginTransaction().replace(R.id.craftmanChannelContainer, fragment).commitAllowingStateLoss();
            fragment.setUserVisibleHint(true);
        } catch (Exception e) {
            e.printStackTrace();
            // If the fragment cannot be created or attached, the activity closes rather than
            // showing an empty container.
            finish();
        }
    }

    /**
     * Left empty, so status-bar setup for this screen happens only in applyStatusBarInset.
     */
    @Override
    protected void initStatusBar() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_craftman_channel);
        bindViews();
        initFragment();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        applyStatusBarInset();
    }

    protected void applyStatusBarInset() {
        // Nothing is done on a notched screen at least 200 dp tall. Otherwise the title bar grows
        // by the status bar height. For example, a 72 px status bar with 45 dp equal to 135 px
        // gives a height of 207 px and a top padding of 72 px.
        if (ScreenUtils.isNotch(this) && DisplayUtils.getDisplayHeight() >= DisplayUtils.dpToPx(200)) {
        } else {
            StatusBarHelper.setStatusBarTranslucent(this, true);
            StatusBarHelper.setLightMode(this);
            int statusBarHeight = StatusBarHelper.getStatusBarHeight(this);
            // The cast requires the title bar's parent in the layout to be a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleBar.getLayoutParams();
            params.height = statusBarHeight + DisplayUtils.dpToPx(45);
            titleBar.setPadding(0, statusBarHeight, 0, 0);
        }
    }
}
