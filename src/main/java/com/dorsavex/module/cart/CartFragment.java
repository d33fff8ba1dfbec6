/*
 * Builds the cart screen by hand inside a LinearLayout. Every CartService request carries a
 * RenderCallback, and each successful answer goes through render, which stores it as the current
 * cart and rebuilds all rows. Row buttons and the bottom select-all read the stored cart or the
 * row's sku to decide whether to ask the server. The long-press menu is created once and reused.
 * No row state is changed locally; the screen changes only when an answer arrives.
 */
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
import com.dorsavex.module.cart.model.SkuItemInfo;
import com.dorsavex.module.cart.service.CartService;
import com.dorsavex.module.cart.widget.CartItemMenuDialog;
import com.milania.common.base.BaseFragment;
import com.milania.common.utils.ToastUtils;

/**
 * The shopping cart, a home tab (the home screen builds its tabs from the fragment class names in
 * its remote config). It renders the cart from the gateway; a long press on an item opens the
 * item menu, whose delete renders the cart the server answers. Items of a combo ask first. Each
 * valid item is selected and counted on its row, all items from the bottom bar; every change
 * renders the cart the server answers, and an empty cart shows its note.
 */
public class CartFragment extends BaseFragment {
    private LinearLayout itemsView;
    private View emptyView;
    private View bottomView;
    private TextView selectAllView;
    private TextView selectedView;
    private CartItemMenuDialog menuDialog;
    /**
     * The last cart rendered. It is null until the first answer arrives, which keeps select-all
     * inert before then.
     */
    private CartRenderResult cart;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.yit_cart_fragment, container, false);
        itemsView = view.findViewById(R.id.ll_cart_items);
        emptyView = view.findViewById(R.id.tv_cart_empty);
        bottomView = view.findViewById(R.id.ll_cart_bottom);
        selectAllView = view.findViewById(R.id.itv_cart_select_all);
        selectedView = view.findViewById(R.id.tv_cart_selected);
        // Ignored when nothing has been rendered yet or the server says not every item can be
        // selected. The current all-selected flag goes to the server with the request.
        selectAllView.setOnClickListener(v -> {
            if (cart != null && cart.isCanSelectAll()) {
                CartService.selectAll("", cart.isAllSelected(), new RenderCallback());
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads only once the view exists, because render uses the views bound in onCreateView.
        CartService.loadCart("", new RenderCallback());
    }

    /**
     * Called by the item menu; the dialog is the menu that asked.
     */
    public void deleteCartItem(CartItemMenuDialog dialog, String cartItemId) {
        // The cart shown after a delete is the server's answer, not a local removal of the row.
        CartService.deleteSku("", cartItemId, new RenderCallback());
    }

    private void render(CartRenderResult result) {
        cart = result;
        // Rows are rebuilt from scratch on each render. Old listeners that captured an earlier sku
        // go away with their views.
        itemsView.removeAllViews();
        // Only sku items and invalid items produce rows. Items of any other type are skipped and
        // do not count toward the empty check below.
        for (CartItem item : result.getItems()) {
            if (item.getType() == CartItem.TYPE_SKU_ITEM) {
                addRow(item.getSkuInfo().getBaseData(), item.getSkuInfo());
            } else if (item.getType() == CartItem.TYPE_INVALID_ITEM) {
                addRow(item.getInvalidSkuInfo(), null);
            }
        }
        // Empty is judged by rows added, not by the size of the item list. A cart holding only
        // other item types shows the empty note and hides the bottom bar.
        boolean empty = itemsView.getChildCount() == 0;
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        bottomView.setVisibility(empty ? View.GONE : View.VISIBLE);
        selectAllView.setText(result.isAllSelected() ? R.string.icon_selected : R.string.icon_unselect);
        // The selected count is taken from the server's answer and formatted into the string
        // resource.
        selectedView.setText(getString(R.string.yit_cart_selected, result.getSelectSkuCount()));
    }

    /**
     * An invalid item has no SkuItemInfo: its row shows the title only.
     */
    private void addRow(final Api_NodeCART_SkuInfo sku, final SkuItemInfo item) {
        View row = LayoutInflater.from(getContext()).inflate(R.layout.yit_cart_item, itemsView, false);
        TextView title = row.findViewById(R.id.tv_cart_item_title);
        TextView select = row.findViewById(R.id.itv_cart_item_select);
        // Title and quantity come from the sku's base data for both valid and invalid items.
        title.setText(getString(R.string.yit_cart_item, sku.title, sku.qty));
        // An invalid row keeps its select icon's space (INVISIBLE) but drops both count buttons
        // entirely (GONE).
        if (item == null) {
            select.setVisibility(View.INVISIBLE);
            row.findViewById(R.id.tv_cart_item_cut).setVisibility(View.GONE);
            row.findViewById(R.id.tv_cart_item_add).setVisibility(View.GONE);
        } else {
            select.setText(sku.selected ? R.string.icon_selected : R.string.icon_unselect);
            select.setOnClickListener(v -> {
                if (sku.canSelect) {
                    // Sends the sku's current selected flag. sku is the object from the render
                    // that built this row, so the flag is as of that answer.
                    CartService.selectSku("", sku.cartItemId, sku.selected, new RenderCallback());
                }
            });
            // Minus asks for qty - 1, so a row at 3 requests 2, but only if the item says it can
            // be cut. Otherwise the item's reason is shown as a toast; plus works the same way
            // with qty + 1.
            row.findViewById(R.id.tv_cart_item_cut).setOnClickListener(v ->
                    changeCount(sku, item.isCanCutSku(), item.getCanCutSku_NotReson(), sku.qty - 1));
            row.findViewById(R.id.tv_cart_item_add).setOnClickListener(v ->
                    changeCount(sku, item.isCanAddSku(), item.getCanAddSku_NotReson(), sku.qty + 1));
        }
        // Invalid rows are never treated as combo, since they have no SkuItemInfo to carry a group
        // type.
        final boolean inCombo = item != null && "COMBO".equals(item.getGroupType());
        title.setOnLongClickListener(v -> {
            // One menu dialog is built lazily and shared by every row's long press.
            if (menuDialog == null) {
                menuDialog = new CartItemMenuDialog(requireActivity());
            }
            menuDialog.showMenu(sku, this, inCombo);
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
        itemsView.addView(row);
    }

    private void changeCount(Api_NodeCART_SkuInfo sku, boolean can, String notReason, int count) {
        if (can) {
            // The count is sent as computed, with no local bounds check. Only the server's can
            // flag guards it.
            CartService.updateSkuCount("", sku.cartItemId, count, new RenderCallback());
        } else {
            ToastUtils.showToast(getContext(), notReason);
        }
    }

    private class RenderCallback extends FacadeCallback<CartRenderResult> {
        @Override
        public void onSuccess(CartRenderResult result) {
            // Answers that arrive after the fragment was removed, or with no result, are dropped
            // so render never touches detached views.
            if (isAdded() && result != null) {
                render(result);
            }
        }

        @Override
        public void onFailed(SimpleMsg simpleMsg) {
            // A failure only shows a toast; the current rows stay as they were.
            ToastUtils.showToastMsg(getContext(), simpleMsg);
        }
    }
}
