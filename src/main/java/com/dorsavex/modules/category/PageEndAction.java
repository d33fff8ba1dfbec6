/*
 * Handles reaching the end of a product page: inside the pager it advances one page, and from the
 * last page it asks the category tree list to select its next row.
 */
package com.dorsavex.modules.category;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dorsavex.modules.category.adapter.TreeListAdapter;
import com.dorsavex.modules.category.widgets.PageEndListener;

class PageEndAction implements PageEndListener {
    final CategoryPagerAdapter owner;
    final int position;

    PageEndAction(CategoryPagerAdapter categoryPagerAdapter, int position) {
        owner = categoryPagerAdapter;
        this.position = position;
    }

    @Override
    public void onPageEnd() {
        // Without a TreeListAdapter on the tree list, the end of the last page does nothing.
        if (position == owner.pages.size() - 1) {
            RecyclerView.Adapter adapter = owner.recyclerView.getAdapter();
            if (adapter instanceof TreeListAdapter) {
                ((TreeListAdapter) adapter).selectNext();
                return;
            }
            return;
        }
        ViewPager2 pager2 = owner.pager;
        // Advances from the pager's current item, not from this page's position.
        pager2.setCurrentItem(pager2.getCurrentItem() + 1);
    }
}
