/*
 * Registers the mine module's two action interceptors with the shared ActionRouter and starts
 * preloading mine configuration; each call adds newly created interceptor instances, not the get()
 * singletons.
 */
package com.dorsavex.lib.modules.mine;

import android.content.Context;

import com.milania.common.config.MineConfigLoader;
import com.milania.navigator.interceptor.ActionRouter;

public class MineModuleInitializer {
    /**
     * Registers the module's action interceptors.
     */
    public static void registerInterceptors(Context appContext) {
        ActionRouter.getInstance().addInterceptor(new MineActionInterceptor());
        ActionRouter.getInstance().addInterceptor(new MiniProgramInterceptor());

        // 预加载mine部分数据
        MineConfigLoader.preload();
    }
}
