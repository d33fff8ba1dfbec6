/*
 * Keeps static tracking state. getActionId blanks the action id once the time since lastActionTime
 * exceeds actionTimeout. getSpms joins a list of spm strings with underscores in reverse order.
 */
package com.milania.common.tracking;

import com.milania.utils.DateUtil;
import com.milania.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 埋点相关静态全局变量统一放到这里
 */
public class Tracker {
    private static String actionId = "";
    private static Long lastActionTime = 0L;
    // 操作间隔阈值, 若操作间隔时间超过阈值则认为是新的操作
    private static Long actionTimeout = 3000L;

    /**
     * 获取操作ID, 超过间隔阈值后清空
     */
    public static String getActionId() {
        // The check is strictly greater: with lastActionTime 10000, a time of 13000 keeps the id
        // and 13001 clears it.
        if (DateUtil.getCurrentTime() - lastActionTime > actionTimeout) {
            lastActionTime = 0L;
            actionId = "";
        }

        return actionId;
    }

    private static List<String> spms = new ArrayList<>();

    public static String getSpms() {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // Walks backward, so [a, b, c] becomes "c_b_a"; an empty list gives an empty string.
            for (int i = spms.size() - 1; i >= 0; i--) {
                stringBuilder.append(spms.get(i));
                if (i > 0) {
                    stringBuilder.append("_");
                }
            }
        } catch (Exception e) {
            Logger.reportException("BISDK.addSpms", e);
        }
        return stringBuilder.toString();
    }
}
