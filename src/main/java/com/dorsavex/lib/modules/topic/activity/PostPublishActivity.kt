/*
 * Screen for writing a new topic post or editing one: a description of at most 499 characters plus
 * up to nine images in a three-column grid, reorderable by long-press drag. imageAdapter.data is
 * the single image list read by the picker limit, the footer logic, the back-key check and the
 * publish request. onCreate wires the views and calls loadEditPost, which fills the form from the
 * server when editPostId is non-zero. Picking, removing, dragging and dismissing images each
 * change that list and notify the adapter, and the publish button sends the text and list through
 * UgcApi.addOrEditUgc.
 */
package com.dorsavex.lib.modules.topic.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.SimpleItemAnimator

import com.dorsavex.lib.modules.aesthetics.PublicImageAdapter
import com.dorsavex.lib.modules.aesthetics.YitItemTouchHelper
import com.dorsavex.lib.modules.post.R
import com.dorsavex.m.app.client.api.resp.Api_BoolResp
import com.dorsavex.m.app.client.api.resp.Api_TELTARO_TopicPostInfo
import com.dorsavex.m.app.client.facade.EmptyCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.milania.common.base.BaseActivity
import com.milania.common.image.SoftKeyboardWatcher
import com.milania.common.utils.ImagePickerUtil
import com.milania.common.utils.ToastUtils
import com.milania.utils.StringUtils
import kotlinx.android.synthetic.main.activity_post_publish.*
import teltaro.ugc.UgcApi

class PostPublishActivity : BaseActivity(), YitItemTouchHelper.Callback,
    PublicImageAdapter.Listener {
    private val imageAdapter =
        PublicImageAdapter(this)
    @JvmField
    var topicId = 0
    /**
     * Zero means a new post; any other value makes loadEditPost fetch that post and is passed to
     * addOrEditUgc.
     */
    @JvmField
    var editPostId = 0
    /**
     * The fallback label in onCreate applies only when this is null, so the empty default shows an
     * empty label.
     */
    @JvmField
    var topicTag: String? = ""
    /**
     * Position 0 starts fixed because with no images the footer is item 0; updateFooter and
     * removeImage later move the fixed slot to data.size.
     */
    private val touchHelper =
        YitItemTouchHelper.Builder(this).apply {
            setFixedPositions(intArrayOf(0))
            setLongPressDragEnabled(true)
            setMode(2)
        }.build()

    // The trailing "add" item is not draggable and is hidden once nine images are chosen.
    private fun updateFooter() {
        // The footer's index equals the image count, e.g. with 3 images the footer is item 3.
        touchHelper.builder.setFixedPositions(intArrayOf(imageAdapter.data.size))
        if (!(imageAdapter.data.size < 9)) {
            touchHelper.builder.clearFixedPositions()
            imageAdapter.showFooter = false
        } else if (!imageAdapter.showFooter) {
            imageAdapter.showFooter = true
        }
    }

    private fun setupDescWatcher() {
        editDesc.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (TextUtils.isEmpty(s)) {
                    tvPublish.setTextColor(Color.parseColor("#CCCCCC"))
                } else {
                    tvPublish.setTextColor(Color.parseColor("#C13B38"))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    override fun openImagePicker() {
        // Asks only for the remaining slots, e.g. with 4 images chosen the picker may return at
        // most 5.
        ImagePickerUtil.openCheckedPicker(this, false, 9 - imageAdapter.data.size, null, "")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ImagePickerUtil.onPickerResult(requestCode, resultCode, data, object : ImagePickerUtil.PickerCallbackAdapter() {
            override fun onResult(requestCode: Int, paths: ArrayList<String>) {
                imageAdapter.addData(paths)
                updateFooter()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_publish)
        wgtBack.setOnClickListener {
            showFinishDialog.invoke()
        }
        rvList.layoutManager = GridLayoutManager(this, 3)
        rvList.adapter = imageAdapter
        (rvList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        rvList.setHasFixedSize(true)
        rvList.isNestedScrollingEnabled = false
        imageAdapter.addData(ArrayList<String>())
        tvPublish.setOnClickListener(publicClickListener)
        editDesc.requestFocus()
        editDesc.filters = arrayOf(InputFilter.LengthFilter(499))
        SoftKeyboardWatcher.showKeyboard(editDesc, this)
        setupDescWatcher()
        (ItemTouchHelper(touchHelper)).attachToRecyclerView(rvList)
        svContent.setOnTouchListener { v, event ->
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(editDesc.windowToken, 0)
            imm.hideSoftInputFromWindow(editDesc.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            SoftKeyboardWatcher.hideKeyboard(editDesc, this@PostPublishActivity)
            // Returning false leaves the touch unconsumed, so the scroll view still scrolls after
            // the keyboard is hidden.
            false
        }
        loadEditPost()
        topicTagsView.text = topicTag ?: "话题标签"
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return showFinishDialog.invoke()
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * Finishes at once when there is neither text nor any image and returns false; otherwise shows
     * a discard dialog and returns true, which onKeyDown reports as the back key being handled.
     */
    val showFinishDialog: () -> Boolean = {
        val descLength = editDesc.text.length

        if (descLength <= 0 && imageAdapter.data.size <= 0) {
            finish()
            false
        } else {
            showDialog(
                "", "确定要放弃发布吗？",
                "放弃发布", View.OnClickListener { finish() }, "继续编辑", View.OnClickListener { dismissDialog() })
            true
        }
    }

    fun loadEditPost() {
        if (editPostId != 0) {
            showLoading("")
            UgcApi.getUgcDetail(editPostId).bind(object : EmptyCallback<Api_TELTARO_TopicPostInfo?>() {
                override fun onSuccess(response: Api_TELTARO_TopicPostInfo?) {
                    hideLoading()
                    // A null response hides the loading view and leaves the form unchanged.
                    response ?: return
                    editDesc.setText(response.content)
                    val list: ArrayList<String> = ArrayList()
                    for (imageInfo in response.imageInfoList) {
                        list.add(imageInfo.url)
                    }
                    if (!StringUtils.isEmpty(list)) {
                        imageAdapter.addData(list)
                        updateFooter()
                    }
                }

                override fun onFailed(error: SimpleMsg?) {
                    error?.let { ToastUtils.showToastApp(it.message) }
                    hideLoading()
                    finish()
                }
            })
        }
    }


    override fun removeImage(index: Int, imageUrl: String) {
        // Removes by value, so with duplicate URLs the first equal entry goes even if index points
        // at a later one.
        imageAdapter.data.remove(imageUrl)
        touchHelper.builder.setFixedPositions(intArrayOf(imageAdapter.data.size))
        if (imageAdapter.data.size < 9) {
            // When the footer was hidden because the grid was full, showing it again is the only
            // refresh done here; otherwise the removed item and the shifted ones are notified.
            if (!imageAdapter.showFooter) {
                imageAdapter.showFooter = true
            } else {
                try {
                    imageAdapter.notifyItemRemoved(index)
                    // Rebinds the items that moved up, e.g. removing index 1 of 5 leaves 4 and
                    // refreshes positions 1 to 3.
                    imageAdapter.notifyItemRangeChanged(index, imageAdapter.data.size - index)
                } catch (e: Exception) {
                    e.printStackTrace()
                    imageAdapter.notifyDataSetChanged()
                }
            }
        } else {
            touchHelper.builder.clearFixedPositions()
            imageAdapter.showFooter = false
        }
    }

    override fun onItemDismissed(from: Int): Boolean {
        // Removes by position, unlike removeImage, which removes by value.
        imageAdapter.data.removeAt(from)
        imageAdapter.notifyItemRemoved(from)
        return true
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // The list is reordered before notifying so rebinding reads the new order; the order after
        // dragging is the order that publishing sends.
        YitItemTouchHelper.moveItem(
            imageAdapter.data,
            fromPosition,
            toPosition
        )
        imageAdapter.notifyItemMoved(
            fromPosition,
            toPosition
        )
        return true
    }

    lateinit var publicClickListener: View.OnClickListener
    init {
         // Assigned at construction, before onCreate sets it on tvPublish; the views inside are
         // read only when clicked.
         publicClickListener = View.OnClickListener {
             // An empty description blocks publishing with a toast, even when images are chosen.
             if (TextUtils.isEmpty(editDesc.text)) {
                 ToastUtils.showToastApp("请写点什么")
                 return@OnClickListener
             }
             showLoading("")
             UgcApi.addOrEditUgc(
                 topicId,
                 editPostId,
                 editDesc.text.toString(),
                 imageAdapter.data
             )
                 .bind(object : EmptyCallback<Api_BoolResp?>() {
                     override fun onSuccess(response: Api_BoolResp?) {
                         hideLoading()
                         ToastUtils.showToastApp("发布成功")
                         // On success the caller receives RESULT_OK and the screen closes; on
                         // failure it stays open with its content for another attempt.
                         setResult(Activity.RESULT_OK)
                         finish()
                     }

                     override fun onFailed(error: SimpleMsg?) {
                         error?.let { ToastUtils.showToastApp(it.message) }
                         hideLoading()
                     }
                 })
         }
    }
}
