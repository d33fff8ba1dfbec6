/*
 * Receives the task-award info fetched by VipUpgradeCouponDialog.show and builds the choose dialog
 * from it: a title with the reached target, a hint line and a three-column grid of AwardItem
 * cells. It creates the one-element chosen and chosenItem holders that the adapter, its claim
 * listeners and the dismiss listener share. This sharing is why a claim made in a cell is what
 * gets reported when the dialog closes. Request failures only show a toast.
 */
package com.dorsavex.module.cart;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.m.app.client.api.resp.Api_VIPUPGRADEACTIVITY_VipUpgradeTaskAwardInfo;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.milania.common.base.BaseFragment;
import com.milania.common.utils.ActivityUtils;
import com.milania.common.utils.SAStat;
import com.milania.common.utils.ToastUtils;
import com.milania.common.widgets.dialog.CommonDialog;
import com.milania.common.widgets.dialog.CommonDialogBuilder;
import com.milania.common.widgets.dialog.DialogViewHolder;
import com.milania.common.widgets.dialog.OnDialogClickListener;

import java.util.List;

final class CouponDialogCallback extends EmptyCallback<Api_VIPUPGRADEACTIVITY_VipUpgradeTaskAwardInfo> {
    final Context context;
    final BaseFragment fragment;
    /**
     * May be null; ChooseDialogListener checks it before reporting.
     */
    final VipUpgradeCouponDialog.OnCouponChosenListener listener;
    final String activityId;

    CouponDialogCallback(Context context, BaseFragment fragment, VipUpgradeCouponDialog.OnCouponChosenListener listener, String activityId) {
        this.context = context;
        this.fragment = fragment;
        this.listener = listener;
        this.activityId = activityId;
    }

    @Override
    public void onSuccess(Api_VIPUPGRADEACTIVITY_VipUpgradeTaskAwardInfo info) {
        // Skips the dialog when the activity has gone away before the reply arrived. The context
        // is cast to Activity, so it must be one.
        if (!ActivityUtils.isAlive((Activity) context)) {
            return;
        }

        // The one-element arrays give the listener objects a shared, writable slot; chosen starts
        // false and chosenItem starts null until a claim succeeds.
        boolean[] chosen = new boolean[1];
        VipUpgradeCouponDialog.AwardItem[] chosenItem = new VipUpgradeCouponDialog.AwardItem[1];

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_cart_vip_update_coupon_choose, null, false);
        TextView title = contentView.findViewById(R.id.tv_vip_update_dialog_title);
        TextView desc = contentView.findViewById(R.id.tv_vip_update_dialog_desc);
        title.setText("恭喜您成长值达" + info.taskTargetLimitNum);
        desc.setText("请从以下奖励中选一个领取");
        List<VipUpgradeCouponDialog.AwardItem> adapterList = VipUpgradeCouponDialog.AwardItem.buildList(info);

        CommonDialogBuilder builder = CommonDialog.newDialog(context);
        builder.setContentHolder(new DialogViewHolder(contentView));
        builder.setOnClickListener(new OnDialogClickListener() {
            @Override
            public void onClick(CommonDialog dialog, View v) {
                // Only the close icon is acted on by this listener; other clicks in the content
                // view are ignored here.
                if (v.getId() == R.id.iv_close) {
                    SAStat.trackClick(fragment,"e_69202011091821");
                    dialog.dismiss();
                }
            }
        });
        builder.setOnDismissListener(new ChooseDialogListener(this, chosenItem, chosen));
        builder.setGravity(Gravity.CENTER);
        CommonDialog dialog = builder.create();

        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // The adapter receives desc so that a successful claim can replace the hint text in place.
        AwardAdapter adapter = new AwardAdapter(this,
                adapterList, desc, chosen, chosenItem, recyclerView);
        recyclerView.setAdapter(adapter);

        dialog.show();
    }

    @Override
    public void onFailed(SimpleMsg simpleMsg) {
        ToastUtils.showToastApp(simpleMsg.getMessage());
    }
}
