/*
 * Maps the share module's two layouts to their generated bindings. getDataBinder first checks the
 * layout id, then picks the binding class by the root view's tag. getLayoutId does the reverse
 * lookup from a tag, and convertBrIdToString names variable ids from BR_IDS. collectDependencies
 * chains the base-adapters mapper, so its layouts resolve as well. Only single-root views are
 * built.
 */
package com.dorsavex.modules.share;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsavex.modules.share.databinding.ActivityShareOrderBindingImpl;
import com.dorsavex.modules.share.databinding.ItemShareOrderBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Data binding mapper of the share module: the share-order page and its product rows. The
 * variable ids are those of {@link ShareConstants}.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Filled once in the static block. An id that is not in the table gives null.
     */
    private static final SparseArray<String> BR_IDS = new SparseArray<>(4);

    static {
        BR_IDS.put(ShareConstants.STATE_NONE, "_all");
        BR_IDS.put(ShareConstants.STATE_FIRST, "data");
        BR_IDS.put(ShareConstants.STATE_SECOND, "numberStr");
        BR_IDS.put(ShareConstants.STATE_THIRD, "select");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Any other layout id returns null instead of throwing.
        if (layoutId != R.layout.activity_share_order && layoutId != R.layout.item_share_order) {
            return null;
        }
        Object tag = view.getTag();
        // The tag is the only thing that tells the bindings apart, so a view without a tag is an
        // error, not a null result.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_share_order_0".equals(tag)) {
            return new ActivityShareOrderBindingImpl(bindingComponent, view);
        }
        if ("layout/item_share_order_0".equals(tag)) {
            return new ItemShareOrderBindingImpl(bindingComponent, view);
        }
        // Reached when the id is one of the two layouts but the tag names neither. The message
        // names the layout from its id.
        throw new IllegalArgumentException("The tag for " + (layoutId == R.layout.activity_share_order ? "activity_share_order" : "item_share_order") + " is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Multi-root bindings are never made here; both layouts use the single-view overload.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/activity_share_order_0".equals(tag)) {
            return R.layout.activity_share_order;
        }
        if ("layout/item_share_order_0".equals(tag)) {
            return R.layout.item_share_order;
        }
        // 0 means the tag is not one of this module's layouts.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BR_IDS.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
