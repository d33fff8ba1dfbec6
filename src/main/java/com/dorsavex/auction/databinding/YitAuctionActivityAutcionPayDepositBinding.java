/*
 * Holds the views of the deposit payment page. These are a title bar with back, title and divider,
 * a status bar placeholder, a content container, and a state container with a LoadingView. Both
 * inflate methods end in the three-argument one, which inflates against the parent without
 * attaching, so the parent's LayoutParams apply. It then adds the root when asked. The constructor
 * looks each view up once.
 */
package com.dorsavex.auction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorsavex.auction.R;
import com.milania.common.widgets.LoadingView;

/**
 * Views of yit_auction_activity_autcion_pay_deposit.
 */
public final class YitAuctionActivityAutcionPayDepositBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final View titleBar;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View titleDivider;
    @NonNull
    public final View statusBarPlaceholder;
    @NonNull
    public final FrameLayout flContentContainer;
    @NonNull
    public final FrameLayout stateContainer;
    @NonNull
    public final LoadingView stateView;

    private YitAuctionActivityAutcionPayDepositBinding(@NonNull View rootView) {
        this.rootView = rootView;
        titleBar = rootView.findViewById(R.id.title_bar);
        tvBack = rootView.findViewById(R.id.tv_back);
        tvTitle = rootView.findViewById(R.id.tv_title);
        titleDivider = rootView.findViewById(R.id.title_divider);
        statusBarPlaceholder = rootView.findViewById(R.id.status_bar_placeholder);
        flContentContainer = rootView.findViewById(R.id.fl_content_container);
        stateContainer = rootView.findViewById(R.id.state_container);
        stateView = rootView.findViewById(R.id.state_view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static YitAuctionActivityAutcionPayDepositBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YitAuctionActivityAutcionPayDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root, not the parent,
        // and the constructor searches that root.
        View root = inflater.inflate(R.layout.yit_auction_activity_autcion_pay_deposit, parent, false);
        // attachToParent true needs a non-null parent; addView then places the root last among the
        // parent's children.
        if (attachToParent) {
            parent.addView(root);
        }
        return new YitAuctionActivityAutcionPayDepositBinding(root);
    }
}
