/*
 * Supplies ViewPager2 with one product-content fragment per category item, in list order. Each
 * fragment gets its item, the shared product listener and a PageEndAction bound to its position,
 * which reads this adapter's pages, tree list and pager to move on when that page's end is
 * reached.
 */
package com.dorsavex.modules.category;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.dorsavex.m.app.client.api.resp.Api_NodeFCATEGORYV4CLIENT_FCategoryV4Item;
import com.dorsavex.modules.category.adapter.ProductEventListener;
import com.dorsavex.modules.category.fragment.CategoryProductContentFragment;

import java.util.List;

class CategoryPagerAdapter extends FragmentStateAdapter {
    /**
     * A raw List; createFragment casts each element to the category item type.
     */
    final List pages;
    final RecyclerView recyclerView;
    final ViewPager2 pager;
    final ProductEventListener listener;

    CategoryPagerAdapter(FragmentActivity activity, List pages, RecyclerView recyclerView, ViewPager2 pager, ProductEventListener listener) {
        super(activity);
        this.pages = pages;
        this.recyclerView = recyclerView;
        this.pager = pager;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        CategoryProductContentFragment instance = CategoryProductContentFragment.newInstance();
        instance.setData((Api_NodeFCATEGORYV4CLIENT_FCategoryV4Item) pages.get(position), new PageEndAction(this, position), listener);
        return instance;
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }
}
