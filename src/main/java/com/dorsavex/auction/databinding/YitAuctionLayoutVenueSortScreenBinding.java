/*
 * Binds the venue's sort bar, which is split into two nested holders. VenueSort holds the tabs
 * row: the sort, category and screen tabs, each with a label and an arrow, count texts for the
 * selected categories and screens, and the search button. ScreenTab holds the row of screen items
 * under the tabs, which has a list and a single-item text. There is no inflate; a caller passes an
 * already inflated view to bind, and the constructor builds both holders from it.
 */
package com.dorsavex.auction.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorsavex.auction.R;

/**
 * The venue's sort bar (yit_auction_layout_venue_sort_screen): the sort, category and screen tabs
 * with the search button, and under them the row of screen items.
 */
public final class YitAuctionLayoutVenueSortScreenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VenueSort clVenueSort;

  @NonNull
  public final ScreenTab clScreenTab;

  /**
   * VenueSort searches the whole root. ScreenTab searches only inside cl_screen_tab, so its ids
   * need to be unique only within that container.
   */
  private YitAuctionLayoutVenueSortScreenBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.clVenueSort = new VenueSort(rootView);
    // The view with id cl_screen_tab must be a FrameLayout. If it is absent, the ScreenTab
    // constructor throws when it looks up views on a null root.
    this.clScreenTab = new ScreenTab(rootView.findViewById(R.id.cl_screen_tab));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YitAuctionLayoutVenueSortScreenBinding bind(@NonNull View rootView) {
    return new YitAuctionLayoutVenueSortScreenBinding(rootView);
  }

  /** The tabs row. */
  public static final class VenueSort {
    /**
     * Each field is whatever findViewById returns under the bound root, looked up once when the
     * holder is built.
     */
    public final LinearLayout llSort;
    public final TextView tvSort;
    public final TextView iconSortArrow;
    public final LinearLayout llCategory;
    public final TextView tvCategory;
    public final TextView iconCategoryArrow;
    public final TextView tvSelectedCategoryCount;
    public final LinearLayout llScreen;
    public final TextView tvScreen;
    public final TextView iconScreenArrow;
    public final TextView tvSelectedScreenCount;
    public final TextView rtvSearchBtn;

    /**
     * The constructor is package-private, so only this binding builds the holder.
     */
    VenueSort(View root) {
      llSort = root.findViewById(R.id.ll_sort);
      tvSort = root.findViewById(R.id.tv_sort);
      iconSortArrow = root.findViewById(R.id.icon_sort_arrow);
      llCategory = root.findViewById(R.id.ll_category);
      tvCategory = root.findViewById(R.id.tv_category);
      iconCategoryArrow = root.findViewById(R.id.icon_category_arrow);
      tvSelectedCategoryCount = root.findViewById(R.id.tv_selected_category_count);
      llScreen = root.findViewById(R.id.ll_screen);
      tvScreen = root.findViewById(R.id.tv_screen);
      iconScreenArrow = root.findViewById(R.id.icon_screen_arrow);
      tvSelectedScreenCount = root.findViewById(R.id.tv_selected_screen_count);
      rtvSearchBtn = root.findViewById(R.id.rtv_search_btn);
    }
  }

  /** The screen items row. */
  public static final class ScreenTab {
    /**
     * This is kept so getRoot can return the screen items container itself.
     */
    private final FrameLayout root;
    public final RecyclerView rvScreenItem;
    public final TextView tvOneScreenItem;

    /**
     * Both lookups are confined to the container, so views with the same ids elsewhere in the sort
     * bar are never picked up.
     */
    ScreenTab(FrameLayout root) {
      this.root = root;
      rvScreenItem = root.findViewById(R.id.rv_screen_item);
      tvOneScreenItem = root.findViewById(R.id.tv_one_screen_item);
    }

    /**
     * This returns the container found by cl_screen_tab. A caller can use it to work with the
     * whole screen items row at once.
     */
    @NonNull
    public FrameLayout getRoot() {
      return root;
    }
  }
}
