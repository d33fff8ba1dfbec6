package com.milania.common.callback;

import android.content.Context;

import com.milania.yitbridge.BridgeService;

/**
 * 将事件进行发送
 */
@BridgeService
public interface BridgeEventSender {
    /**
     * 向目标地址发送参数并且定义回调
     */
    public void sendEvent(Context context,String path,Object params,ResultCallback callback);

    /**
     * 为目标地址注册处理器
     */
    public void registerListener(String path,ActionInvoker actionInvoker);
}
