/*
 * Attaches one headless PayFragment per activity under the tag PayResultHelper and forwards pay
 * requests to it, so the fragment can report the outcome to the PayResultListener.
 */
package com.dorsavex.lib.browser.modules.x5web.c;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dorsavex.lib.browser.modules.x5web.fragment.PayFragment;

public class PayResultHelper {
    private PayFragment payFragment;

    public interface PayResultListener {
        void onFailure(String code, String message);

        void onSuccess(String result);
    }

    public PayResultHelper(FragmentActivity activity) {
        payFragment = getOrAddFragment(activity);
    }

    private PayFragment findFragment(FragmentActivity activity) {
        return (PayFragment) activity.getSupportFragmentManager().findFragmentByTag("PayResultHelper");
    }

    /**
     * Reuses a fragment already registered under the tag, so several helpers on one activity share
     * a single fragment. A new fragment is committed allowing state loss, and the pending
     * transaction runs at once so a later lookup finds it.
     */
    private PayFragment getOrAddFragment(FragmentActivity activity) {
        boolean isNewFragment;
        PayFragment existing = findFragment(activity);
        if (existing == null) {
            isNewFragment = true;
        } else {
            isNewFragment = false;
        }
        if (!isNewFragment) {
            return existing;
        }
        PayFragment created = new PayFragment();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        fragmentManager.beginTransaction().add(created, "PayResultHelper").commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
        return created;
    }

    /**
     * Arguments pass through unchanged; payFragment is set in the constructor, so it is present by
     * the time this runs.
     */
    public void pay(String orderType, String appID, String orderID, String unionPayMode, PayResultListener listener) {
        payFragment.pay(orderType, appID, orderID, unionPayMode, listener);
    }
}
