/*
 * Persists a store id together with the time it was saved, and returns both as one string.
 */
package com.milania.common.base.app;

import com.milania.utils.DateUtil;
import com.milania.utils.MmkvStore;
import com.milania.utils.StringUtils;

public class StoreIdStore {

    private static String storeIdKey = "sp_store_id";
    private static String storeIdAddTimeKey = "sp_store_id_addtime";

    /**
     * Returns "id,time": stored id 42 with time 123 gives "42,123". It returns an empty string
     * when the id is blank or the time is missing, unparseable or zero.
     */
    public static String getStoreId() {
        String result = "";
        String storeId = MmkvStore.getString(storeIdKey, "");
        long addTime = StringUtils.toLongOrDefault(MmkvStore.getString(storeIdAddTimeKey, ""), 0L);
        if (!StringUtils.isBlank(storeId) && addTime != 0) {
            result = storeId + "," + addTime;
        }
        return result;
    }

    /**
     * Blank ids are ignored, leaving any earlier id and time in place.
     */
    public static void setStoreId(String storeId) {
        if (StringUtils.isBlank(storeId)) {
            return;
        }
        MmkvStore.putString(storeIdKey, storeId);
        MmkvStore.putString(storeIdAddTimeKey, DateUtil.getCurrentTime()+"");
    }
}
