/*
 * Turns a list of dynamic content entities into vlayout delegate adapters for a RecyclerView
 * driven by a VirtualLayoutManager. buildAdapters walks the entities in order and switches on
 * typeName. Images and videos become single-view adapters over SegImageView or SegVideoView,
 * segments become a RichAdapter, and product nodes become SegProductView or SegProductNoImgView.
 * Each single-view adapter pairs its view with its own SingleLayoutHelper that has 15dp side and
 * bottom padding. The view is filled with data right after its adapter is added, so the returned
 * list can go straight into a DelegateAdapter.
 */
package app.article.detail

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.dorsavex.m.app.client.api.resp.Api_DynamicEntity
import com.dorsavex.m.app.client.api.resp.Api_NodeIMAGE_ImageInfo
import com.dorsavex.m.app.client.api.resp.Api_NodeSEGMENT_SegmentInfo
import com.dorsavex.m.app.client.api.resp.Api_NodeVIDEO_VideoInfo
import com.dorsavex.m.app.client.api.resp.Api_Node_IMAGE_ImageInfo
import com.dorsavex.m.app.client.api.resp.Api_SPU_NodeSpuInfo
import com.milania.common.widgets.richtext.RichAdapter
import com.milania.common.widgets.seg.SegImageView
import com.milania.common.widgets.seg.SegProductNoImgView
import com.milania.common.widgets.seg.SegProductView
import com.milania.common.widgets.seg.SegVideoView
import com.milania.utils.DisplayUtils

object DynamicAdapterFactory {
    /**
     * Returns null, not an empty list, when dynamicEntities is null or empty. Otherwise the list
     * is in input order and may still be empty: an unknown typeName adds nothing, and neither does
     * a VideoInfo, SegmentInfo or NodeSpuInfo entry whose entity is not the expected class.
     * position is an offset added to each product's index in the returned list.
     */
    fun buildAdapters(context: Context, dynamicEntities: List<Api_DynamicEntity>?, from: String?, position: Int, postId: String?): List<DelegateAdapter.Adapter<out RecyclerView.ViewHolder>>? {
        if (dynamicEntities == null || dynamicEntities.isEmpty()) return null
        val adapters = ArrayList<DelegateAdapter.Adapter<out RecyclerView.ViewHolder>>()
        dynamicEntities.forEach { entity ->
            when (entity.typeName) {
                "ImageInfo" -> {
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the view spans the width and
                    // sizes its own height.
                    val segImageView = SegImageView(context).apply { layoutParams = VirtualLayoutManager.LayoutParams(-1, -2) }
                    val imageHelper = SingleLayoutHelper()
                    // Sets 15dp left, right and bottom padding and none on top; the left and right
                    // values are read back from the helper when the image is sized below.
                    imageHelper.setPadding(DisplayUtils.dpToPx(15f), 0, DisplayUtils.dpToPx(15f), DisplayUtils.dpToPx(15f))
                    val imageAdapter = DelegateAdapter.simpleAdapter(segImageView, imageHelper)
                    // An ImageInfo entry always adds an adapter, even when its entity matches
                    // neither image class; the view then gets zero size and empty strings.
                    adapters.add(imageAdapter)
                    // Left uninitialised because every branch of the when below assigns all five
                    // and apply runs its block exactly once, so they are set before setImageSize
                    // and setData read them.
                    var linkUrl: String?
                    var videoUrl: String?
                    var spm: String?
                    var height: Int = 0
                    var width: Int = 0
                    entity.entity.apply {
                        val imageInfo = this
                        when(imageInfo){
                            is Api_Node_IMAGE_ImageInfo->{
                                height = imageInfo.height
                                linkUrl = imageInfo.linkUrl
                                videoUrl = imageInfo.url
                                width = imageInfo.width
                                spm = imageInfo.spm
                            }
                            is Api_NodeIMAGE_ImageInfo->{
                                   height = imageInfo.height
                            linkUrl = imageInfo.linkUrl
                            videoUrl = imageInfo.url
                            width = imageInfo.width
                            spm = ""
                            }
                            else->{
                                spm = ""
                                linkUrl = ""
                                videoUrl = ""
                                height = 0
                                width = 0
                            }
                        }
                    }
                    // Passes the intrinsic width and height followed by the helper's left and
                    // right padding.
                    segImageView.setImageSize(width, height, imageHelper.getPaddingLeft(), imageHelper.getPaddingRight())
                    segImageView.setData(videoUrl, linkUrl, spm)
                }
                "VideoInfo" -> {

                    val entity = entity.entity
                    if(entity is Api_NodeVIDEO_VideoInfo) {

                        val segImageView = SegVideoView(context).apply {
                            layoutParams = VirtualLayoutManager.LayoutParams(-1, -2)
                        }
                        val imageHelper = SingleLayoutHelper()
                        imageHelper.setPadding(DisplayUtils.dpToPx(15f), 0, DisplayUtils.dpToPx(15f), DisplayUtils.dpToPx(15f))
                        val imageAdapter = DelegateAdapter.simpleAdapter(segImageView, imageHelper)
                        // The adapter is added as soon as the payload is a video node, so a
                        // missing cover still leaves an unsized, empty view in the list.
                        adapters.add(imageAdapter)
                        val info = entity.coverImageInfo
                        if(info!=null) {
                            segImageView.setImageSize(
                                info!!.width,
                                info!!.height,
                                imageHelper.getPaddingLeft(),
                                imageHelper.getPaddingRight()
                            )
                            // The video URL comes from the first entry of videoDataList. When that
                            // list is empty, the view gets its size but no data.
                            if (!entity.videoDataList.isNullOrEmpty()) {
                                segImageView.setData(entity.coverImageInfo.url, entity.videoDataList.get(0).videoUrl)
                            }
                        }
                    }


                }
                "SegmentInfo" -> {
                    val data = entity.entity
                    if(data is Api_NodeSEGMENT_SegmentInfo) {
                        val me = data.url
                        // Segment content is measured against the full display width, and the same
                        // 15dp horizontal inset used by the other sections is passed separately as
                        // parent padding.
                        val com = RichAdapter(me).apply { setMeasureWidth(DisplayUtils.getDisplayWidth()) }
                        com.setParentPaddingLeft(DisplayUtils.dpToPx(15f))
                        com.setParentPaddingRight(DisplayUtils.dpToPx(15f))
                        // Passed as a raw 8, unlike the paddings, which go through dpToPx.
                        com.setCellMarginBottom(8)
                        adapters.add(com)
                    }
                }
                "NodeSpuInfo" -> {
                    val spuInfo = entity.entity
                    if(spuInfo is Api_SPU_NodeSpuInfo){

                        val spuHelper = SingleLayoutHelper()
                        spuHelper.setPaddingLeft(DisplayUtils.dpToPx(15f))
                        spuHelper.setPaddingRight(DisplayUtils.dpToPx(15f))
                        spuHelper.setPaddingBottom(DisplayUtils.dpToPx(15f))
                        // Only the exact template NONE_IMAGE selects the image-less layout;
                        // anything else, including null, gets the regular product view.
                        if ("NONE_IMAGE" == spuInfo.spuTemplate) {
                            val spuView = SegProductNoImgView(context).apply { layoutParams = VirtualLayoutManager.LayoutParams(-1, -2) }
                            val spuAdapter = DelegateAdapter.simpleAdapter(spuView, spuHelper)
                            adapters.add(spuAdapter)
                            // adapters.size already counts this adapter, so size - 1 is its index
                            // in the returned list. With position 4 and this as the third adapter,
                            // the value is 4 + 3 - 1 = 6.
                            val absoluteAdapterPosition = position + adapters.size - 1
                            spuView.setData(spuInfo, from, absoluteAdapterPosition, postId)
                        } else {
                            val spuView = SegProductView(context).apply { layoutParams = VirtualLayoutManager.LayoutParams(-1, -2) }
                            val spuAdapter = DelegateAdapter.simpleAdapter(spuView, spuHelper)
                            adapters.add(spuAdapter)
                            val absoluteAdapterPosition = position + adapters.size - 1
                            spuView.setData(spuInfo, from, absoluteAdapterPosition, postId)
                        }
                    }
                }
            }
        }
        return adapters
    }
}
