package com.milania.common.image

// 直播间信息
data class LiveRoomInfo(
// 直播间 id
        val liveRoomId: String?,
// 直播间标题
        val liveRoomTitle:String?,
// 直播间作者 id
        val liveRoomAuthorId: Long
        )
