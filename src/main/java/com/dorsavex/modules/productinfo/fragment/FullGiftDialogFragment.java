/*
 * A dialog that lists the gifts tied to a purchase activity. It takes serialized gift information
 * from the "giftActivityInfo" argument and shows the rule text. It then adds one row per product
 * gift, voucher and coupon, in that order, to a height-capped scrolling list. The close button
 * dismisses the dialog. The collect-bills row dismisses it and opens the activity URL that
 * initViews stored in activityUrl.
 */
package com.dorsavex.modules.productinfo.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_CouponGift;
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_GiftInformation;
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_ProductGift;
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_VoucherInfo;
import com.dorsavex.modules.productinfo.R;
import com.dorsavex.modules.productinfo.widget.FullCouponView;
import com.dorsavex.modules.productinfo.widget.FullExchangeView;
import com.dorsavex.modules.productinfo.widget.FullProductView;
import com.milania.common.base.BaseDialogFragment;
import com.milania.common.widgets.MaxHeightScrollView;
import com.milania.common.widgets.YitIconTextView;
import com.milania.navigator.Navigator;
import com.milania.utils.DisplayUtils;
import com.milania.utils.StringUtils;

@Deprecated
public class FullGiftDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Outer scroll container for the rows. It is only looked up, and its height cap comes from the
     * layout.
     */
    MaxHeightScrollView contentScrollView;
    /**
     * Parsed from the fragment arguments in initViews. It stays null when the argument is blank,
     * and then no content is filled.
     */
    Api_NodePRODUCT_GiftInformation giftInformation;

    /*
        ##############################################view############################################
     */

    YitIconTextView closeButton;
    TextView conditionText;
    RelativeLayout collectBillsLayout;
    LinearLayout contentLayout;
    /**
     * Filled only when the gift information carries productActivityInfo. Otherwise it keeps its
     * earlier value, which is null on a fresh instance.
     */
    String activityUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_full_gift;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.rl_collectBills) {
            dismiss();
            Navigator.open(context, activityUrl);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void initViews() {
        closeButton = rootView.findViewById(R.id.iv_close);
        conditionText = rootView.findViewById(R.id.tv_condition);
        collectBillsLayout = rootView.findViewById(R.id.rl_collectBills);
        contentScrollView = rootView.findViewById(R.id.sl_content);
        contentLayout = rootView.findViewById(R.id.ll_content);
        // The argument is parsed only when it is non-blank, which leaves giftInformation null for
        // a missing or empty value.
        if (!StringUtils.isBlank(getArguments().getString("giftActivityInfo")))
            giftInformation = Api_NodePRODUCT_GiftInformation.deserialize(getArguments().getString("giftActivityInfo"));

        closeButton.setOnClickListener(this);
        collectBillsLayout.setOnClickListener(this);

        if (giftInformation != null) {
            if (giftInformation.productActivityInfo != null) {
                conditionText.setText(giftInformation.productActivityInfo.ruleDesc);
                activityUrl = giftInformation.productActivityInfo.url;
                int activityId = giftInformation.productActivityInfo.activityId;
            }

            // The container is cleared first, so running this again rebuilds the rows instead of
            // appending duplicates.
            contentLayout.removeAllViews();
            // A section is skipped when StringUtils.isEmpty reports its list empty, so one gift
            // type can be missing while the others still show.
            if (!StringUtils.isEmpty(giftInformation.productGiftList)) {
                for (Api_NodePRODUCT_ProductGift product : giftInformation.productGiftList){
                    FullProductView productView = new FullProductView(context);
                    // Each row gets its own params object with 15 dp margins on the left, right
                    // and bottom. The object is declared as ViewGroup.LayoutParams, so it is cast
                    // back to LinearLayout.LayoutParams to reach the margin fields.
                    ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    ((LinearLayout.LayoutParams) layoutParams).leftMargin = DisplayUtils.dpToPx(15.0f);
                    ((LinearLayout.LayoutParams) layoutParams).rightMargin = DisplayUtils.dpToPx(15.0f);
                    ((LinearLayout.LayoutParams) layoutParams).bottomMargin = DisplayUtils.dpToPx(15.0f);
                    productView.setLayoutParams(layoutParams);
                    productView.bindData(product);
                    contentLayout.addView(productView);
                }
            }

            // Voucher rows come after all product rows and use the same full-width, 15 dp margin
            // layout.
            if (!StringUtils.isEmpty(giftInformation.voucherInfoList)) {
                for (Api_NodePRODUCT_VoucherInfo giftExchange : giftInformation.voucherInfoList){
                    FullExchangeView exchangeView = new FullExchangeView(context);
                    ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    ((LinearLayout.LayoutParams) layoutParams).leftMargin = DisplayUtils.dpToPx(15.0f);
                    ((LinearLayout.LayoutParams) layoutParams).rightMargin = DisplayUtils.dpToPx(15.0f);
                    ((LinearLayout.LayoutParams) layoutParams).bottomMargin = DisplayUtils.dpToPx(15.0f);
                    exchangeView.setLayoutParams(layoutParams);
                    exchangeView.bindData(giftExchange);
                    contentLayout.addView(exchangeView);
                }
            }

            // Coupon rows are added last, so they appear at the bottom of the scrolling list.
            if (!StringUtils.isEmpty(giftInformation.couponGiftList)) {
                for (Api_NodePRODUCT_CouponGift couponGift : giftInformation.couponGiftList){
                    FullCouponView couponView = new FullCouponView(context);
                    ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    ((LinearLayout.LayoutParams) layoutParams).leftMargin = DisplayUtils.dpToPx(15.0f);
                    ((LinearLayout.LayoutParams) layoutParams).rightMargin = DisplayUtils.dpToPx(15.0f);
                    ((LinearLayout.LayoutParams) layoutParams).bottomMargin = DisplayUtils.dpToPx(15.0f);
                    couponView.setLayoutParams(layoutParams);
                    couponView.bindData(couponGift);
                    contentLayout.addView(couponView);
                }
            }
        }
    }
}
