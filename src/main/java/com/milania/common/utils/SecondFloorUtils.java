/*
 * Builds the directory and file paths for "second floor" content from a base path saved in MMKV;
 * when no base is saved, every getter returns "".
 */
package com.milania.common.utils;

import com.milania.utils.MmkvStore;
import com.milania.utils.StringUtils;

import java.io.File;

public class SecondFloorUtils {

    /**
     * 是否已保存二楼路径
     */
    public static boolean hasSecondFloor() {
        return !StringUtils.isBlank(getSecondFloorPath());
    }

    public static String getSecondFloorImagesPath() {
        if (hasSecondFloor()) {
            // A base of "/data/x" gives "/data/x/images".
            return getSecondFloorPath() + File.separator + "images";
        }
        return "";
    }

    public static String getSecondFloorJsonPath() {
        if (hasSecondFloor()) {
            return getSecondFloorPath() + File.separator + "data.json";
        }
        return "";
    }

    public static String getSecondFloorPath() {
        return MmkvStore.getString("second_floor_key", "");
    }
}
