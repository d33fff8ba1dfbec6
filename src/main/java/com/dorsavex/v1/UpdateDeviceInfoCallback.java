/*
 * Handles the reply to the device-info update. On success it hands the server's redirect URL, tab
 * identifier, tab-back flag and persistence flag to RedirectManager.saveRedirect.
 */
package com.dorsavex.v1;

import com.dorsavex.m.app.client.api.resp.Api_USER_UpdateDeviceInfoResp;
import com.dorsavex.m.app.client.facade.FacadeCallback;
import com.milania.common.utils.RedirectManager;

class UpdateDeviceInfoCallback extends FacadeCallback<Api_USER_UpdateDeviceInfoResp> {
    UpdateDeviceInfoCallback(OaidHelper holder) {
    }

    @Override
    public void onSuccess(Api_USER_UpdateDeviceInfoResp response) {
        RedirectManager.saveRedirect(response.url, response.tabbarIdentify, response.tabbarBack, response.needPersistence);
    }
}
