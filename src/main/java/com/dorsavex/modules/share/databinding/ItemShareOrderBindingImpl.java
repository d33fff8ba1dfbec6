/*
 * Fills one product row from a ShareOrderProductVM: the name and SKU text, the count text, and a
 * count background that switches with the item's selected state. Changes are tracked as bits in
 * dirtyFlags, which are set by setData, by observed property changes on the view model and by
 * invalidateAll. executeBindings snapshots those bits and redoes only the affected views.
 */
package com.dorsavex.modules.share.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_ProductInfo;
import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_ProductSkuInfo;
import com.dorsavex.modules.share.R;
import com.dorsavex.modules.share.ShareConstants;
import com.dorsavex.modules.share.model.ShareOrderProductVM;
import com.milania.common.widgets.ScaleSelectableRoundImageView;

public class ItemShareOrderBindingImpl extends ItemShareOrderBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Only the image is found by id, in slot 4; the three text views take slots 1 to 3 from
        // the layout's binding tags.
        viewIdToIndex.put(R.id.iv_product, 4);
    }

    public ItemShareOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdToIndex));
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
            // Bit 8 is the invalidate-all bit; every mask in executeBindings includes it, so all
            // three outputs are recomputed.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the data object registered in setData; no other field is observed,
        // which matches the count of 1 given to the parent constructor.
        switch (localFieldId) {
            case 0:
                return onDataFieldChanged((ShareOrderProductVM) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onDataFieldChanged(ShareOrderProductVM modelSharevmShareorderproductvm, int fieldId) {
        // Each observed property id sets its own bit: STATE_NONE sets bit 1, STATE_THIRD bit 2 and
        // STATE_SECOND bit 4. Any other id returns false and schedules nothing.
        if (fieldId == ShareConstants.STATE_NONE) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == ShareConstants.STATE_THIRD) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != ShareConstants.STATE_SECOND) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override
    public void setData(@Nullable ShareOrderProductVM Data) {
        // Registering before the assignment moves the property listener from the old view model to
        // the new one; bit 1 then forces every output to be redone.
        updateRegistration(0, Data);
        this.data = Data;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(ShareConstants.STATE_FIRST);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (ShareConstants.STATE_FIRST != variableId) {
            return false;
        }
        setData((ShareOrderProductVM) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
        long DIRTY;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change arriving mid-pass sets
            // fresh bits for the next pass instead of being lost.
            DIRTY = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable tvCountCommonDrawable = null;
        ShareOrderProductVM data = this.data;
        String tvSkuOptionString = null;
        String tvCountString = null;
        String tvProductOriginalNameString = null;
        // The masks combine the bits: 13 (1, 4, 8) drives the count text, 9 (1, 8) the SKU and
        // name texts, and 11 (1, 2, 8) the count background. For a STATE_THIRD change alone DIRTY
        // is 2, so only the background is recomputed and set.
        if ((15 & DIRTY) != 0) {
            Api_PRODUCT_ProductSkuInfo entityProduct;
            Api_PRODUCT_ProductInfo entityProductSpu;
            if ((13 & DIRTY) != 0) {
                if (data != null) {
                    tvCountString = data.getNumberStr();
                }
            }
            if ((9 & DIRTY) != 0) {
                if (data != null) {
                    tvSkuOptionString = data.getSkuOption(this.tvSkuDesc);
                    entityProduct = data.getProduct();
                } else {
                    entityProduct = null;
                }
                // A null view model, product or spu leaves the name null, so the name view is
                // given null text instead of throwing.
                if (entityProduct != null) {
                    entityProductSpu = entityProduct.spu;
                } else {
                    entityProductSpu = null;
                }
                if (entityProductSpu != null) {
                    tvProductOriginalNameString = entityProductSpu.originalName;
                }
            }
            if ((11 & DIRTY) != 0) {
                boolean itemIsSelect = false;
                if (data != null) {
                    itemIsSelect = data.isSelect();
                }
                if ((11 & DIRTY) != 0) {
                    if (itemIsSelect) {
                        DIRTY |= 32;
                    } else {
                        DIRTY |= 16;
                    }
                }
                int bgCommonDrawable;
                if (itemIsSelect) {
                    bgCommonDrawable = R.drawable.share_bg_order_select_count;
                } else {
                    bgCommonDrawable = R.drawable.share_bg_order_unselect_count;
                }
                // The background is resolved from a resource chosen by the selected state, using
                // the count view's context.
                tvCountCommonDrawable = getDrawableFromResource(this.tvCount, bgCommonDrawable);
            }
        }
        if ((9 & DIRTY) != 0) {
            TextViewBindingAdapter.setText(this.tvSkuDesc, tvSkuOptionString);
            TextViewBindingAdapter.setText(this.tvProductName, tvProductOriginalNameString);
        }
        if ((11 & DIRTY) != 0) {
            ViewBindingAdapter.setBackground(this.tvCount, tvCountCommonDrawable);
        }
        if ((13 & DIRTY) != 0) {
            TextViewBindingAdapter.setText(this.tvCount, tvCountString);
        }
    }

    private ItemShareOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to the parent's order: slot 1 becomes tvSkuDesc, 3 becomes tvCount, 2 becomes
        // tvProductName and 4 the image; the 1 is the local-field count.
        super(bindingComponent, root, 1, (ScaleSelectableRoundImageView) bindings[4], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each tag used to locate a view during mapping is cleared once the view is held.
        this.tvSkuDesc.setTag(null);
        this.tvCount.setTag(null);
        this.tvProductName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
