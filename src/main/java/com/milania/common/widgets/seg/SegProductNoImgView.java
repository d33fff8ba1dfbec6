/*
 * Builds a horizontal row whose text column, a name above a price, takes all the width left after
 * any views placed before it. SegProductView inserts its image at the front. setData fills in the
 * name and price and sets a tap to open the product's link, returning early when the product is
 * missing.
 */
package com.milania.common.widgets.seg;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_ProductInfo;
import com.dorsavex.m.app.client.api.resp.Api_SPU_NodeSpuInfo;
import com.milania.common.price.PriceManager;
import com.milania.common.widgets.YitPriceView;
import com.milania.navigator.Navigator;
import com.milania.utils.DisplayUtils;

/**
 * A product block of an article's body without its image: the product's name and price; a tap
 * opens the product.
 */
public class SegProductNoImgView extends LinearLayout {
    private final TextView nameView;
    private final YitPriceView priceView;

    public SegProductNoImgView(Context context) {
        super(context);
        // LinearLayout defaults to horizontal, so children sit side by side, centred on the row's
        // height.
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#F8F8F8"));
        // 10 dp on every side, converted to pixels.
        int padding = DisplayUtils.dpToPx(10f);
        setPadding(padding, padding, padding, padding);
        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(VERTICAL);
        nameView = new TextView(context);
        nameView.setTextColor(Color.parseColor("#333333"));
        // Names longer than two lines are cut.
        nameView.setMaxLines(2);
        priceView = new YitPriceView(context);
        textLayout.addView(nameView);
        textLayout.addView(priceView);
        // Width 0 with weight 1 gives the column all the space its siblings leave over.
        addView(textLayout, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * Shows the product of spuInfo; from, position and postId name where it stands.
     */
    public void setData(Api_SPU_NodeSpuInfo spuInfo, String from, int position, String postId) {
        Api_PRODUCT_ProductInfo product = spuInfo.productInfo;
        // Without productInfo, the view keeps whatever it showed before.
        if (product == null) {
            return;
        }
        nameView.setText(product.productName);
        // With no price info, the price view is left unchanged.
        if (product.stockPriceInfo != null) {
            priceView.setPrice(PriceManager.getInstance().toPriceInfo(product.stockPriceInfo));
        }
        // The listener reads linkUrl from the product captured at this call.
        setOnClickListener(v -> Navigator.open(v.getContext(), product.linkUrl));
    }
}
