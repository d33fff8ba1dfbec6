/*
 * Receives WeChat Pay results: intents from onCreate and onNewIntent go to handleIntent with this
 * activity as handler, and onResp rebroadcasts a pay response's errCode in a WXPay intent before
 * closing.
 */
package com.dorsavex.art.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.milania.common.base.TransparentActivity;
import com.milania.common.wechat.WechatUtils;

public class WXPayEntryActivity extends TransparentActivity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WechatUtils.getApi(this).handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        WechatUtils.getApi(this).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of other types send nothing, but the activity still finishes.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int errCode = baseResp.errCode;
            Intent intent = new Intent("WXPay");
            intent.putExtra("errCode", errCode);
            sendBroadcast(intent);
        }
        finish();
    }
}
