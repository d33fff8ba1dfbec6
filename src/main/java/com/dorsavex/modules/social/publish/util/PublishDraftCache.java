/*
 * Stores one publish draft per user in the "social" cache group, under a key made from "publish_"
 * plus the user id. It saves the draft's JSON string and rebuilds the draft through
 * PublishDraft.fromJson.
 */
package com.dorsavex.modules.social.publish.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dorsavex.modules.social.publish.bean.PublishDraft;
import com.milania.utils.CacheUtils;

public class PublishDraftCache {

    public static boolean enabled = false;

    public static boolean save(@NonNull Context context, long userId, @NonNull PublishDraft draft) {
        // If toJson fails, "" is written, and load then returns null for that user.
        return CacheUtils.writeCache(context, "social", "publish_" + userId, draft.toJson(), false);
    }

    public static PublishDraft load(@NonNull Context context, long userId) {
        return PublishDraft.fromJson(CacheUtils.readCache(context, "social", "publish_" + userId, Integer.MAX_VALUE));
    }

    public static void remove(@NonNull Context context, long userId) {
        CacheUtils.removeCache(context, "social", "publish_" + userId);
    }
}
