/*
 * Stores search history word lists and a default hot word in MmkvStore's SharedPreferences. Each
 * list is saved as a count key plus one key per index, formed from a prefix and the index, with
 * per-module names picked by two private helpers. Order history uses its own fixed keys outside
 * that scheme. Reads rebuild the list from the count and skip blank entries; saving an empty or
 * null list removes the keys instead.
 */
package com.dorsavex.modules.search.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.dorsavex.m.app.client.api.resp.Api_SEARCH_DefaultSearchWord;
import com.milania.utils.MmkvStore;
import com.milania.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryStore {
    private static final String KEY_HISTORY_SIZE = "key_history_size";
    private static final String KEY_SHOP_HISTORY_SIZE = "key_social_history_size";
    private static final String KEY_AUCTION_HISTORY_SIZE = "key_auction_history_size";
    private static final String KEY_ORDER_HISTORY_SIZE = "key_order_history_size";
    private static final String KEY_HOT_WORD = "firstHotWords_V2";


    /**
     * Three modules have fixed prefixes; any other module name is used as is, so "ORDER" gives
     * keys "ORDERsearchkeyword_0", "ORDERsearchkeyword_1", and so on.
     */
    private static String getKeywordPrefix(String module) {
        if ("LIVE_HOUSE".equals(module)) {
            return "searchkeyword_";
        } else if ("SOCIAL".equals(module)) {
            return "social_searchkeyword_";
        } else if ("AUCTION".equals(module)) {
            return "auction_searchkeyword_";
        } else {
            return module + "searchkeyword_";
        }
    }

    /**
     * Must pair with getKeywordPrefix for the same module so the count and the indexed entries
     * refer to the same list.
     */
    private static String getHistorySizeKey(String module) {
        if ("LIVE_HOUSE".equals(module)) {
            return KEY_HISTORY_SIZE;
        } else if ("SOCIAL".equals(module)) {
            return KEY_SHOP_HISTORY_SIZE;
        } else if ("AUCTION".equals(module)) {
            return KEY_AUCTION_HISTORY_SIZE;
        } else {
            return module + "_history_size";
        }
    }

    /**
     * Unknown modules fall back to the same label as "SOCIAL".
     */
    public static String getTypeLabel(String module) {
        switch (module) {
            case "SOCIAL":
                return "社区";
            case "LIVE_HOUSE":
                return "电商";
            case "AUCTION":
                return "拍卖";
        }
        return "社区";
    }

    public static Api_SEARCH_DefaultSearchWord getFirstHotWords() {
        // The hot word is kept as one serialized string and deserialized on every read.
        String string = MmkvStore.getString(KEY_HOT_WORD, "");
        return Api_SEARCH_DefaultSearchWord.deserialize(string);
    }

    public static void setFirstHotWords(Api_SEARCH_DefaultSearchWord data) {
        // A null word or one with a blank name is ignored, so the previously stored hot word
        // stays.
        if (data != null && !StringUtils.isBlank(data.name)) {
            MmkvStore.putString(KEY_HOT_WORD, data.serialize().toString());
        }
    }

    @NonNull
    public static ArrayList<String> loadHistoryWords(String module) {
        String historySizeKey = getHistorySizeKey(module);
        String historyKey = getKeywordPrefix(module);
        SharedPreferences preferences = MmkvStore.getSharedPreferences();
        int size = preferences.getInt(historySizeKey, 0);
        if (size > 0) {
            ArrayList<String> result = new ArrayList<>(size);

            // Reads stop at the stored count, so any indexed entries beyond it are ignored.
            for (int i = 0; i < size; i++) {
                String value = preferences.getString(historyKey + i, "");
                // Blank or missing entries are skipped, so the returned list can be shorter than
                // the stored count.
                if (!StringUtils.isBlank(value)) {
                    result.add(value);
                }
            }
            return result;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Shortcut for the "LIVE_HOUSE" module; setHistoryWords writes the same keys.
     */
    @NonNull
    public static ArrayList<String> getHistoryWords() {
        return loadHistoryWords("LIVE_HOUSE");
    }

    public static void setHistoryWords(List<String> histories) {
        saveHistoryWords("LIVE_HOUSE", histories);
    }

    public static void saveHistoryWords(String module, List<String> histories) {
        String historySizeKey = getHistorySizeKey(module);
        String historyKey = getKeywordPrefix(module);
        if (histories != null && !histories.isEmpty()) {
            SharedPreferences.Editor editor = MmkvStore.getSharedPreferences().edit();
            // The count is written with the entries in one editor, so both are applied together.
            editor.putInt(historySizeKey, histories.size());

            for (int i = 0; i < histories.size(); i++) {
                editor.putString(historyKey + i, histories.get(i));
            }
            editor.apply();
        } else {
            // Clearing needs the old count to know which indexed keys exist, so it is read before
            // anything is removed.
            int size = getHistorySize(module);
            if (size > 0) {
                SharedPreferences.Editor editor = MmkvStore.getSharedPreferences().edit();
                editor.remove(historySizeKey);

                for (int i = 0; i < size; i++) {
                    editor.remove(historyKey + i);
                }
                editor.apply();
            }

        }
    }

    private static int getHistorySize(String module) {
        String historySizeKey = getHistorySizeKey(module);
        return MmkvStore.getSharedPreferences().getInt(historySizeKey, 0);
    }

    /**
     * Order history uses this fixed prefix with KEY_ORDER_HISTORY_SIZE instead of the per-module
     * helpers.
     */
    private static final String ORDER_HISTORY_KEY = "ordersearchkeyword_";

    public static ArrayList<String> getOrderHistoryWords() {
        SharedPreferences preferences = MmkvStore.getSharedPreferences();
        int size = preferences.getInt(KEY_ORDER_HISTORY_SIZE, 0);
        if (size > 0) {
            ArrayList<String> result = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                String value = preferences.getString(ORDER_HISTORY_KEY + i, "");
                if (!StringUtils.isBlank(value)) {
                    result.add(value);
                }
            }
            return result;
        } else {
            return new ArrayList<>();
        }
    }

    private static int getOrderHistoryWordsSize() {
        SharedPreferences preferences = MmkvStore.getSharedPreferences();
        return preferences.getInt(KEY_ORDER_HISTORY_SIZE, 0);
    }

    /**
     * Same write and clear rules as saveHistoryWords, applied to the order history keys.
     */
    public static void saveOrderHistoryWords(@NonNull Context context, List<String> histories) {
        if (histories != null && !histories.isEmpty()) {
            SharedPreferences.Editor editor = MmkvStore.getSharedPreferences().edit();
            editor.putInt(KEY_ORDER_HISTORY_SIZE, histories.size());
            for (int i = 0; i < histories.size(); i++) {
                editor.putString(ORDER_HISTORY_KEY + i, histories.get(i));
            }
            editor.apply();
        } else {
            int size = getOrderHistoryWordsSize();
            if (size > 0) {
                SharedPreferences.Editor editor = MmkvStore.getSharedPreferences().edit();
                editor.remove(KEY_ORDER_HISTORY_SIZE);

                for (int i = 0; i < size; i++) {
                    editor.remove(ORDER_HISTORY_KEY + i);
                }
                editor.apply();
            }
        }
    }
}
