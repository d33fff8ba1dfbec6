/*
 * Binds a page that holds a refreshable list: a SmartRefreshLayout, its ClassicsFooter and a
 * RecyclerView. inflate adds the page layout straight into a required parent and then binds
 * against that parent. bind can also be called on an existing view. Either way, the three children
 * are looked up in a fixed order, and a missing one raises an exception naming it.
 */
package com.dorsavex.modules.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.dorsavex.modules.category.R;

public final class YitCategoryLayoutCategoryContentPageItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ClassicsFooter refreshFooter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private YitCategoryLayoutCategoryContentPageItemBinding(@NonNull View rootView,
      @NonNull ClassicsFooter refreshFooter, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.refreshFooter = refreshFooter;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout attached to parent, so rootView becomes parent itself rather than a
   * separate inflated view. All lookups then search the whole parent, and getRoot returns the
   * parent.
   */
  @NonNull
  public static YitCategoryLayoutCategoryContentPageItemBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Without a parent, inflating with attachment and binding against the parent cannot work. This
    // check makes a null parent fail immediately with a clear message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.yit_category_layout_category_content_page_item, parent);
    return bind(parent);
  }

  /**
   * Returns a binding only when all three children are found. The first missing one, in footer,
   * list, refresh-layout order, is named in the exception.
   */
  @NonNull
  public static YitCategoryLayoutCategoryContentPageItemBinding bind(@NonNull View rootView) {
    String name;
    missingId: {
      name = "refreshFooter";
      ClassicsFooter refreshFooter = (ClassicsFooter) rootView.findViewById(R.id.refresh_footer);
      if (refreshFooter == null) {
        break missingId;
      }

      name = "rvCategoryContentPageItem";
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_category_content_page_item);
      if (recyclerView == null) {
        break missingId;
      }

      // The reported name follows the ID srl_content_page_item, not the field name refreshLayout.
      name = "srlContentPageItem";
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.srl_content_page_item);
      if (refreshLayout == null) {
        break missingId;
      }

      return new YitCategoryLayoutCategoryContentPageItemBinding(rootView, refreshFooter,
          recyclerView, refreshLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
