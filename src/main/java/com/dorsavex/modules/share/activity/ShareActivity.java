/*
 * Hosts the share fragment on a transparent screen. onCreate takes the page config out of
 * ParamCache, ends the activity as soon as any of its fragments is destroyed, and adds the
 * fragment only on a fresh start. The close-after-launch flag is read here, so it reaches the
 * fragment only if it was injected before onCreate.
 */
package com.dorsavex.modules.share.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dorsavex.modules.share.fragment.ShareFragment;
import com.milania.common.base.TransparentActivity;
import com.milania.navigator.data.ParamCache;

/**
 * The share page (apponly_share.html): the share panel over a transparent screen, which closes
 * with the panel. The page config comes through ParamCache under "sharePageConfigJson".
 */
public class ShareActivity extends TransparentActivity {
    public boolean mCloseSharePageAfterLaunch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast to String below fails if the cached value is of another type.
        Object json = ParamCache.getInstance().remove("sharePageConfigJson");
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                // Because the callbacks are registered with false, they watch only this activity's
                // own fragments, not nested ones.
                finish();
            }
        }, false);
        // After a restore, the fragment manager brings the fragment back by itself, so adding it
        // again would make a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(ShareFragment.newInstance((String) json, mCloseSharePageAfterLaunch), "share_fragment")
                    .commitAllowingStateLoss();
        }
    }
}
