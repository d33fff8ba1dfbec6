/*
 * A per-item cart menu dialog with a find-similar button and a delete button. showMenu sets up
 * both buttons for one SKU and then shows the dialog. The similar button opens the SKU's
 * similar-items link. The delete button goes through CartMenuClickListener, which either deletes
 * at once or asks for confirmation first. deleteItem is the shared end point: it asks the fragment
 * to delete by cart item id and closes the dialog.
 */
package com.dorsavex.module.cart.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dorsavex.m.app.client.api.resp.Api_NodeCART_SkuInfo;
import com.dorsavex.module.cart.CartFragment;
import com.dorsavex.module.cart.R;
import com.milania.common.base.BaseActivity;
import com.milania.common.modules.recommend.adapter.GuessLikeProductAdapter;
import com.milania.navigator.Navigator;
import com.milania.utils.StringUtils;

public class CartItemMenuDialog extends Dialog {
    private TextView similarButton;
    private TextView deleteButton;
    /**
     * Read by the delete listeners in this package to build and show the confirmation dialog.
     */
    Context context;
    BaseActivity activity;

    public CartItemMenuDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_cart_menu);
        setCanceledOnTouchOutside(true);
        this.context = context;
        // The context must be a BaseActivity, otherwise this cast throws ClassCastException.
        this.activity = (BaseActivity) context;
        initViews();
    }

    @Override
    public final void show() {
        super.show();
    }

    private void initViews() {
        similarButton = findViewById(R.id.tv_cart_menu_similar);
        deleteButton = findViewById(R.id.tv_cart_menu_delete);
    }

    public void showMenu(final Api_NodeCART_SkuInfo sku, final CartFragment fragment, boolean showConfirm) {
        // Without a SKU or a fragment the dialog is not shown at all.
        if (sku == null || fragment == null) {
            return;
        }

        if (!StringUtils.isBlank(sku.similarLinkUrl)) {
            similarButton.setText("看相似");
            similarButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    Navigator.navigate(context, sku.similarLinkUrl, GuessLikeProductAdapter.Companion.getGUESS_LOVE_SiMILAR());
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } else {
            // With a blank link the button is relabelled and its listener cleared, so a link from
            // an earlier SKU cannot fire when the dialog is reused.
            similarButton.setText("暂无相似");
            similarButton.setOnClickListener(null);
        }
        deleteButton.setOnClickListener(new CartMenuClickListener(this, showConfirm, sku, fragment));
        show();
    }

    final void deleteItem(Api_NodeCART_SkuInfo sku, CartFragment fragment) {
        fragment.deleteCartItem(this, sku.cartItemId);
        dismiss();
    }
}
