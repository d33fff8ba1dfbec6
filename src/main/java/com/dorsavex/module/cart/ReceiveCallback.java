/*
 * Turns the server's answer to a claim request into calls on the cell's choose listener. Success
 * goes to onSuccess. A refusal shows the server's message and, when it was a sell-out, also goes
 * to onSoldOut. Request failures only show a toast and leave every item unchanged.
 */
package com.dorsavex.module.cart;

import com.dorsavex.m.app.client.api.resp.Api_VIPUPGRADEACTIVITY_ChooseAndReceiveAwardResult;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.milania.common.utils.ToastUtils;

class ReceiveCallback extends EmptyCallback<Api_VIPUPGRADEACTIVITY_ChooseAndReceiveAwardResult> {

     final AwardClickListener clickListener;

    ReceiveCallback(AwardClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(Api_VIPUPGRADEACTIVITY_ChooseAndReceiveAwardResult bean) {
        if (bean.success) {
            clickListener.listener.onSuccess(clickListener.item.taskKey, clickListener.item.awardId);
        } else {
            ToastUtils.showToastApp(bean.msg);
            if (bean.soldOut) {
                clickListener.listener.onSoldOut(clickListener.item.taskKey, clickListener.item.awardId);
            }
        }
    }

    @Override
    public void onFailed(SimpleMsg simpleMsg) {
        ToastUtils.showToastApp(simpleMsg.getMessage());
    }
}
