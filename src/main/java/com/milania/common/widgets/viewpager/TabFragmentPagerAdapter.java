/*
 * Backs a ViewPager with a fixed list of fragments, in list order. The list is held as passed, so
 * changing it requires notifyDataSetChanged on the adapter.
 */
package com.milania.common.widgets.viewpager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.milania.common.base.BaseFragment;

import java.util.List;

/**
 * Pages of a tabbed screen, one fragment each, in the list's order; only the page on screen is
 * resumed.
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<BaseFragment> fragments;

    public TabFragmentPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        // Pages off screen are held at STARTED; only the current page reaches RESUMED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for a position that has no fragment in the
        // FragmentManager yet, so changing the list later does not replace fragments already
        // added.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
