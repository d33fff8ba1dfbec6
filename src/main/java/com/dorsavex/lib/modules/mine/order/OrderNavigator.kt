/*
 * A static helper that opens a URL through the Navigator routing library and does nothing when the
 * URL is null or empty.
 */
package com.dorsavex.lib.modules.mine.order

import android.content.Context
import com.milania.navigator.Navigator

class OrderNavigator {

    companion object {
        @JvmStatic
        fun openUrl(url:String?, context:Context) {
            if (!url.isNullOrEmpty()) {
                Navigator.newRequest(url).open(context)
            }
        }
    }
}
