/*
 * Bridge service contract for running ApiCall batches synchronously or asynchronously, joining
 * their method names and reporting whether it is initialised.
 */
package com.dorsavex.m.app.client.facade.bridge;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.ApiResult;
import com.milania.yitbridge.BridgeService;

/**
 * Api facade
 */
@BridgeService
public interface RequestFacade {
    ApiResult execute(String type, ApiCall<?>... calls);
    String getMethodNames(ApiCall<?>... calls);
    ApiResult executeAsync(ApiCall<?>... calls);
    boolean isInited();
}
