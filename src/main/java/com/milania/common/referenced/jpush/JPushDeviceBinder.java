/*
 * Binds this device's id to its JPush registration ID on the server. bindDevice runs the request
 * synchronously through request(), so bindDeviceAsync wraps it in an AsyncWork that execute runs
 * and reports to the callback. Every refusal or server error records a SimpleMsg with
 * setPendingMessage and returns false.
 */
package com.milania.common.referenced.jpush;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.request.Notification_JiguangDeviceBinding;
import com.dorsavex.m.app.client.api.resp.Api_NumberResp;
import com.dorsavex.m.app.client.facade.AsyncWork;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.dorsavex.mobile.app.client.util.EnvConfig;
import com.milania.utils.Logger;
import com.milania.utils.StringUtils;
import com.milania.yitbridge.BridgeHelper;

class JPushDeviceBinder extends BaseFacade {
    private static Boolean bindDevice(String deviceId, String registrationID) throws Exception {
        // 环境值 0 为线上环境
        if (BridgeHelper.isDebug() && EnvConfig.envIndex == 0) {
            setPendingMessage(new SimpleMsg(-1, "测试包切线上环境不去进行极光绑定"));
            return false;
        }

        // Blank IDs stop here, before any network request is made.
        if (StringUtils.isBlank(deviceId)) {
            setPendingMessage(new SimpleMsg(-1, "设备ID为空"));
            return false;
        }

        if (StringUtils.isBlank(registrationID)) {
            setPendingMessage(new SimpleMsg(-1, "极光ID为空"));
            return false;
        }

        Logger.info("yt_jpush", "设备ID, " + deviceId);
        Logger.info("yt_jpush", "极光推送ID, " + registrationID);

        // The device id string is converted with StringUtils.toLong before it goes into the
        // request.
        ApiCall<Api_NumberResp> api = new Notification_JiguangDeviceBinding(StringUtils.toLong(deviceId), registrationID);

        request(api);
        if (api.getReturnCode() != 0) {
            setPendingMessage(new SimpleMsg(api.getReturnCode(), api.getReturnMessage()));
            return false;
        }

        // Returns true only when the call returned code 0 and the response value is 1. Any other
        // value returns false without a pending message.
        return api.getResponse().value == 1;
    }

    static void bindDeviceAsync(final String deviceId, final String registrationID, EmptyCallback<Boolean> callback) {
        execute(new AsyncWork<Boolean>() {
            @Override
            public Boolean doWork() throws Exception {
                return bindDevice(deviceId, registrationID);
            }
        }, callback);
    }
}
