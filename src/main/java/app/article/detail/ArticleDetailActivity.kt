/*
 * Shows an article as a list of blocks above a buy bar. onCreate puts a DelegateAdapter on a
 * RecyclerView driven by a VirtualLayoutManager. Once ArticleRepository returns the article's
 * details, it fills that adapter with the adapters the presenter builds from them. A failed fetch
 * shows the message and closes the page. The presenter gets this activity as its
 * ProductCountUpdater, and each updateProductCount call sets the buy bar's visibility, text and
 * click action, replacing the previous action.
 */
package app.article.detail

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.video.ArticleRepository
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.dorsavex.lib.modules.post.R
import com.dorsavex.m.app.client.api.resp.Api_ARTICLE_ArticleDetails_Node
import com.dorsavex.m.app.client.api.resp.Api_SPU_SpuInfo
import com.dorsavex.m.app.client.facade.EmptyCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.milania.common.base.BaseActivity
import com.milania.common.utils.ToastUtils
import com.milania.navigator.Navigator
import e.d.a.comment.product.ProductCountUpdater

/**
 * An article: its blocks, as [ArticleDetailPresenter] builds them from the article's details,
 * above the bar that buys its product or lists its products.
 */
class ArticleDetailActivity : BaseActivity(), ProductCountUpdater {

    /**
     * Written by the injector from the launch extra of the same name; null when that extra is
     * absent, and passed on as is to the presenter and to the fetch.
     */
    @JvmField
    var pageId: String? = null

    @JvmField
    var articleType: String? = null

    private lateinit var delegateAdapter: DelegateAdapter
    private lateinit var buyView: TextView
    private lateinit var presenter: ArticleDetailPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_article_detail)
        val recyclerView = findViewById<RecyclerView>(R.id.rv_article_detail)
        val layoutManager = VirtualLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        // The DelegateAdapter is built on the same VirtualLayoutManager that the list uses, which
        // lays out each sub-adapter's blocks.
        delegateAdapter = DelegateAdapter(layoutManager)
        recyclerView.adapter = delegateAdapter
        buyView = findViewById(R.id.tv_article_detail_buy)
        presenter = ArticleDetailPresenter(pageId, articleType, this)

        ArticleRepository.fetchArticleDetails(pageId, null, object : EmptyCallback<Api_ARTICLE_ArticleDetails_Node>() {
            override fun onSuccess(details: Api_ARTICLE_ArticleDetails_Node) {
                // this@ArticleDetailActivity is needed because inside the callback object, this is
                // the callback; the built adapters replace whatever the list held.
                delegateAdapter.setAdapters(presenter.buildAdapters(this@ArticleDetailActivity, details))
            }

            override fun onFailed(simpleMsg: SimpleMsg?) {
                ToastUtils.showToastMsgApp(simpleMsg)
                // Closes the page after the toast, so a failed fetch never leaves an empty article
                // on screen.
                finish()
            }
        })
    }

    /**
     * Shows the buy bar with [visibility]: one product ([single]) opens its [url]; several, given
     * as [spuJson], are listed to pick one.
     */
    override fun updateProductCount(visibility: Int, content: CharSequence, single: Boolean, spm: String, url: String, spuJson: String) {
        buyView.visibility = visibility
        buyView.text = content
        // A new listener replaces the earlier one, so the last call's single, url and spuJson
        // decide what a tap does; inside the lambda, this is the activity.
        buyView.setOnClickListener {
            if (single) {
                Navigator.open(this, url)
            } else {
                // The JSON is parsed on every tap, not when the bar is set; malformed JSON makes
                // Gson throw at this point.
                val products: List<Api_SPU_SpuInfo> = Gson().fromJson(spuJson, object : TypeToken<List<Api_SPU_SpuInfo>>() {}.type)
                // Example: two products give a dialog with two names, and tapping the second opens
                // products[1]'s link; a product without info or name shows an empty row.
                AlertDialog.Builder(this)
                    .setItems(products.map { it.productInfo?.productName ?: "" }.toTypedArray()) { _, which ->
                        Navigator.open(this, products[which].productInfo?.linkUrl)
                    }
                    .show()
            }
        }
    }
}
