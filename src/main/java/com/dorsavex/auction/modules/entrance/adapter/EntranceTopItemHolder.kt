/*
 * Adapter item typed on EntranceTopVM whose bindData ignores both its data and its position.
 */
package com.dorsavex.auction.modules.entrance.adapter

import com.dorsavex.auction.modules.entrance.viewmodel.EntranceTopVM
import com.milania.common.adapter.item.BaseAdapterItem

class EntranceTopItemHolder : BaseAdapterItem<EntranceTopVM>() {

    override fun bindData(data: EntranceTopVM?, position: Int) {

    }
}
