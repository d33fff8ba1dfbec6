/*
 * Binds the full gift dialog's views by id to typed fields. The lookup happens once, when bind is
 * called with a root view already inflated from that layout, and getRoot hands the same root back.
 */
package com.dorsavex.modules.productinfo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorsavex.modules.productinfo.R;

/**
 * The views of layout dialog_new_full_gift, by their ids.
 */
public final class DialogNewFullGiftBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final View ivClose;
    @NonNull
    public final View rlCollectBills;
    @NonNull
    public final RecyclerView rvFullGift;
    @NonNull
    public final TextView tvCondition;

    /**
     * Each lookup searches under the given root, so a root from another layout would leave the
     * fields null.
     */
    private DialogNewFullGiftBinding(@NonNull View rootView) {
        this.rootView = rootView;
        ivClose = rootView.findViewById(R.id.iv_close);
        rlCollectBills = rootView.findViewById(R.id.rl_collectBills);
        rvFullGift = rootView.findViewById(R.id.rv_full_gift);
        tvCondition = rootView.findViewById(R.id.tv_condition);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNewFullGiftBinding bind(@NonNull View rootView) {
        // Nothing is inflated here; the caller supplies the view.
        return new DialogNewFullGiftBinding(rootView);
    }
}
