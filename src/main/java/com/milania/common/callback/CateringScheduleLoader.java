/*
 * Contract for fetching a catering schedule result and handing it to the supplied EmptyCallback
 * instead of returning it.
 */
package com.milania.common.callback;

import com.dorsavex.m.app.client.api.resp.Api_CATERING_CateringScheduleInfoResult;
import com.dorsavex.m.app.client.facade.EmptyCallback;

/**
 * 加载品牌营业数据
 */

public interface CateringScheduleLoader {
    void load(EmptyCallback<Api_CATERING_CateringScheduleInfoResult> callback);
}
