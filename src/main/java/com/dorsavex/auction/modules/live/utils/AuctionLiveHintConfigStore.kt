/*
 * Remembers, per activity id, whether the live-auction hint was closed, and stores the whole map
 * as one JSON string under a single MMKV key. markHintClosed loads or creates the map, stamps the
 * entry with the current time and writes the map back. isHintClosed loads the map, drops entries
 * that the ExpireStrategy judges expired, and answers from what is left. It rewrites storage only
 * when something was dropped. Under the default DailyExpireStrategy, a closed hint is reported as
 * closed only on the calendar day it was closed.
 */
package com.dorsavex.auction.modules.live.utils

import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.milania.utils.GsonUtil
import com.milania.utils.MmkvStore
import java.util.Calendar
import java.util.Collections

class AuctionLiveHintConfigStore {
    companion object {

        fun markHintClosed(activityId: String) {
            val configMap: MutableMap<String, AuctionLiveHintConfig> =
                if (MmkvStore.contains("auc_live_hint_config")) loadConfigs() else LinkedHashMap()
            val auctionLiveHintConfig: AuctionLiveHintConfig
            if (configMap.containsKey(activityId)) {
                val existingConfig = configMap[activityId]
                if (existingConfig != null) {
                    // The existing object is updated in place and its timestamp is refreshed, so
                    // closing the hint again restarts its expiry window.
                    existingConfig.hasClosedHint = true
                    existingConfig.saveTimeStamp = System.currentTimeMillis()
                    auctionLiveHintConfig = existingConfig
                } else {
                    auctionLiveHintConfig = AuctionLiveHintConfig(true, System.currentTimeMillis())
                }
            } else {
                auctionLiveHintConfig = AuctionLiveHintConfig(true, System.currentTimeMillis())
            }

            configMap[activityId] = auctionLiveHintConfig
            MmkvStore.putString("auc_live_hint_config", GsonUtil.getGsonClient().toJson(configMap))
        }

        fun isHintClosed(
            activityId: String,
            auctionLiveHintConfigExpireStrategy: ExpireStrategy = DailyExpireStrategy()
        ): Boolean {
            var hasClosedHint = false
            if (MmkvStore.contains("auc_live_hint_config")) {
                val originConfigMap = loadConfigs()
                val configMap = filterExpired(originConfigMap, auctionLiveHintConfigExpireStrategy)
                if (configMap.containsKey(activityId)) {
                    val config = configMap[activityId]
                    if (config != null) {
                        hasClosedHint = config.hasClosedHint
                    }
                }

                // Persist the map again once expired entries have been dropped
                if (configMap.size != originConfigMap.size) {
                    MmkvStore.putString("auc_live_hint_config", GsonUtil.getGsonClient().toJson(configMap))
                }
            }

            return hasClosedHint
        }

        private fun loadConfigs(): MutableMap<String, AuctionLiveHintConfig> {
            val str = MmkvStore.getString("auc_live_hint_config", "")
            var map: MutableMap<String, AuctionLiveHintConfig> = LinkedHashMap()

            // Parse errors are printed and swallowed, which leaves the empty map, so corrupt
            // stored data reads as if no hint was ever closed.
            try {
                map = GsonUtil.getGsonClient().fromJson(
                    str,
                    object : TypeToken<MutableMap<String, AuctionLiveHintConfig>>() {}.type
                )
            } catch (e: JsonParseException) {
                e.printStackTrace()
            }

            return map
        }

        private fun filterExpired(
            map: MutableMap<String, AuctionLiveHintConfig>,
            expireStrategy: ExpireStrategy
        ): MutableMap<String, AuctionLiveHintConfig> {
            val nowCalendar = Calendar.getInstance()
            nowCalendar.timeInMillis = System.currentTimeMillis()
            val validConfigMap = LinkedHashMap<String, AuctionLiveHintConfig>()
            val targetTimeCalendar = Calendar.getInstance()

            // The input map is never changed; surviving entries go into a new ordered map, which
            // is what lets isHintClosed detect drops by comparing sizes. One Calendar instance is
            // reused for every entry.
            for (entry in map.entries) {
                val config = entry.value
                targetTimeCalendar.timeInMillis = config.saveTimeStamp
                if (!expireStrategy.isExpired(targetTimeCalendar, nowCalendar)) {
                    validConfigMap[entry.key] = entry.value
                }
            }

            return validConfigMap
        }
    }
}
