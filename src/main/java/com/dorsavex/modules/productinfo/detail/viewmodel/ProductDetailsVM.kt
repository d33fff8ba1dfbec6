package com.dorsavex.modules.productinfo.detail.viewmodel

import android.util.SparseArray
import androidx.lifecycle.ViewModel
import com.dorsavex.modules.productinfo.warmup.ProductDetailWarmUpAddNotifyEntityResult
import com.dorsavex.modules.productinfo.warmup.ProductDetailWarmUpCancelNotifyEntityResult
import com.dorsavex.modules.productinfo.warmup.ProductDetailWarmUpLayerEntity
import com.milania.common.utils.LiveDataHolder
import com.milania.common.widgets.video.VideoSource
import com.milania.common.widgets.video.YtVideoView

/**
 * Keeps the int-keyed video views and sources, plus the warm-up LiveData. The sources and the
 * LiveData survive configuration changes of the owning screen; the screen drops the video views
 * when it is destroyed.
 */
class ProductDetailsVM : ViewModel() {

    var videoViews: SparseArray<YtVideoView> = SparseArray()
    val videoEntities = SparseArray<VideoSource>()

    var currentVideoView: YtVideoView? = null
    var currentVideo: VideoSource? = null

    // 预热信息
    val productDetailWarmUpLayerEntityLD = LiveDataHolder<ProductDetailWarmUpLayerEntity>()

    // 提醒我：添加提醒结果
    val productDetailWarmUpAddNotifyEntityResultLD = LiveDataHolder<ProductDetailWarmUpAddNotifyEntityResult>()

    // 提醒我：取消提醒结果
    val productDetailWarmUpCancelNotifyEntityResultLD = LiveDataHolder<ProductDetailWarmUpCancelNotifyEntityResult>()

}
