// Stands in for vlayout's layout manager (com.alibaba.android.vlayout.VirtualLayoutManager).
package com.alibaba.android.vlayout;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Lays sub-adapters out one after another in a vertical column.
 */
public class VirtualLayoutManager extends LinearLayoutManager {
    public VirtualLayoutManager(Context context) {
        super(context);
    }
}
