/*
 * Maps the VIP info in a response to a level from 0 to 3. A missing vipInfo gives 0, and so does a
 * non-VIP user whose frostVip flag is off. A non-VIP user with frostVip set gives 1, a VIP gives
 * 2, and an SVIP gives 3. The response itself must not be null.
 */
package com.dorsavex.lib.modules.mine.util;

import com.dorsavex.m.app.client.api.resp.Api_VIP_VipInfoV2;

public class VipLevelHelper {

    public static int getVipLevel(Api_VIP_VipInfoV2 response) {
        int vipLevel = 0;
        if (response.vipInfo != null) {
            // isVip is checked before isSVip, so the SVIP flag counts only when isVip is true; a
            // non-VIP with isSVip set still gets 0 or 1.
            if (!response.vipInfo.isVip) {
                if (response.vipInfo.frostVip) {
                    vipLevel = 1;
                }
            } else if (response.vipInfo.isSVip) {
                vipLevel = 3;
            } else {
                vipLevel = 2;
            }
        }
        return vipLevel;
    }
}
