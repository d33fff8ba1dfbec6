/*
 * Binds a LinearLayout root holding four MineWalletItemView entries found by id; inflate builds
 * the layout and hands it to bind.
 */
package com.dorsavex.lib.modules.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorsavex.lib.modules.mine.R;
import com.dorsavex.lib.modules.mine.widget.MineWalletItemView;

/**
 * View binding for the yit_mine_layout_mine_wallet layout: the four wallet entries.
 */
public final class YitMineLayoutMineWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final MineWalletItemView btnCoupon;

  @NonNull
  public final MineWalletItemView btnYitCoin;

  @NonNull
  public final MineWalletItemView btnPoint;

  @NonNull
  public final MineWalletItemView btnMyDeposit;

  private YitMineLayoutMineWalletBinding(@NonNull LinearLayout root) {
    this.root = root;
    // The ids here are camel case, like btnCoupon, so the fields keep the same names. Each view
    // under them must be a MineWalletItemView, or the assignment throws ClassCastException.
    this.btnCoupon = root.findViewById(R.id.btnCoupon);
    this.btnYitCoin = root.findViewById(R.id.btnYitCoin);
    this.btnPoint = root.findViewById(R.id.btnPoint);
    this.btnMyDeposit = root.findViewById(R.id.btnMyDeposit);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static YitMineLayoutMineWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and, when asked, added with addView, so the returned root
    // is the layout's own root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.yit_mine_layout_mine_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YitMineLayoutMineWalletBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout throws ClassCastException here.
    return new YitMineLayoutMineWalletBinding((LinearLayout) rootView);
  }
}
