/*
 * Maps the single post-row layout of this module to its binding class. getDataBinder checks the
 * layout id and the root view's tag before building ItemDailyListPostBindingImpl. getLayoutId maps
 * that tag back to the layout id, and convertBrIdToString names the BR ids.
 */
package com.dorsavex.lib.modules.post;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsavex.lib.modules.post.databinding.ItemDailyListPostBindingImpl;

/**
 * Data binding mapper of the post module: the daily list's post row. The variable ids are those
 * of {@link BR}.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The tag the post row's root view must carry; both directions of the mapping compare against
     * it.
     */
    private static final String TAG = "layout/item_daily_list_post_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Null tells the caller this mapper does not handle the layout.
        if (layoutId != R.layout.item_daily_list_post) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (TAG.equals(tag)) {
            return new ItemDailyListPostBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_daily_list_post is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Layouts with several root views are never handled here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Any other tag maps to 0 rather than a layout id.
        return TAG.equals(tag) ? R.layout.item_daily_list_post : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId == BR._all ? "_all" : localId == BR.post ? "post" : null;
    }
}
