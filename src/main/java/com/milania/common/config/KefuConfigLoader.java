/*
 * Builds a KefuConfig from the kefu_config.json text entry of YitConfig; when the entry has no
 * text content, it returns the config unparsed.
 */
package com.milania.common.config;

import com.milania.config.YitConfig;
import com.milania.config.entry.ConfigEntry;

/**
 * 客服相关配置
 */
public class KefuConfigLoader {
    public static KefuConfig getConfig() {
        KefuConfig config = new KefuConfig();
        ConfigEntry entry = YitConfig.getConfig(YitConfig.Type.TEXT, "kefu_config.json");
        if(entry.hasContent(YitConfig.Type.TEXT)) {
            config.parseJson(entry.getJsonObject());
        }

        return config;
    }
}
