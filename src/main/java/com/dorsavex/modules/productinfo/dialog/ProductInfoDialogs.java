/*
 * Builds and shows the product page's bottom-anchored dialogs: a saving breakdown, service
 * explanations, restriction and delivery-delay notices, an address picker and refund rules. Every
 * method except showAddressSelector inflates its own layout and fills it from the response object
 * it receives. It then wraps the view in a DialogViewHolder and shows it through CommonDialog's
 * builder with Gravity.BOTTOM. There are no fields, so calls share no state. Button behaviour
 * comes from one OnDialogClickListener per dialog that branches on the clicked view's id. Rows
 * that carry a link store the URL as their view tag so the listener can open it with Navigator.
 */
package com.dorsavex.modules.productinfo.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_DeliveryDelayInfo;
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_PersuadedBuyLayer;
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_PersuadedBuyLayerItem;
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_RestrictionInfoArea;
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_ServiceDescItem;
import com.dorsavex.modules.productinfo.R;
import com.dorsavex.modules.productinfo.entity.PlatformServiceEntity;
import com.milania.common.modules.address.AddressItem;
import com.milania.common.modules.address.AddressPicker;
import com.milania.common.modules.address.AddressSelectListener;
import com.milania.common.utils.ListUtil;
import com.milania.common.widgets.richtext.FixedRichAdapter;
import com.milania.common.widgets.dialog.CommonDialog;
import com.milania.common.widgets.dialog.DialogBuilder;
import com.milania.common.widgets.dialog.DialogViewHolder;
import com.milania.common.widgets.dialog.OnDialogClickListener;
import com.milania.navigator.Navigator;
import com.milania.utils.DisplayUtils;
import com.milania.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductInfoDialogs {
    /**
     * Returns silently on a null context or layer. The items of layer.textList are sorted into
     * three groups by their type string. layer.textList is read without a null check, so callers
     * must supply a list.
     */
    public static void showPersuadedBuyDialog(Context context, Api_NodePRODUCT_PersuadedBuyLayer layer) {
        if (context == null || layer == null) {
            return;
        }
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_vip_tip, null, false);
        TextView tv_vip_title = inflate.findViewById(R.id.tv_vip_title);
        TextView icontv_close = inflate.findViewById(R.id.icontv_close);
        LinearLayout ll_price_item = inflate.findViewById(R.id.ll_price_item);
        TextView tv_price_left = inflate.findViewById(R.id.tv_price_left);
        TextView tv_price_right = inflate.findViewById(R.id.tv_price_right);
        LinearLayoutCompat llc_save_list = inflate.findViewById(R.id.llc_save_list);
        LinearLayoutCompat llc_desc = inflate.findViewById(R.id.llc_desc);
        TextView tv_know = inflate.findViewById(R.id.tv_know);
        List<Api_NodePRODUCT_PersuadedBuyLayerItem> saveItem = new ArrayList<>();
        Api_NodePRODUCT_PersuadedBuyLayerItem descItem = null;
        Api_NodePRODUCT_PersuadedBuyLayerItem priceItem = null;
        int size = layer.textList.size();
        for (int i = 0; i < size; i++) {
            // -1 marks a type string that matches none of the cases; it matches no case in the
            // second switch either, so such items are dropped.
            int type = -1;
            Api_NodePRODUCT_PersuadedBuyLayerItem item = layer.textList.get(i);
            switch (item.type) {
                case "price": type = 0; break;
                case "detail": type = 1; break;
                case "discount": type = 2; break;
                case "coupon": type = 3; break;
                case "des": type = 4; break;
                case "point": type = 5; break;
            }
            // Example: types [price, discount, coupon, des] make priceItem the first item and put
            // the other three into saveItem in list order. A second price or detail item
            // overwrites the earlier one, so only the last of each is kept.
            switch (type) {
                case 0: priceItem = item; break;
                case 1: descItem = item; break;
                case 2:
                case 3:
                case 4:
                case 5: saveItem.add(item); break;
            }
        }
        tv_vip_title.setText(layer.title);
        // With a button message, tv_know shows that message and the click handler navigates to
        // layer.button.url. Without one, the close icon is hidden and tv_know becomes a white-text
        // default button with fixed text, so it is then the only visible close control.
        if (layer.button != null && !TextUtils.isEmpty(layer.button.buttonMsg)) {
            tv_know.setText(layer.button.buttonMsg);
        } else {
            icontv_close.setVisibility(View.GONE);
            tv_know.setText("我知道了");
            tv_know.setTextColor(StringUtils.parseColor("#FFFFFF"));
            tv_know.setBackgroundResource(R.drawable.bg_common_dialog_btn);
        }
        if (priceItem != null) {
            ll_price_item.setVisibility(View.VISIBLE);
            tv_price_left.setText(priceItem.left);
            tv_price_right.setText(priceItem.right);
        } else {
            ll_price_item.setVisibility(View.GONE);
        }
        // Each description string becomes its own TextView, prefixed with a middle dot, grey and
        // 11sp, appended in list order.
        if (descItem != null && !StringUtils.isEmpty(descItem.list)) {
            llc_desc.setVisibility(View.VISIBLE);
            for (int i = 0; i < descItem.list.size(); i++) {
                TextView mt = new TextView(context);
                mt.setText("·" + descItem.list.get(i));
                mt.setTextColor(Color.parseColor("#666666"));
                mt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                llc_desc.addView(mt);
            }
        } else {
            llc_desc.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(saveItem)) {
            llc_save_list.setVisibility(View.VISIBLE);
            for (int i = 0; i < saveItem.size(); i++) {
                // Inflating with llc_save_list as parent but attachToRoot false lets the row's
                // layout attributes resolve against the container, while the addView below
                // attaches the row exactly once.
                View saveListItem = LayoutInflater.from(context).inflate(R.layout.dialog_vip_tip_item, llc_save_list, false);
                TextView tv_vip_line_left = saveListItem.findViewById(R.id.tv_vip_line_left);
                TextView tv_vip_line_right = saveListItem.findViewById(R.id.tv_vip_line_right);
                TextView tv_vip_line_desc = saveListItem.findViewById(R.id.tv_vip_line_desc);
                tv_vip_line_left.setText(saveItem.get(i).left);
                tv_vip_line_right.setText(saveItem.get(i).right);
                // The third line is shown only for a non-empty des, so rows without one do not
                // keep an empty gap.
                if (!TextUtils.isEmpty(saveItem.get(i).des)) {
                    tv_vip_line_desc.setVisibility(View.VISIBLE);
                    tv_vip_line_desc.setText(saveItem.get(i).des);
                } else {
                    tv_vip_line_desc.setVisibility(View.GONE);
                }
                llc_save_list.addView(saveListItem);
            }
        } else {
            llc_save_list.setVisibility(View.GONE);
        }
        // The whole view tree is populated before the dialog is built, and the dialog backdrop is
        // set transparent.
        DialogBuilder builder = CommonDialog.newDialog(context);
        builder.setContentHolder(new DialogViewHolder(inflate));
        builder.setBackgroundColorResId(R.color.transparent);
        builder.setOnClickListener((dialog, view) -> {
            int id = view.getId();
            if (id == R.id.icontv_close) {
                dialog.dismiss();
            } else if (id == R.id.tv_know) {
                // The same condition used when setting up the button decides the action. A button
                // with a message navigates and leaves the dialog open; the default button only
                // dismisses it.
                if (layer.button != null && !TextUtils.isEmpty(layer.button.buttonMsg)) {
                    Navigator.newRequest(layer.button.url, new String[0]).navigate(view.getContext());
                } else {
                    dialog.dismiss();
                }
            }
        });
        builder.setGravity(Gravity.BOTTOM);
        builder.create().show();
    }

    /**
     * Only a null context stops the method early. A null or empty list still inflates the layout
     * but shows nothing, because the dialog is created and shown only inside the non-empty branch.
     */
    public static void showServiceDescDialog(Context context, List<Api_NodePRODUCT_ServiceDescItem> explains) {
        if (context == null) {
            return;
        }

        View pill = LayoutInflater.from(context).inflate(R.layout.dialog_service_explain, null, false);
        LinearLayout llItems = (LinearLayout) pill.findViewById(R.id.ll_items);
        // Clears any children the layout declares under ll_items, so only the rows added below
        // appear.
        llItems.removeAllViews();

        if (ListUtil.isNotEmpty(explains)) {
            LayoutInflater inflater = LayoutInflater.from(context);
            for (Api_NodePRODUCT_ServiceDescItem explain : explains) {
                // Each row is inflated with no parent, so its root layout params come from
                // addView's defaults rather than from its XML.
                View itemView = inflater.inflate(R.layout.item_platform_service, null);
                RelativeLayout rlItem = (RelativeLayout) itemView.findViewById(R.id.rl_item);
                TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
                TextView tvSubTitle = (TextView) itemView.findViewById(R.id.tv_subtitle);
                ImageView ivArrow = (ImageView) itemView.findViewById(R.id.iv_arrow);
                tvTitle.getPaint().setFakeBoldText(true);
                tvTitle.setText(explain.titleString);
                tvSubTitle.setText(explain.subTitleString);
                // The arrow is shown only on rows that have a link, which are the same rows that
                // respond to clicks.
                if (TextUtils.isEmpty(explain.link)) {
                    ivArrow.setVisibility(View.GONE);
                } else {
                    ivArrow.setVisibility(View.VISIBLE);
                }
                // The link is stored as the tag on the row and on both text views, so whichever of
                // them receives the click carries the URL. Rows without a link get a null tag and
                // the listener ignores them.
                rlItem.setTag(explain.link);
                tvTitle.setTag(explain.link);
                tvSubTitle.setTag(explain.link);
                llItems.addView(itemView);
            }

            DialogBuilder builder = CommonDialog.newDialog(context);
            builder.setContentHolder(new DialogViewHolder(pill));
            builder.setBackgroundColorResId(R.color.transparent);
            builder.setOnClickListener(new OnDialogClickListener() {
                @Override
                public void onClick(CommonDialog dialog, View view) {
                    int id = view.getId();
                    if (id == R.id.iv_close || id == R.id.tv_know) {
                        dialog.dismiss();
                    } else {
                        // A click on any other id is treated as a row click: the tag is cast to
                        // String and opened only when it is non-null and not blank.
                        if (view.getTag() != null && !StringUtils.isBlank((String) view.getTag())) {
                            Navigator.open(context, (String) view.getTag());
                        }
                    }
                }
            });
            builder.setGravity(Gravity.BOTTOM);
            builder.create().show();
        }
    }

    /**
     * Follows the same flow as showServiceDescDialog but for PlatformServiceEntity rows. The title
     * is not made bold, and only iv_close dismisses; tv_know is not treated as a dismiss button
     * here.
     */
    @Deprecated
    public static void showPlatformServiceDialog(Context context, List<PlatformServiceEntity> explains) {
        if (context == null) {
            return;
        }

        View pill = LayoutInflater.from(context).inflate(R.layout.dialog_service_explain, null, false);
        LinearLayout llItems = (LinearLayout) pill.findViewById(R.id.ll_items);
        llItems.removeAllViews();

        if (!StringUtils.isEmpty(explains)) {
            LayoutInflater inflater = LayoutInflater.from(context);
            for (PlatformServiceEntity explain : explains) {
                View itemView = inflater.inflate(R.layout.item_platform_service, null);
                RelativeLayout rlItem = (RelativeLayout) itemView.findViewById(R.id.rl_item);
                TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
                TextView tvSubTitle = (TextView) itemView.findViewById(R.id.tv_subtitle);
                ImageView ivArrow = (ImageView) itemView.findViewById(R.id.iv_arrow);
                tvTitle.setText(explain.getTitleString());
                tvSubTitle.setText(explain.getSubTitleString());
                if (TextUtils.isEmpty(explain.getLink())) {
                    ivArrow.setVisibility(View.GONE);
                } else {
                    ivArrow.setVisibility(View.VISIBLE);
                }
                rlItem.setTag(explain.getLink());
                tvTitle.setTag(explain.getLink());
                tvSubTitle.setTag(explain.getLink());
                llItems.addView(itemView);
            }

            DialogBuilder builder = CommonDialog.newDialog(context);
            builder.setContentHolder(new DialogViewHolder(pill));
            builder.setBackgroundColorResId(R.color.transparent);
            builder.setOnClickListener(new OnDialogClickListener() {
                @Override
                public void onClick(CommonDialog dialog, View view) {
                    if (view.getId() == R.id.iv_close) {
                        dialog.dismiss();
                    } else {
                        if (view.getTag() != null && !StringUtils.isBlank((String) view.getTag())) {
                            Navigator.open(context, (String) view.getTag());
                        }
                    }
                }
            });
            builder.setGravity(Gravity.BOTTOM);
            builder.create().show();
        }
    }

    public static void showRestrictionInfoDialog(Context context, Api_NodePRODUCT_RestrictionInfoArea restctionInfo) {
        if (context == null) {
            return;
        }

        View pill = LayoutInflater.from(context).inflate(R.layout.dialog_limit_remind, null, false);
        // The height is half the display height by integer division; for example, 2400 px gives
        // 1200 px. A view inflated without a parent has no layout params, so they are created here
        // with MATCH_PARENT width. Otherwise only the height is replaced.
        final int dialogHeight = DisplayUtils.getDisplayHeight() / 2;
        if (pill.getLayoutParams() == null) {
            pill.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight));
        } else {
            pill.getLayoutParams().height = dialogHeight;
        }
        pill.requestLayout();
        LinearLayout llArea = (LinearLayout) pill.findViewById(R.id.ll_area);
        TextView tvTitle = (TextView) pill.findViewById(R.id.tv_title);
        TextView tvAreaStr = (TextView) pill.findViewById(R.id.tv_areaStr);
        TextView tvLimitButStr = (TextView) pill.findViewById(R.id.tv_limitButStr);
        LinearLayout llNumber = (LinearLayout) pill.findViewById(R.id.ll_number);
        TextView tvLimitNumStr = (TextView) pill.findViewById(R.id.tv_LimitNumStr);
        TextView tvTimeTitle = (TextView) pill.findViewById(R.id.tv_timeTitle);
        TextView tvLimitNumTimeStr = (TextView) pill.findViewById(R.id.tv_LimitNumTimeStr);

        DialogBuilder builder = CommonDialog.newDialog(context);
        builder.setContentHolder(new DialogViewHolder(pill));
        builder.setOnClickListener((dialog, view) -> {
            if (view.getId() == R.id.iv_close) {
                dialog.dismiss();
            }
        });
        builder.setGravity(Gravity.BOTTOM);
        builder.create().show();
        // The fields are filled after show(). The dialog holds these same view objects, so the
        // text still appears. A null restriction info hides ll_area, but the dialog stays open
        // with the rest of the layout.
        if (restctionInfo != null) {
            llArea.setVisibility(View.VISIBLE);
            tvLimitButStr.setText(restctionInfo.reason);
            tvAreaStr.setText(restctionInfo.detail);
        } else {
            llArea.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors showRestrictionInfoDialog with the same view ids and half-height sizing. It fills
     * the reason and area lines from the delay info's reasonDetail and areaDetail fields.
     */
    public static void showDeliveryDelayDialog(Context context, Api_NodePRODUCT_DeliveryDelayInfo deliveyDelayInfo) {
        if (context == null) {
            return;
        }

        View pill = LayoutInflater.from(context).inflate(R.layout.dialog_delay_info, null, false);
        final int dialogHeight = DisplayUtils.getDisplayHeight() / 2;
        if (pill.getLayoutParams() == null) {
            pill.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight));
        } else {
            pill.getLayoutParams().height = dialogHeight;
        }
        pill.requestLayout();
        LinearLayout llArea = (LinearLayout) pill.findViewById(R.id.ll_area);
        TextView tvTitle = (TextView) pill.findViewById(R.id.tv_title);
        TextView tvAreaStr = (TextView) pill.findViewById(R.id.tv_areaStr);
        TextView tvLimitButStr = (TextView) pill.findViewById(R.id.tv_limitButStr);
        LinearLayout llNumber = (LinearLayout) pill.findViewById(R.id.ll_number);
        TextView tvLimitNumStr = (TextView) pill.findViewById(R.id.tv_LimitNumStr);
        TextView tvTimeTitle = (TextView) pill.findViewById(R.id.tv_timeTitle);
        TextView tvLimitNumTimeStr = (TextView) pill.findViewById(R.id.tv_LimitNumTimeStr);

        DialogBuilder builder = CommonDialog.newDialog(context);
        builder.setContentHolder(new DialogViewHolder(pill));
        builder.setOnClickListener((dialog, view) -> {
            if (view.getId() == R.id.iv_close) {
                dialog.dismiss();
            }
        });
        builder.setGravity(Gravity.BOTTOM);
        builder.create().show();
        if (deliveyDelayInfo != null) {
            llArea.setVisibility(View.VISIBLE);
            tvLimitButStr.setText(deliveyDelayInfo.reasonDetail);
            tvAreaStr.setText(deliveyDelayInfo.areaDetail);
        } else {
            llArea.setVisibility(View.GONE);
        }
    }

    public static void showAddressSelector(Context context, List<AddressItem> items, AddressSelectListener listener) {
        // Passes everything straight to AddressPicker, including the fixed 1332 argument; no null
        // check is made on context here.
        AddressPicker.showAddressDialog(context, items, 1332, listener);
    }

    /**
     * Returns early on a null context or empty content, so a blank dialog is never shown.
     */
    public static void showRefundRulesDialog(Context context, String content) {
        if (context == null || TextUtils.isEmpty(content)) {
            return;
        }

        View pill = View.inflate(context, R.layout.dialog_refund_rules, null);
        // The height is two thirds of the display height, multiplying before dividing: 2400 px
        // gives 4800 / 3 = 1600 px.
        final int dialogHeight = DisplayUtils.getDisplayHeight() * 2 / 3;
        if (pill.getLayoutParams() == null) {
            pill.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight));
        } else {
            pill.getLayoutParams().height = dialogHeight;
        }

        // The content list and the close controls are looked up with the common module's id
        // constants rather than this module's R.
        RecyclerView rcvContent = (RecyclerView) pill.findViewById(com.milania.common.R.id.rcv_content);
        // The single FixedRichAdapter renders the content through a DelegateAdapter bound to this
        // VirtualLayoutManager. The same manager is set on the RecyclerView so that the delegate
        // layout applies.
        VirtualLayoutManager manager = new VirtualLayoutManager(context);
        DelegateAdapter adapter = new DelegateAdapter(manager);
        adapter.addAdapter(new FixedRichAdapter(content));
        rcvContent.setLayoutManager(manager);
        rcvContent.setAdapter(adapter);
        DialogBuilder builder = CommonDialog.newDialog(context);
        builder.setBackgroundColorResId(com.milania.common.R.color.transparent);
        builder.setContentHolder(new DialogViewHolder(pill));
        builder.setOnClickListener(new OnDialogClickListener() {
            @Override
            public void onClick(CommonDialog dialog, View v) {
                int id = v.getId();
                // Both the close icon and the confirm button only dismiss the dialog, since it has
                // no links.
                if (id == com.milania.common.R.id.icontv_close || id == com.milania.common.R.id.tv_know) {
                    dialog.dismiss();
                }
            }
        });
        builder.setGravity(Gravity.BOTTOM);
        builder.create().show();
    }
}
