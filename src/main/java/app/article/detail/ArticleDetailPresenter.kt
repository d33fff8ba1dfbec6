/*
 * Builds the ordered list of vlayout DelegateAdapters for an article detail page from one
 * Api_ARTICLE_ArticleDetails_Node response. It also keeps the comment and like views so they can
 * be re-bound later. buildAdapters calls private create helpers in display order and drops their
 * null results at the end. Along the way it sets hasTopImg and videoArticle and reports the
 * purchase-button state to iView. updateComments and updateLikes act only on the views made by the
 * latest buildAdapters call, and both recompute the like view's dividers afterwards.
 */
package app.article.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import e.d.a.comment.product.ProductCountUpdater
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.google.gson.Gson
import com.dorsavex.lib.modules.article.adapter.ArticleDividerAdapter
import com.dorsavex.lib.modules.article.adapter.ArticleImgAdapter
import com.dorsavex.lib.modules.article.adapter.ArticleTagAdapter
import com.dorsavex.lib.modules.article.adapter.ArticleTopAdapter
import com.dorsavex.lib.modules.article.adapter.RecommendPostAdapter
import com.dorsavex.lib.modules.article.adapter.RecommendVideoAdapter
import com.dorsavex.lib.modules.article.viewmodel.ArticleDividerVM
import com.dorsavex.lib.modules.article.viewmodel.ArticleImageVM
import com.dorsavex.lib.modules.article.viewmodel.ArticleTagVM
import com.dorsavex.lib.modules.article.viewmodel.ArticleTitleVM
import com.dorsavex.lib.modules.article.viewmodel.ArticleViewModel
import com.dorsavex.lib.modules.article.widgets.ArticleContactView
import com.dorsavex.lib.modules.article.widgets.ArticleLikeView
import com.dorsavex.lib.modules.post.R
import com.dorsavex.lib.modules.post.adapter.RecommendProductAdapter
import com.dorsavex.lib.modules.post.adapter.item.ItemPostRelatedTopicAdapter
import com.dorsavex.lib.modules.post.model.PostTopic
import com.dorsavex.lib.modules.post.widgets.PostCommentView
import com.dorsavex.m.app.client.api.resp.Api_ARTICLE_ArticleDetails_Node
import com.dorsavex.m.app.client.api.resp.Api_TELTARO_PostLikeInfo_Node
import com.dorsavex.m.app.client.api.resp.Api_TELTARO_RecommendPost_Node
import com.dorsavex.m.app.client.api.resp.Api_SECONDFLOOR_VideoListV2_Node
import com.dorsavex.m.app.client.api.resp.Api_SPU_SpuInfo
import com.dorsavex.m.app.client.api.resp.Api_TAGBRIEF_TagBrief
import com.dorsavex.m.app.client.api.resp.Api_TOPICSEARCH_TopicEntity_Node
import com.dorsavex.m.app.client.api.resp.Api_YITSHOPCOMMENTSERVICE_NodeCommentCursor
import com.dorsavex.m.app.client.api.resp.Api_YITSHOPCONTENTSERVICE_ShopContentDetail_Node
import com.dorsavex.m.app.client.api.resp.Api_YITSHOPCONTENTSERVICE_UserBrief
import com.milania.utils.DisplayUtils
import com.milania.utils.StringUtils

/**
 * Every adapter and view model it creates receives this pageId and articleType, and iView receives
 * the product-count and purchase-button data from showRecommendProducts.
 */
class ArticleDetailPresenter(
    private val pageId: String?,
    private val articleType: String?,
    private val iView: ProductCountUpdater
) {

    /**
     * 评论对象
     */
    private var commentView: PostCommentView? = null
    /**
     * 点赞对象
     */
    private var likeView: ArticleLikeView? = null

    /**
     * Written only by createImageAdapter: true when the detail has a non-blank thumb URL and no
     * head video.
     */
    var hasTopImg = false
        private set
    /**
     * Set by buildAdapters from the presence of headVideoInfo, and can be overwritten afterwards
     * through setVideoArticle.
     */
    private var videoArticle = false
    private val gson = Gson()

    /**
     * The like view's top divider shows when either the comment view or the like content is
     * visible, and the bottom divider only when both are. For example, a visible comment view with
     * hidden like content gives top VISIBLE and bottom GONE. With no like view stored, nothing
     * changes.
     */
    private fun updateDividers() {
        val hasComment = commentView?.visibility == View.VISIBLE
        val hasLike = likeView?.contentView?.visibility == View.VISIBLE
        val topDividerVisible = if (hasComment || hasLike) View.VISIBLE else View.GONE
        val divider14Visible = if (hasComment && hasLike) View.VISIBLE else View.GONE
        likeView?.topDividerView?.visibility = topDividerVisible
        likeView?.bottomDividerView?.visibility = divider14Visible
    }

    fun isVideoArticle(): Boolean {
        return videoArticle
    }

    fun setVideoArticle(videoArticle: Boolean) {
        this.videoArticle = videoArticle
    }

    /**
     * Maps articleType to the collect type string; any other value, including null, gives "".
     */
    fun getCollectType(): String {
        return when (articleType) {
            "SECOND_FLOOR" -> "YIT_VIDEO"
            "MUST_BUY_LIST" -> "YIT_TOPIC"
            "EVERYDAY_NEW" -> "EVERYDAY_NEW"
            "TELTARO" -> "LIFE_POST_ARTICLE"
            else -> ""
        }
    }

    /**
     * The result is passed to the comment view in bindComments; MUST_BUY_LIST and EVERYDAY_NEW
     * both map to "YITCOM", and unknown or null types give "".
     */
    fun getCommentAndLikeType(): String {
        return when (articleType) {
            "SECOND_FLOOR" -> "SF"
            "MUST_BUY_LIST" -> "YITCOM"
            "EVERYDAY_NEW" -> "YITCOM"
            "TELTARO" -> "TELTARO"
            else -> ""
        }
    }

    /**
     * The order of the add calls is the order of the sections on screen. updateDividers runs after
     * createLikeAdapter and createCommentAdapter because those two store likeView and commentView,
     * which it reads. Each call replaces both stored views.
     */
    fun buildAdapters(context: Context, data: Api_ARTICLE_ArticleDetails_Node?): MutableList<DelegateAdapter.Adapter<*>> {
        val detailNode = data?.postDetail
        // 判断是否有视频内容
        videoArticle = detailNode?.headVideoInfo != null

        // Nullable entries let each helper's null result be added without a check; they are
        // removed at the return.
        val adapters = mutableListOf<DelegateAdapter.Adapter<*>?>()

        // 首图
        adapters.add(createImageAdapter(detailNode))
        // 标题
        adapters.add(createTopAdapter(detailNode))
        // 正文
        val dynamicAdapters = DynamicAdapterFactory
                .buildAdapters(context, detailNode?.dynamicEntityList, articleType, adapters.count { it != null }, pageId)
        // The factory was given the count of non-null adapters added so far (image and title, so 0
        // to 2), and a null result from it adds nothing.
        if (dynamicAdapters != null) {
            adapters.addAll(dynamicAdapters)
        }
        // 联系入口
        adapters.add(createContactAdapter(detailNode?.userBrief, context))
        // 关联标签
        adapters.addAll(createTagAdapters(context, detailNode?.tagBriefs) ?: emptyList())
        // 推荐商品
        adapters.addAll(createProductAdapters(data?.spuList?.recommendSpuInfoList, context) ?: emptyList())
        // 商品购买入口
        showRecommendProducts(data?.spuList?.spuInfoList, detailNode?.postId ?: 0, context)
        // 点赞
        adapters.add(createLikeAdapter(detailNode, data?.likeList, context))
        // 评论
        adapters.add(createCommentAdapter(context, detailNode, data?.commentCursorList))

        // 更新间隔线的显示
        updateDividers()

        // 相关话题
        adapters.addAll(createRelatedTopicAdapters(context, data?.relatedTopicList) ?: emptyList())
        // 相关内容
        adapters.addAll(createRecommendPostAdapters(data?.recommendPostList, context) ?: emptyList())
        // 更多视频
        adapters.addAll(createOtherVideoAdapters(context, data?.outherVideoList))

        // Strips the nulls from skipped sections so the caller gets only real adapters.
        return adapters.filterNotNull().toMutableList()
    }

    /**
     * Returns null without touching hasTopImg when detailNode is null, so hasTopImg keeps its
     * value from any earlier call.
     */
    private fun createImageAdapter(detailNode: Api_YITSHOPCONTENTSERVICE_ShopContentDetail_Node?): ArticleImgAdapter? {
        detailNode ?: return null

        // 含有图片且视频不为空，则不显示图片
        hasTopImg = !StringUtils.isBlank(detailNode.thumb?.url) && detailNode.headVideoInfo == null
        // A missing or blank thumb, or any head video, suppresses the top image.
        if (!hasTopImg) {
            return null
        }

        // One image view model built from the thumb's id, url, width and height.
        val adapter = ArticleImgAdapter()
        adapter.setData(listOf(
                detailNode.thumb!!.let { ArticleImageVM(it.id, it.url, it.width, it.height) }
        ))
        return adapter
    }

    /**
     * Returns null when StringUtils.isEmpty reports the list empty. Otherwise it wraps the tag row
     * between a 35 and a 20 white spacer.
     */
    private fun createTagAdapters(context: Context, tagList: List<Api_TAGBRIEF_TagBrief>?): List<DelegateAdapter.Adapter<*>>? {
        if (StringUtils.isEmpty(tagList)) return null

        // Gives the tag row 15dp left and right margins, converted to pixels.
        val layoutHelper = LinearLayoutHelper()
        layoutHelper.setMarginLeft(DisplayUtils.dpToPx(15f))
        layoutHelper.setMarginRight(DisplayUtils.dpToPx(15f))

        val divider15 = ArticleDividerAdapter()
        divider15.setData(listOf(ArticleDividerVM(35f, R.color.white)))

        val tagAdapter = ArticleTagAdapter(layoutHelper, pageId, articleType)
        // The whole tag list goes into a single ArticleTagVM, so this adapter holds one item.
        tagAdapter.setData(listOf(ArticleTagVM(tagList!!)))

        val divider20 = ArticleDividerAdapter()
        divider20.setData(listOf(ArticleDividerVM(20f, R.color.white)))

        return listOf(
                divider15,
                tagAdapter,
                divider20
        )
    }

    /**
     * Returns null without a detail node; otherwise one title view model tagged with pageId, or ""
     * when pageId is null.
     */
    private fun createTopAdapter(detailNode: Api_YITSHOPCONTENTSERVICE_ShopContentDetail_Node?): ArticleTopAdapter? {
        detailNode ?: return null

        val titleViewModel = ArticleTitleVM(detailNode, articleType)
        titleViewModel.pageId = pageId ?: ""
        val adapter = ArticleTopAdapter()
        adapter.setData(listOf(titleViewModel))
        return adapter
    }

    /**
     * Returns null for an empty list. Otherwise it returns a header showing "推荐商品" and the count
     * in parentheses, e.g. three products give "(3)", followed by one product adapter.
     */
    private fun createProductAdapters(productList: List<Api_SPU_SpuInfo>?, context: Context): List<DelegateAdapter.Adapter<*>>? {
        if (StringUtils.isEmpty(productList)) return null

        val adapters = mutableListOf<DelegateAdapter.Adapter<*>>()

        // Inflated without a parent view; the simple adapter below hosts it.
        val recommendView = LayoutInflater.from(context).inflate(R.layout.widget_recommend_product, null)
        (recommendView.findViewById<View>(R.id.tv_recommend_title) as TextView).text = "推荐商品"
        (recommendView.findViewById<View>(R.id.tv_count) as TextView).text = "(" + productList!!.size + ")"

        val recommendHead = DelegateAdapter.simpleAdapter(recommendView, LinearLayoutHelper())
        adapters.add(recommendHead)

        // 多于一个推荐商品
        if (productList.size > 1) {
            // The second constructor argument is 1 for more than one product and 2 for exactly
            // one.
            val productAdapter = RecommendProductAdapter(pageId, 1, articleType)
            productAdapter.setData(productList)
            adapters.add(productAdapter)
        } else if (productList.size == 1) {
            // 一个推荐商品
            val productAdapter = RecommendProductAdapter(pageId, 2, articleType)
            productAdapter.setData(productList)
            adapters.add(productAdapter)
        }

        return adapters
    }

    /**
     * No contact entry is built when there is no user brief or its chatType is blank.
     */
    private fun createContactAdapter(userBrief: Api_YITSHOPCONTENTSERVICE_UserBrief?, context: Context): DelegateAdapter.Adapter<*>? {
        if (userBrief == null || StringUtils.isBlank(userBrief.chatType)) return null

        val contactView = ArticleContactView(context)
        contactView.bind(userBrief)
        return DelegateAdapter.simpleAdapter(contactView, LinearLayoutHelper())
    }

    /**
     * Adds no adapter; it only reports the purchase entry to iView. An empty list sends
     * updateProductCount(8). Otherwise the SPM is built as "s832.s900.id-" plus postId, e.g.
     * postId 57 gives "s832.s900.id-57", and updateProductCount(0, ...) receives the label, the
     * single-product flag, the SPM, a link and a JSON string.
     */
    private fun showRecommendProducts(itemList: List<Api_SPU_SpuInfo>?, postId: Int, context: Context) {
        val SPM_B = "s832"
        if (StringUtils.isEmpty(itemList)) {
            iView.updateProductCount(8)
        } else {
            val SPM_C = "s900"
            val SPM_D = "id-$postId"
            val SPM = "$SPM_B.$SPM_C.$SPM_D"
            var url = ""
            val productCount: String
            val buttonName: String
            var hasSPU: Boolean
            // With exactly one product, the label is "立即购买", that product's linkUrl becomes the
            // link, and spuJson stays "".
            if (itemList!!.size == 1) {
                hasSPU = true
                productCount = "立即购买"
                url = itemList[0].productInfo.linkUrl
            } else {
                // With several products, the url stays "" and the label comes from the
                // recommend_product string resource formatted with the count.
                hasSPU = false
                var count: String
                count = itemList.size.toString()
                // Caps the shown count, e.g. 120 products give "99+", while 99 stays "99".
                if (itemList.size > 99) {
                    count = "99+"
                }
                buttonName = context.resources.getString(R.string.recommend_product)
                productCount = String.format(buttonName, count)
            }

            var spuJson: String = ""
            // Only the multi-product case serialises the whole list with Gson for iView.
            if (!hasSPU) {
                spuJson = gson.toJson(itemList)
            }
            iView.updateProductCount(0, productCount, hasSPU, SPM, url, spuJson)
        }
    }

    /**
     * Returns null without a detail node. Otherwise it stores the new view in the likeView field
     * so that updateLikes and updateDividers act on the view now in the list.
     */
    private fun createLikeAdapter(detailNode: Api_YITSHOPCONTENTSERVICE_ShopContentDetail_Node?, likeList: List<Api_TELTARO_PostLikeInfo_Node>?, context: Context): DelegateAdapter.Adapter<*>? {
        detailNode ?: return null

        val likeView = ArticleLikeView(context)
        likeView.bind(detailNode.likeCount, likeList)
        this.likeView = likeView

        return DelegateAdapter.simpleAdapter(likeView, LinearLayoutHelper())
    }

    /**
     * Does nothing when no comment view exists yet. The pageId parameter and the presenter's own
     * pageId are both passed on. The view is made visible after binding, which is what
     * updateDividers reads as a visible comment section.
     */
    private fun bindComments(pageId: String?, userId: String?, commentCount: Long, commentList: List<Api_YITSHOPCOMMENTSERVICE_NodeCommentCursor>?) {
        commentView?.let {
            it.bindWithType(pageId, userId, commentCount, 10, true, getCommentAndLikeType(), commentList, articleType, this.pageId)
            it.isFocusable = false
            it.hideTopLine()
            it.visibility = View.VISIBLE
        }
    }

    /**
     * Returns null without a detail node; the userId falls back to "0" when the detail has no user
     * brief.
     */
    private fun createCommentAdapter(context: Context, detailNode: Api_YITSHOPCONTENTSERVICE_ShopContentDetail_Node?, commentList: List<Api_YITSHOPCOMMENTSERVICE_NodeCommentCursor>?): DelegateAdapter.Adapter<*>? {
        detailNode ?: return null

        val commentView = PostCommentView(context)
        // Must be stored before bindComments, which binds through this field rather than the local
        // value.
        this.commentView = commentView
        bindComments(
                userId = (detailNode.userBrief?.id ?: 0L).toString(),
                pageId = pageId,
                commentCount = detailNode.commentCount.toLong(),
                commentList = commentList
        )

        return DelegateAdapter.simpleAdapter(commentView, LinearLayoutHelper())
    }

    /**
     * Returns null for an empty list. Otherwise it reuses the product header layout titled "相关内容",
     * with the count view hidden, and adds one adapter over the whole post list.
     */
    private fun createRecommendPostAdapters(recommendPostList: List<Api_TELTARO_RecommendPost_Node>?, context: Context): List<DelegateAdapter.Adapter<*>>? {
        if (StringUtils.isEmpty(recommendPostList)) return null

        val adapters = mutableListOf<DelegateAdapter.Adapter<*>>()

        val recommendView = LayoutInflater.from(context).inflate(R.layout.widget_recommend_product, null)
        (recommendView.findViewById<View>(R.id.tv_recommend_title) as TextView).text = "相关内容"

        val tvCount = recommendView.findViewById<View>(R.id.tv_count)
        tvCount.visibility = View.GONE

        val recommendHead = DelegateAdapter.simpleAdapter(recommendView, LinearLayoutHelper())
        adapters.add(recommendHead)

        val recommendAdapter = RecommendPostAdapter(pageId, articleType)
        recommendAdapter.setData(recommendPostList!!)
        adapters.add(recommendAdapter)

        return adapters
    }

    /**
     * Returns null for an empty list. Otherwise each topic node is copied into a PostTopic, with
     * its numeric id turned into a string, behind a widget_related_topic header.
     */
    private fun createRelatedTopicAdapters(context: Context, topicList: List<Api_TOPICSEARCH_TopicEntity_Node>?): List<DelegateAdapter.Adapter<*>>? {
        if (StringUtils.isEmpty(topicList)) return null

        val topics = mutableListOf<PostTopic>()
        for (node in topicList!!) {
            val topic = PostTopic()
            topic.id = node.id.toString()
            topic.title = node.title
            topic.imgUrl = node.imageUrl
            topic.tags = node.tags
            topic.spm = node.spm
            topics.add(topic)
        }

        val adapters = mutableListOf<DelegateAdapter.Adapter<*>>()

        val relatedTopicView = LayoutInflater.from(context).inflate(R.layout.widget_related_topic, null)
        val relatedTopicHead = DelegateAdapter.simpleAdapter(relatedTopicView, LinearLayoutHelper())
        adapters.add(relatedTopicHead)

        val recommendAdapter = ItemPostRelatedTopicAdapter(pageId)
        recommendAdapter.setData(topics)
        adapters.add(recommendAdapter)

        return adapters
    }

    /**
     * Rebinds the comment view from the last buildAdapters call with fresh data, then recomputes
     * the dividers, since the comment view becomes visible.
     */
    fun updateComments(pageId: String?, userId: String?, commentCount: Long, commentList: List<Api_YITSHOPCOMMENTSERVICE_NodeCommentCursor>?) {
        bindComments(
                userId = userId,
                pageId = pageId,
                commentCount = commentCount,
                commentList = commentList
        )

        updateDividers()
    }

    /**
     * Rebinds the stored like view, if any, and recomputes the dividers, because the like
     * content's visibility decides them.
     */
    fun updateLikes(likeCount: Long, likeList: List<Api_TELTARO_PostLikeInfo_Node>?) {
        likeView?.bind(likeCount, likeList)
        updateDividers()
    }

    /**
     * Returns an empty list instead of null when total is 0 or StringUtils.isEmpty reports the
     * video list empty. Otherwise it returns an item_other_video header on a SingleLayoutHelper
     * plus one RecommendVideoAdapter.
     */
    private fun createOtherVideoAdapters(context: Context, list: Api_SECONDFLOOR_VideoListV2_Node?): List<DelegateAdapter.Adapter<*>> {
        if (list?.total == 0 || StringUtils.isEmpty(list?.videoList)) return emptyList()

        val adapters = mutableListOf<DelegateAdapter.Adapter<*>>()

        val recommendView = LayoutInflater.from(context).inflate(R.layout.item_other_video, null)
        val recommendHead = DelegateAdapter.simpleAdapter(recommendView, SingleLayoutHelper())
        adapters.add(recommendHead)

        val adapter = RecommendVideoAdapter()
        val list2 = mutableListOf<ArticleViewModel>()
        // Each video becomes an ArticleViewModel. Only the first entry of baseVideoDataList
        // supplies url, size and duration, and those stay unset when it is empty. A missing thumb
        // gives a "" cover URL.
        list!!.videoList.forEach {
            val item = ArticleViewModel()
            item.pageId = pageId
            item.videoId = it.id
            item.title = it.title

            val baseVideoDataList = it.videoInfo?.baseVideoDataList
            if (!StringUtils.isEmpty(baseVideoDataList)) {
                baseVideoDataList!![0].let { data ->
                    item.url = data.videoUrl
                    item.videoSize = data.videoSize
                    item.duration = data.duration
                }
            }

            item.firstViewurl = it.thumb?.url ?: ""
            list2.add(item)

        }
        // Uses addData on the fresh adapter, so it holds exactly this page's videos.
        adapter.addData(list2)
        adapters.add(adapter)

        return adapters
    }


}
