/*
 * Implements the share-order screen binding with no variables. The constructor resolves every view
 * of the layout once through mapBindings, using a static table from view id to array slot, and
 * hands the views to the parent. Binding passes do nothing beyond clearing the dirty flag, since
 * no data is bound into the layout.
 */
package com.dorsavex.modules.share.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.dorsavex.modules.share.R;
import com.milania.common.widgets.LoadingView;
import com.milania.common.widgets.RectangleTextView;
import com.milania.common.widgets.YitIconTextView;

public class ActivityShareOrderBindingImpl extends ActivityShareOrderBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root, so
     * the ids take slots 1 to 21.
     */
    @Nullable
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * Starts at -1 so every bit is set, and hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        viewIdToIndex.put(R.id.title_layout, 1);
        viewIdToIndex.put(R.id.wgt_fd_or_back, 2);
        viewIdToIndex.put(R.id.v_divider, 3);
        viewIdToIndex.put(R.id.tv_tip, 4);
        viewIdToIndex.put(R.id.tab_layout, 5);
        viewIdToIndex.put(R.id.refresh_layout, 6);
        viewIdToIndex.put(R.id.recycler_view, 7);
        viewIdToIndex.put(R.id.refresh_footer, 8);
        viewIdToIndex.put(R.id.cl_share_moment_guide, 9);
        viewIdToIndex.put(R.id.tv_guide_text, 10);
        viewIdToIndex.put(R.id.itv_close, 11);
        viewIdToIndex.put(R.id.iv_share_moment_guide_corner, 12);
        viewIdToIndex.put(R.id.group_share_moment_guide, 13);
        viewIdToIndex.put(R.id.itv_select_share_moment, 14);
        viewIdToIndex.put(R.id.tv_share_moment_title, 15);
        viewIdToIndex.put(R.id.group_share_moment, 16);
        viewIdToIndex.put(R.id.tv_bottom, 17);
        viewIdToIndex.put(R.id.barrier_bottom, 18);
        viewIdToIndex.put(R.id.cl_loading, 19);
        viewIdToIndex.put(R.id.fl_progress, 20);
        viewIdToIndex.put(R.id.loading_view, 21);
    }

    public ActivityShareOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size: the root in slot 0 plus the 21 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includedLayouts, viewIdToIndex));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist, so a pass only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough to mark pending work because there is only one kind of
            // change; requestRebind schedules the pass that clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id while storing nothing, since this layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object obj, int fieldId) {
        return false;
    }

    private ActivityShareOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the parent's parameter order: for example, slot 18 (barrier_bottom)
        // becomes the first view argument and slot 2 (wgt_fd_or_back) the last. Any change to a
        // slot in the static table must be matched here.
        super(bindingComponent, root, 0, (Barrier) bindings[18], (FrameLayout) bindings[19], (ConstraintLayout) bindings[9], (LinearLayout) bindings[20], (Group) bindings[16], (Group) bindings[13], (YitIconTextView) bindings[11], (YitIconTextView) bindings[14], (ImageView) bindings[12], (LoadingView) bindings[21], (RecyclerView) bindings[7], (ClassicsFooter) bindings[8], (SmartRefreshLayout) bindings[6], (TabLayout) bindings[5], (RelativeLayout) bindings[1], (RectangleTextView) bindings[17], (TextView) bindings[10], (TextView) bindings[15], (TextView) bindings[4], (View) bindings[3], (YitIconTextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass once the views are wired.
        invalidateAll();
    }
}
