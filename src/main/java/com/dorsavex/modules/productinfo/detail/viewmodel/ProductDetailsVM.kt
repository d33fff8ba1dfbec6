package com.dorsavex.modules.productinfo.detail.viewmodel

import android.util.SparseArray
import androidx.lifecycle.ViewModel
import com.dorsavex.modules.productinfo.warmup.WarmUpAddNotifyResult
import com.dorsavex.modules.productinfo.warmup.WarmUpCancelNotifyResult
import com.dorsavex.modules.productinfo.warmup.WarmUpLayerEntity
import com.milania.common.utils.LiveDataHolder
import com.milania.common.widgets.video.VideoSource
import com.milania.common.widgets.video.YtVideoView

/**
 * Keeps the int-keyed video views and sources, plus the warm-up LiveData, so they survive
 * configuration changes of the owning screen.
 */
class ProductDetailsVM : ViewModel() {

    var videoViews: SparseArray<YtVideoView> = SparseArray()
    val videoEntities = SparseArray<VideoSource>()

    var currentVideoView: YtVideoView? = null
    var currentVideo: VideoSource? = null

    // 预热信息
    val productDetailWarmUpLayerEntityLD = LiveDataHolder<WarmUpLayerEntity>()

    // 提醒我：添加提醒结果
    val productDetailWarmUpAddNotifyEntityResultLD = LiveDataHolder<WarmUpAddNotifyResult>()

    // 提醒我：取消提醒结果
    val productDetailWarmUpCancelNotifyEntityResultLD = LiveDataHolder<WarmUpCancelNotifyResult>()

}
