/*
 * Reads mine_config.json from YitConfig into a MineConfig; without text content, the returned
 * config keeps its Java defaults.
 */
package com.milania.common.config;

import com.milania.config.YitConfig;
import com.milania.config.entry.ConfigEntry;

/**
 * 我的模块相关配置
 */
public class MineConfigLoader {

    /**
     * Requests the same entry that getConfig reads, passing null as the third argument and
     * discarding the result.
     */
    public static void preload() {
        YitConfig.getConfig(YitConfig.Type.TEXT, "mine_config.json", null);
    }

    public static MineConfig getConfig() {
        MineConfig config = new MineConfig();
        ConfigEntry entry = YitConfig.getConfig(YitConfig.Type.TEXT, "mine_config.json");
        if(entry.hasContent(YitConfig.Type.TEXT)) {
            config.parseJson(entry.getJsonObject());
        }

        return config;
    }
}
