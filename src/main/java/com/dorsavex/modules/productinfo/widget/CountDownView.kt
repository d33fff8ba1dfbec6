/*
 * Countdown section that shows the label of the activity's tag. The presale and warm-up flags, the
 * product id, the title and the URL do not change the text.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import com.dorsavex.m.app.client.api.resp.Api_NodeAMCLIENT_SpuActivityVO

/**
 * Presale or warm-up countdown section: the label of the activity.
 */
class CountDownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    fun bind(isPresale: Boolean, isWarmUp: Boolean, productId: Int, activity: Api_NodeAMCLIENT_SpuActivityVO?, title: String?, activityUrl: String?) {
        // If the activity or its tag is null, showText receives null.
        showText(activity?.tag?.label)
    }

    fun cancelTimer() {
    }
}
