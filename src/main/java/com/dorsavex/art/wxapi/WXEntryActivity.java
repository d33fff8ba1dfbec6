package com.dorsavex.art.wxapi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.milania.common.base.TransparentActivity;
import com.milania.common.wechat.WechatUtils;
import com.milania.utils.StringUtils;

public class WXEntryActivity extends TransparentActivity implements IWXAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WechatUtils.getApi(this).handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Handles intents delivered to an existing instance the same way onCreate handles the
        // first one.
        WechatUtils.getApi(this).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        if (req.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            try {
                // Any failed cast or null along this chain lands in the catch below, which opens
                // the home link instead.
                String extInfo = ((WXAppExtendObject) ((ShowMessageFromWX.Req) req).message.mediaObject).extInfo;

                Uri data;
                if (StringUtils.isBlank(extInfo)) {
                    data = Uri.parse("shopapp://home");
                } else {
                    data = Uri.parse("shopapp://" + extInfo);
                }

                Intent intent = new Intent(Intent.ACTION_VIEW, data);
                startActivity(intent);
            } catch (Exception e) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://home"));
                startActivity(intent);
            }

            // Only show-message requests finish the activity; other request types leave it open.
            this.finish();
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            if (ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX == resp.getType()) {
                int errCode = resp.errCode;
                Intent intent = new Intent("WXMsg");
                intent.putExtra("errCode", errCode);
                sendBroadcast(intent);
            } else if (ConstantsAPI.COMMAND_SENDAUTH == resp.getType()) {
                String code = ((SendAuth.Resp) resp).code;
                Intent intent = new Intent("WXLogin");
                intent.setPackage(getPackageName());
                intent.putExtra("code", code);
                sendBroadcast(intent);
            }
        } else {
            // On failure only login responses broadcast, and they carry no code extra, so the
            // missing code marks a failed login.
            if (ConstantsAPI.COMMAND_SENDAUTH == resp.getType()) {
                Intent intent = new Intent("WXLogin");
                sendBroadcast(intent);
            }
        }
        // Passing zero for both animations makes the closing show no transition.
        overridePendingTransition(0, 0);
        finish();
    }
}
