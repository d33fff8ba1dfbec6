/*
 * Callback for a tap on a product cell, given its index and data.
 */
package com.dorsavex.modules.share.listener;

import android.view.View;

import com.dorsavex.modules.share.model.ShareOrderProductVM;

public interface ProductClickListener {
	void onProductClick(View cell, int index, ShareOrderProductVM data);
}
