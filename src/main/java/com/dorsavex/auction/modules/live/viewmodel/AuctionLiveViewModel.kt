/*
 * Entities come in through loadAucLiveEntity or refreshAucLiveEntity, and both setters route to
 * show. show stores the entity, takes its spu and sku ids and posts it to aucLiveEntityLD.
 * updateBidRecordWrapper changes only the stored entity's bid records and posts it again. The IM
 * getters read the stored entity, so they return null until the first entity has been shown.
 */
package com.dorsavex.auction.modules.live.viewmodel

import com.dorsavex.auction.counter.ItemGroups
import com.dorsavex.auction.im.AuctionIMViewModel
import com.dorsavex.auction.modules.live.auclive.AucLiveEntity
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.milania.common.utils.LiveDataHolder

/**
 * State of the live auction room, shared by the room and its dialogs: the lot on sale, its bid
 * records, and how many markups the next bid adds. Its IM group and live room are the lot's
 * activity's, which AuctionIMPresenter checks each group message against.
 */
class AuctionLiveViewModel : AuctionIMViewModel() {
    var currentSpuId = 0
    /**
     * Private; read only through getCurrentSkuId.
     */
    private var skuId = 0
    /**
     * Starts at 1, and the room passes it with every bid.
     */
    var currentBidTimes = 1
    var aucLiveEntity: AucLiveEntity? = null
        private set

    val loadDataLD = LiveDataHolder<Boolean>()
    val loadDataErrorLD = LiveDataHolder<SimpleMsg>()
    val loadMoreBidRecordWrapperFailLD = LiveDataHolder<SimpleMsg>()
    /** The entity shown: after a load, a refresh, or more bid records. */
    val aucLiveEntityLD = LiveDataHolder<AucLiveEntity>()

    /** A full load of the room's lot. */
    var loadAucLiveEntity: AucLiveEntity? = null
        set(value) {
            field = value
            value?.let { show(it) }
        }

    /** A refresh of the lot on sale, after an IM message or a refused bid. */
    var refreshAucLiveEntity: AucLiveEntity? = null
        set(value) {
            field = value
            value?.let { show(it) }
        }

    /** Whether the lot's detail dialog is open over the room. */
    var auctionDetailDialogShown = false
        private set

    override fun getCurrentSkuId() = skuId

    override fun getLiveRoomNum() = aucLiveEntity?.liveAuctionActivityInfo?.liveRoomNo

    override fun getIMGroupId() = aucLiveEntity?.liveAuctionActivityInfo?.conversationGroupId

    fun updateBidRecordWrapper(itemGroups: ItemGroups) {
        // Ignored until an entity has been shown; after that it replaces the records in place and
        // posts the same entity again.
        aucLiveEntity?.let {
            it.bidRecordWrapper = itemGroups
            aucLiveEntityLD.setData(it)
        }
    }

    fun onAuctionDetailDialogShown() {
        auctionDetailDialogShown = true
    }

    fun onAuctionDetailDialogClosed() {
        auctionDetailDialogShown = false
    }

    private fun show(entity: AucLiveEntity) {
        aucLiveEntity = entity
        // A missing lot keeps the previous ids, so they can still belong to the lot shown before.
        entity.lotAuctionInfo?.lotBasicInfo?.let {
            currentSpuId = it.spuId
            skuId = it.skuId
        }
        aucLiveEntityLD.setData(entity)
    }
}
