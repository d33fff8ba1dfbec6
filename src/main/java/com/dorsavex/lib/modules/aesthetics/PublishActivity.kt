/*
 * Screen for writing a review, or editing one when reviewId is non-zero, with a text description
 * and up to 9 images in a three-column grid. PublicImageAdapter holds the image list, which holds
 * local paths from the picker or addresses loaded from the existing review, plus an optional
 * trailing footer cell. YitItemTouchHelper supports drag reordering and swipe removal, with the
 * footer's index kept as a fixed position. Publishing needs at least 50 characters and hands the
 * text and image list to AestheticsLabApi.addReview, which uploads local files before sending.
 * Leaving with any text or image asks for confirmation first.
 */
package com.dorsavex.lib.modules.aesthetics

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dorsavex.lib.modules.post.R
import com.dorsavex.m.app.client.api.resp.Api_AESTHETICSLAB_ReviewDetailResp
import com.dorsavex.m.app.client.api.resp.Api_NumberResp
import com.dorsavex.m.app.client.facade.EmptyCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.milania.common.base.BaseActivity
import com.milania.common.image.SoftKeyboardWatcher
import com.milania.common.utils.ImagePickerUtil
import com.milania.common.utils.ToastUtils
import com.milania.utils.StringUtils
import kotlinx.android.synthetic.main.activity_publish.*

class PublishActivity : BaseActivity(), YitItemTouchHelper.Callback, PublicImageAdapter.Listener {

    // A non-zero value makes loadReview prefill the screen from that review; it is also sent with
    // the published review.
    @JvmField
    var reviewId: Long = 0

    @JvmField
    var roundId: Long = 0

    private var imageAdapter = PublicImageAdapter(this)
    // Position 0 starts fixed because with no images the footer cell is the only item.
    // updateFooter and removeImage later move the fixed position to the index after the last
    // image.
    private var touchHelper = YitItemTouchHelper.Builder(this).apply {
        setFixedPositions(intArrayOf(0))
        setLongPressDragEnabled(true)
        setMode(2)
    }.build()

    var publicClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            // Uses the same 50-character threshold that watchDescription uses to colour the
            // publish button.
            if(editDesc.length() < 50) {
                ToastUtils.showToastApp("内容太少，最少填写50字")
            } else {
                showLoading("")
                // The adapter list may mix remote addresses and local paths; addReview uploads
                // only the local ones.
                AestheticsLabApi.addReview(reviewId, roundId, editDesc.text.toString(), imageAdapter.data)
                        .bind(object : EmptyCallback<Api_NumberResp>() {
                            override fun onSuccess(resp: Api_NumberResp?) {
                                hideLoading()
                                ToastUtils.showToastApp("发布成功")
                                finish()
                            }

                            override fun onFailed(msg: SimpleMsg?) {
                                if (msg != null) ToastUtils.showToastApp(msg.message)
                                hideLoading()
                            }
                        })
            }
        }

    }

    private fun updateFooter() {
        // The footer sits right after the images, so its index equals the image count; for
        // example, 3 images fix position 3. At 9 images there is no footer and nothing stays
        // fixed.
        touchHelper.builder.setFixedPositions(intArrayOf(imageAdapter.data.size))
        if(imageAdapter.data.size < 9) {
            if(!imageAdapter.showFooter) {
                imageAdapter.showFooter = true
            }
        } else {
            touchHelper.builder.clearFixedPositions()
            imageAdapter.showFooter = false
        }
    }

    private fun watchDescription() {
        editDesc.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if(s.length < 50) {
                    tvPublish.setTextColor(Color.parseColor("#CCCCCC"))
                } else {
                    tvPublish.setTextColor(Color.parseColor("#C13B38"))
                }
            }

            override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {

            }

        })
    }

    override fun openImagePicker() {
        // Requests only the remaining slots; for example, 4 chosen images allow 5 more.
        ImagePickerUtil.openCheckedPicker(this, false, 9 - imageAdapter.data.size, null, "")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ImagePickerUtil.onPickerResult(requestCode, resultCode, data, object : ImagePickerUtil.PickerCallbackAdapter() {
            override fun onResult(code: Int, pathList: ArrayList<String>) {
                imageAdapter.addData(pathList)
                updateFooter()
            }
        })
    }

    override fun removeImage(position: Int, path: String) {
        // Removal is by value, so with duplicate paths the first match goes, which may not be the
        // one at position.
        imageAdapter.data.remove(path)
        touchHelper.builder.setFixedPositions(intArrayOf(imageAdapter.data.size))
        if (imageAdapter.data.size < 9) {
            // Dropping from 9 to 8 images brings the footer back. Only that flag is set here
            // before returning, without the item-level notifications below.
            if (!imageAdapter.showFooter) {
                imageAdapter.showFooter = true
                return
            }

            try {
                // Rebinding the items after the removed one keeps their shown positions
                // consistent. If the targeted notifications throw, a full refresh is used instead.
                imageAdapter.notifyItemRemoved(position)
                imageAdapter.notifyItemRangeChanged(position, imageAdapter.data.size - position)
            } catch (e: Exception) {
                e.printStackTrace()
                imageAdapter.notifyDataSetChanged()
            }
        } else {
            touchHelper.builder.clearFixedPositions()
            imageAdapter.showFooter = false
        }
    }

    override fun onBackPressed() {
        confirmExit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_publish)

        wgtBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                confirmExit()
            }

        })

        rvList.layoutManager = GridLayoutManager(this, 3)
        rvList.adapter = imageAdapter
        (rvList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        rvList.setHasFixedSize(true)
        rvList.isNestedScrollingEnabled = false
        imageAdapter.addData(ArrayList())
        tvPublish.setOnClickListener(publicClickListener)

        // The description gets focus and the keyboard opens as soon as the screen starts.
        editDesc.requestFocus()
        SoftKeyboardWatcher.showKeyboard(editDesc, this@PublishActivity)
        watchDescription()

        ItemTouchHelper(touchHelper)
                .attachToRecyclerView(rvList)

        // Touching the scroll area hides the keyboard. Returning false leaves the touch
        // unconsumed, so scrolling still works.
        svContent.setOnTouchListener { _, _ ->
            // 软键盘收回
            val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(editDesc.windowToken, 0)
            inputManager.hideSoftInputFromWindow(editDesc.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            SoftKeyboardWatcher.hideKeyboard(editDesc, this@PublishActivity)
            false
        }

        loadReview()
    }

    fun confirmExit() {
        // Any image or any typed text counts as unsaved work; an empty screen closes at once.
        if(imageAdapter.data.size > 0 || editDesc.text.length > 0) {
            showDialog("", "确定要放弃发布吗？", "放弃发布", object : View.OnClickListener {
                override fun onClick(view: View?) {
                    finish()
                }
            }, "继续编辑", object : View.OnClickListener {
                override fun onClick(view: View?) {
                    dismissDialog()
                }
            })
        } else {
            finish()
        }
    }

    fun loadReview() {
        // A zero reviewId means a new review, so nothing is loaded.
        if(reviewId != 0L) {
            showLoading("")
            AestheticsLabApi.getReviewDetail(reviewId)
                    .bind(object : EmptyCallback<Api_AESTHETICSLAB_ReviewDetailResp>() {
                        override fun onSuccess(response: Api_AESTHETICSLAB_ReviewDetailResp) {
                            hideLoading()
                            editDesc.setText(response.reviewInfo.content)
                            val images: MutableList<String> = mutableListOf()
                            // Loaded images are remote addresses, so uploadImages keeps them as
                            // they are when republishing, provided they contain "http".
                            response.reviewInfo.imageInfoList.forEach {
                                images.add(it.url)
                            }
                            if(!StringUtils.isEmpty(images)){
                                imageAdapter.addData(images)
                                updateFooter()
                            }
                        }

                        override fun onFailed(msg: SimpleMsg?) {
                            if (msg != null) ToastUtils.showToastApp(msg.message)
                            hideLoading()
                            // Without the existing review there is nothing to edit, so the screen
                            // closes on failure.
                            finish()
                        }
                    })
        }
    }

    override fun onItemDismissed(position: Int): Boolean {
        // Swipe removal is by index and only notifies that one item.
        imageAdapter.data.removeAt(position)
        imageAdapter.notifyItemRemoved(position)
        return true
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // Reorders the backing list first so it matches the move the adapter is told about.
        YitItemTouchHelper.moveItem<String>(imageAdapter.data, fromPosition, toPosition)
        imageAdapter.notifyItemMoved(fromPosition, toPosition)
        return true
    }
}
