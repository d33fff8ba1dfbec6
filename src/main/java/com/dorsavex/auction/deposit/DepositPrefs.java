/*
 * Stores two strings in MmkvStore: the pay-deposit path and the pay-deposit source. Each has a
 * setter, a getter that falls back to its own default, and a clear method that removes the key.
 */
package com.dorsavex.auction.deposit;

import com.milania.utils.MmkvStore;

public class DepositPrefs {
    // 需要跳转的路径
    private static final String PAY_DEPOSIT = "pay_deposit";
    private static final String PAY_DEPOSIT_SOURCE = "PAY_DEPOSIT_SOURCE";

    public static void setPayDepositPath(String path) {
        MmkvStore.putString(PAY_DEPOSIT, path);
    }

    public static String getPayDepositPath() {
        return MmkvStore.getString(PAY_DEPOSIT,"/index.html");
    }

    /**
     * Removing the key, rather than storing a value, makes the next getPayDepositPath return
     * "/index.html" again.
     */
    public static void clearPayDepositPath() {
        MmkvStore.remove(PAY_DEPOSIT);
    }

    public static void setPayDepositSource(String source) {
        MmkvStore.putString(PAY_DEPOSIT_SOURCE, source);
    }

    public static String getPayDepositSource() {
        return MmkvStore.getString(PAY_DEPOSIT_SOURCE,"");
    }
    public static void clearPayDepositSource() {
        MmkvStore.remove(PAY_DEPOSIT_SOURCE);
    }
}
