/*
 * Keeps a per-key shown-once flag in MmkvStore, where a key counts as shown only when its stored
 * string equals "1".
 */
package com.milania.common.guide.prefs

import com.milania.utils.MmkvStore

class OnceShow {
    companion object {
        /**
         * 判断是否展示过
         */
        @JvmStatic
        fun isOnceShown(key: String): Boolean = "1" == MmkvStore.getString(key, "")

        /**
         * 设置以展示过标志
         */
        @JvmStatic
        fun setOnceShow(key: String) {
            MmkvStore.putString(key, "1")
        }
    }

}
