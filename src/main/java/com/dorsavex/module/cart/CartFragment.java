package com.dorsavex.module.cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsavex.m.app.client.api.resp.Api_NodeCART_SkuInfo;
import com.dorsavex.m.app.client.facade.FacadeCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.dorsavex.module.cart.model.CartItem;
import com.dorsavex.module.cart.model.CartRenderResult;
import com.dorsavex.module.cart.service.CartService;
import com.dorsavex.module.cart.widget.CartItemMenuDialog;
import com.milania.common.base.BaseFragment;
import com.milania.common.utils.ToastUtils;

/**
 * The shopping cart, a home tab (the home screen builds its tabs from the fragment class names in
 * its remote config). It renders the cart from the gateway; a long press on an item opens the
 * item menu, whose delete renders the cart the server answers. Items of a combo ask first.
 */
public class CartFragment extends BaseFragment {
    private LinearLayout itemsView;
    private CartItemMenuDialog menuDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.yit_cart_fragment, container, false);
        itemsView = view.findViewById(R.id.ll_cart_items);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CartService.loadCart("", new RenderCallback());
    }

    /**
     * Called by the item menu; the dialog is the menu that asked.
     */
    public void deleteCartItem(CartItemMenuDialog dialog, String cartItemId) {
        CartService.deleteSku("", cartItemId, new RenderCallback());
    }

    private void render(CartRenderResult result) {
        itemsView.removeAllViews();
        for (CartItem item : result.getItems()) {
            if (item.getType() == CartItem.TYPE_SKU_ITEM) {
                addRow(item.getSkuInfo().getBaseData(), "COMBO".equals(item.getSkuInfo().getGroupType()));
            } else if (item.getType() == CartItem.TYPE_INVALID_ITEM) {
                addRow(item.getInvalidSkuInfo(), false);
            }
        }
    }

    private void addRow(final Api_NodeCART_SkuInfo sku, final boolean inCombo) {
        TextView row = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.yit_cart_item, itemsView, false);
        row.setText(getString(R.string.yit_cart_item, sku.title, sku.qty));
        row.setOnLongClickListener(v -> {
            if (menuDialog == null) {
                menuDialog = new CartItemMenuDialog(requireActivity());
            }
            menuDialog.showMenu(sku, this, inCombo);
            return true;
        });
        itemsView.addView(row);
    }

    private class RenderCallback extends FacadeCallback<CartRenderResult> {
        @Override
        public void onSuccess(CartRenderResult result) {
            if (isAdded() && result != null) {
                render(result);
            }
        }

        @Override
        public void onFailed(SimpleMsg simpleMsg) {
            ToastUtils.showToastMsg(getContext(), simpleMsg);
        }
    }
}
