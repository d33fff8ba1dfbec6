/*
 * Turns a list of dynamic content entities into a flat list of entrance page rows, each an
 * EntranceViewModel with one block set. buildEntranceItems dispatches on each entity's typeName,
 * checks the entity's runtime class, and copies its fields into an image, product, video or
 * description block, setting the row title to the type name. Segment entities expand into several
 * rows, one per top-level HTML element. Rows keep the input order, and one pixel margin derived
 * from 15dp is shared by all blocks.
 */
package com.dorsavex.auction.html

import android.content.Context
import com.dorsavex.auction.modules.entrance.viewmodel.DescriptionBlock
import com.dorsavex.auction.modules.entrance.viewmodel.EntranceImageVM
import com.dorsavex.auction.modules.entrance.viewmodel.EntranceViewModel
import com.dorsavex.auction.modules.entrance.viewmodel.InfoBlock
import com.dorsavex.auction.modules.entrance.viewmodel.SpuBlock
import com.dorsavex.m.app.client.api.resp.Api_DynamicEntity
import com.dorsavex.m.app.client.api.resp.Api_NodeIMAGE_ImageInfo
import com.dorsavex.m.app.client.api.resp.Api_NodeSEGMENT_SegmentInfo
import com.dorsavex.m.app.client.api.resp.Api_NodeVIDEO_VideoInfo
import com.dorsavex.m.app.client.api.resp.Api_Node_IMAGE_ImageInfo
import com.dorsavex.m.app.client.api.resp.Api_SPU_NodeSpuInfo
import com.milania.common.utils.ListUtil
import com.milania.utils.DisplayUtils
import org.jsoup.Jsoup
import org.jsoup.parser.Parser

object EntranceItemMapper {

    /**
     * 将动态实体转换为入口页面展示项，数据为空时返回 null
     */
    fun buildEntranceItems(context: Context, data: List<Api_DynamicEntity>?):
            MutableList<EntranceViewModel>? {
        // Null and empty input both give null, while input with no usable entities gives an empty
        // list, so callers must handle both.
        if (data == null || data.isEmpty()) {
            return null
        }
        val result = java.util.ArrayList<EntranceViewModel>()
        // Converted once and reused for every margin and spacing field set below.
        val margin = DisplayUtils.dpToPx(15f);
        for (entity in data) {
            // An entity with a null typeName is skipped, and names not listed here add no row.
            when (entity.typeName ?: continue) {
                "ImageInfo" -> {
                    var infoVM: EntranceImageVM = EntranceImageVM()
                    // If the entity matches neither image class, these defaults are kept and a row
                    // is still added, unlike the other branches.
                    var url: String? = ""
                    var linkUrl: String? = ""
                    var height = 0
                    var width = 0
                    var spm: String? = ""
                    val obj = entity.entity
                    // Two response classes carry image data, and only this one supplies spm, so
                    // for the other class spm stays an empty string.
                    if (obj is Api_Node_IMAGE_ImageInfo) {
                        height = obj.height
                        spm = obj.spm
                        linkUrl = obj.linkUrl
                        url = obj.url
                        width = obj.width
                    } else if (obj is Api_NodeIMAGE_ImageInfo) {
                        height = obj.height
                        linkUrl = obj.linkUrl
                        url = obj.url
                        width = obj.width
                    }
                    infoVM.height = height
                    infoVM.width = width
                    infoVM.url = url
                    infoVM.linkUrl = linkUrl
                    infoVM.spacing = margin
                    infoVM.marginTop = margin
                    infoVM.marginBottom = margin
                    infoVM.spm = spm
                    var vm = EntranceViewModel()
                    vm.title = "ImageInfo"
                    vm.extraBlock = infoVM
                    result.add(vm)
                }
                "NodeSpuInfo" -> {
                    val obj = entity.entity
                    // An entity of any other class adds no row.
                    if (obj is Api_SPU_NodeSpuInfo) {
                        val vm = SpuBlock()
                        vm.spuInfo = obj
                        vm.column = margin
                        vm.spanCount = margin
                        vm.viewType = margin
                        var vm2 = EntranceViewModel()
                        vm2.title = "NodeSpuInfo"
                        vm2.spuBlock = vm
                        result.add(vm2)
                    }
                }
                "VideoInfo" -> {
                    val obj = entity.entity
                    if (obj is Api_NodeVIDEO_VideoInfo) {
                        val info = InfoBlock()
                        info.marginTop = margin
                        info.marginBottom = margin
                        info.spacing = margin
                        val coverImageInfo = obj.coverImageInfo
                        // Without a cover image, the title, subtitle and size keep their InfoBlock
                        // defaults, but the row is still added.
                        if (coverImageInfo != null) {
                            // The title field carries the cover image URL and the subtitle field
                            // carries the video URL.
                            info.title = coverImageInfo.url
                            // Only the first video entry is used.
                            if (ListUtil.isNotEmpty(obj.videoDataList)) {
                                info.subtitle = obj.videoDataList[0].videoUrl
                            }
                            info.width = coverImageInfo.width
                            info.height = coverImageInfo.height
                        }
                        val vm2 = EntranceViewModel()
                        vm2.title = "VideoInfo"
                        vm2.infoBlock = info
                        result.add(vm2)
                    }
                }
                "SegmentInfo" -> {
                    val obj = entity.entity
                    if (obj is Api_NodeSEGMENT_SegmentInfo) {
                        // The text that HtmlUtils returns for the segment's url is parsed as an
                        // HTML document with an empty base URI, so relative links are not resolved
                        // against any address.
                        val htmlList = Jsoup.parse(HtmlUtils.getHtml(obj.url), "", Parser.htmlParser())
                            .body().children()
                        // An empty body yields no rows for this segment.
                        if (ListUtil.isNotEmpty(htmlList)) {
                            // Each direct child of body becomes its own row, in document order.
                            for (html in htmlList) {
                                val vm = DescriptionBlock()
                                vm.html = html
                                vm.top = margin
                                vm.end = margin
                                // This is a literal 8, while the other margins are the pixel value
                                // from dpToPx.
                                vm.bottom = 8
                                val vm2 = EntranceViewModel()
                                vm2.title = "SegmentInfo"
                                vm2.descriptionBlock = vm
                                result.add(vm2)
                            }

                        }
                    }
                }
            }
        }
        // For example, input of one image, one video entity of the wrong class and a segment whose
        // body has three children gives four rows.
        return result
    }
}
