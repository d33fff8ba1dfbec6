/*
 * The UI is built from a ProductDetailSelectEntity taken from ProductSelectCache, or assembled
 * from a fresh detail request when the cache has none. One SelectOptionResultEntity holds the
 * choice, count and SKU. Each option tap goes through select(), which rewrites the chosen items,
 * re-renders every row and re-resolves the SKU in render(). The quantity buttons, add-to-cart and
 * buy-now all act on that resolved sku, and the choice is written back to the cache on each tap,
 * before buying, and after a successful add.
 */
package com.dorsavex.modules.productinfo.detailselect.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dorsavex.m.app.client.api.resp.Api_CART_AddToCartRequest
import com.dorsavex.m.app.client.api.resp.Api_LongResp
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_SkusV2
import com.dorsavex.m.app.client.facade.EmptyCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.dorsavex.mobile.app.client.util.EnvConfig
import com.dorsavex.modules.productinfo.R
import com.dorsavex.modules.productinfo.api.ProductDetailRequests
import com.dorsavex.modules.productinfo.cache.ProductSelectCache
import com.dorsavex.modules.productinfo.combo.ProductFacade
import com.dorsavex.modules.productinfo.detailselect.entity.OptionItemEntity
import com.dorsavex.modules.productinfo.detailselect.entity.ProductDetailSelectEntity
import com.dorsavex.modules.productinfo.detailselect.entity.SelectOptionResultEntity
import com.dorsavex.modules.productinfo.detailselect.helper.SkuOptionHelper
import com.dorsavex.modules.productinfo.fragment.OrderEntity
import com.dorsavex.modules.productinfo.warmup.ProductDetailState
import com.milania.common.base.BaseActivity
import com.milania.common.utils.ToastUtils
import com.milania.navigator.Navigator
import com.milania.utils.GsonUtil

/**
 * Spec selection sheet (route apponly_selectspec_details.html): option groups whose values go out
 * of stock are disabled, the quantity, and adding the chosen SKU to the cart or, when opened with a type
 * (as the product detail screen does), buying it now on the checkout page. The product detail
 * screen hands its data over through [ProductSelectCache]; opened with only a spuId, the sheet
 * loads the product itself. The chosen options go back into the cache.
 */
class ProductDetailSelectActivity : BaseActivity() {

    /**
     * These are read as strings: spuId is parsed into productId, and a non-empty type shows the
     * buy-now button. The empty defaults mean product 0 and no buy-now button.
     */
    @JvmField var type: String = ""
    @JvmField var spuId: String = ""
    @JvmField var detailSelectEntityJson: String = ""
    @JvmField var selectInfo: String = ""
    @JvmField var countZero: String = ""

    /**
     * The helper does the option logic: the default choice, the option groups with their enabled
     * and selected states, and matching the chosen items to a SKU.
     */
    private val helper = SkuOptionHelper()
    private var productId = 0
    private var detail: ProductDetailSelectEntity? = null
    private var selection = SelectOptionResultEntity()
    /**
     * Null until every group has a value and the helper resolves a SKU. Cart, buy-now and the
     * stock ceiling all read it.
     */
    private var sku: Api_NodePRODUCT_SkusV2? = null

    private lateinit var optionContent: LinearLayout
    private lateinit var specText: TextView
    private lateinit var countText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.yit_productinfo_activity_select_spec)
        optionContent = findViewById<LinearLayout>(R.id.ll_option_content)!!
        specText = findViewById<TextView>(R.id.tv_selSpecStr)!!
        countText = findViewById<TextView>(R.id.tv_buy_count)!!
        findViewById<View>(R.id.tv_cart_dia_qty_cut)!!.setOnClickListener { changeCount(-1) }
        findViewById<View>(R.id.tv_cart_dia_qty_add)!!.setOnClickListener { changeCount(1) }
        findViewById<View>(R.id.wgt_right_shoppingcart)!!.setOnClickListener { addToCart() }
        findViewById<View>(R.id.tv_buyNow)!!.apply {
            // Only a sheet opened with a type offers buy-now; without one it offers the cart
            // alone.
            visibility = if (type.isEmpty()) View.GONE else View.VISIBLE
            setOnClickListener { buyNow() }
        }

        // A missing or non-numeric spuId becomes 0, which is used for both the cache lookup and
        // the request.
        productId = spuId.toIntOrNull() ?: 0
        // A cached detail, such as the one the detail screen writes before opening the sheet, is
        // shown at once and no request is sent.
        val cached = ProductSelectCache.getDetail(productId)
        if (cached != null) {
            show(cached)
        } else {
            ProductDetailRequests.loadProductDetail(productId, "", 0, emptyList(), object : EmptyCallback<ProductDetailState>() {
                override fun onSuccess(state: ProductDetailState) {
                    // Only the SKU-related parts of the answer are copied into a new entity, and
                    // that entity is not put into the cache. productInfo must be present, or !!
                    // throws.
                    val info = state.productInfo!!.productDetailInformation
                    show(ProductDetailSelectEntity().apply {
                        skus = info.skus
                        skuOptions = info.options
                        spuPriceInfo = info.priceInformation
                        minimumSellUnits = info.minimumSellUnits
                        bottomBtn = info.bottomBtns
                        isOnlyStoreSell = info.onlyStoreSell
                    })
                }

                // On failure detail stays null, render never runs, and the sheet stays open with
                // no option rows.
                override fun onFailed(simpleMsg: SimpleMsg?) {
                    ToastUtils.showToastMsg(this@ProductDetailSelectActivity, simpleMsg)
                }
            })
        }
    }

    /**
     * The default selection comes from the SKUs, the options and any cached choice. The count is
     * then raised to at least the minimum sell units and 1, so count 0 with minimum 3 gives 3, and
     * count 0 with minimum 0 gives 1.
     */
    private fun show(entity: ProductDetailSelectEntity) {
        detail = entity
        selection = helper.fillDefaultSelection(false, entity.skus, entity.skuOptions, ProductSelectCache.getOption(productId))
        selection.count = maxOf(selection.count, entity.minimumSellUnits, 1)
        render()
    }

    /**
     * Every row is rebuilt from scratch on each call, so the enabled and selected states come from
     * the helper for the current choice.
     */
    private fun render() {
        val entity = detail ?: return
        optionContent.removeAllViews()
        // A mutable copy of the choice goes to the helper; it is null when nothing has been chosen
        // yet.
        val selected = selection.selectedOptionItems?.toMutableList()
        for (group in helper.buildOptionGroups(entity.skus, entity.skuOptions, selected, entity.isShowStoreInfo)) {
            optionContent.addView(TextView(this).apply { text = group.label })
            // Each group must carry a non-null item list. A tap on a row passes that row's item to
            // select().
            for (item in group.items!!) {
                optionContent.addView(TextView(this).apply {
                    text = item.label + item.saleStateInfo
                    isEnabled = item.isEnable
                    isSelected = item.isSelect
                    setOnClickListener { select(item) }
                })
            }
        }
        // A SKU is matched only once each option group (by position) has its value; a partial choice stays unresolved.
        val resolved = if (selected?.size == entity.skuOptions?.size) helper.resolveSelectedSku(entity.skus, selected) else null
        // The triple's first element is the SKU and its third element is the choice text. An
        // unresolved choice clears both the sku and the tip in the selection.
        sku = resolved?.first
        selection.sku = sku
        selection.selectOptionTip = resolved?.third ?: ""
        specText.text = if (resolved == null) getString(R.string.yit_productinfo_select_spec) else "已选：" + resolved.third
        countText.text = selection.count.toString()
    }

    /**
     * Selecting a value replaces its group's choice; selecting the chosen value clears it. Each
     * choice goes into the cache at once, so the detail screen shows it however the sheet closes.
     */
    private fun select(item: OptionItemEntity) {
        // This group's item is dropped and every other group's item is kept, so each group holds
        // at most one item. The tapped item is re-added only if it was unselected, and the list is
        // sorted back into group order. For example, tapping the chosen value of group 1 leaves
        // group 1 empty.
        val items = selection.selectedOptionItems.orEmpty().filter { it.optionGroupIndex != item.optionGroupIndex }.toMutableList()
        if (!item.isSelect) {
            item.isSelect = true
            items.add(item)
            items.sortBy { it.optionGroupIndex }
        }
        selection.selectedOptionItems = items
        render()
        // Runs after render, so the cached selection already carries the sku and tip that render
        // just resolved.
        ProductSelectCache.putOption(productId, selection)
    }

    /** Not below the minimum units (or 1), not above the chosen SKU's stock. */
    private fun changeCount(step: Int) {
        // The floor is the minimum sell units, raised to at least 1. The ceiling is the SKU's
        // stock but never below the floor, so stock 2 with minimum 3 keeps 3. Count 5 plus 1 with
        // stock 5 stays 5. Without a resolved sku or stock there is no ceiling.
        val min = maxOf(detail?.minimumSellUnits ?: 1, 1)
        var count = maxOf(selection.count + step, min)
        val stock = sku?.skuStockInfo?.stockQuantity
        if (stock != null && count > stock) {
            count = maxOf(stock, min)
        }
        selection.count = count
        countText.text = count.toString()
    }

    /** Opens the checkout page with the chosen SKU and quantity. */
    private fun buyNow() {
        val chosen = sku
        // Without a resolved SKU only the prompt toast appears, and nothing is cached or opened.
        if (chosen == null) {
            ToastUtils.showToast(this, getString(R.string.yit_productinfo_select_spec))
            return
        }
        // The checkout link carries, as comboSkuInfoList, a JSON list holding one OrderEntity with
        // the SKU id and count. The choice is cached before navigating, and the sheet then closes.
        val order = OrderEntity()
        order.setSkuId(chosen.skuId)
        order.setQty(selection.count)
        ProductSelectCache.putOption(productId, selection)
        Navigator.open(this, EnvConfig.h5Host + "/r/checkout?comboSkuInfoList=" + GsonUtil.toJson(listOf(order)))
        finish()
    }

    /**
     * Sends the resolved SKU and count. Only on success is the choice cached, RESULT_OK set and
     * the sheet closed; a failure keeps the sheet open and shows a toast.
     */
    private fun addToCart() {
        val chosen = sku
        if (chosen == null) {
            ToastUtils.showToast(this, getString(R.string.yit_productinfo_select_spec))
            return
        }
        val request = Api_CART_AddToCartRequest()
        request.skuId = chosen.skuId
        request.quantity = selection.count
        ProductFacade.loadAddToCart(object : EmptyCallback<Api_LongResp>() {
            override fun onSuccess(resp: Api_LongResp?) {
                ToastUtils.showToast(this@ProductDetailSelectActivity, getString(R.string.yit_productinfo_add_cart_success))
                ProductSelectCache.putOption(productId, selection)
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun onFailed(simpleMsg: SimpleMsg?) {
                ToastUtils.showToastMsg(this@ProductDetailSelectActivity, simpleMsg)
            }
        }, request)
    }
}
