/*
 * Data-binding adapter for the imageUrl attribute: a null or empty URL shows the loading drawable
 * directly, otherwise ImageLoader loads the URL with that drawable as its default.
 */
package com.dorsavex.lib.modules.post.binding

import android.text.TextUtils
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.milania.common.R
import com.milania.common.image.ImageLoader

object ImageBindings {

    @JvmStatic
    @BindingAdapter("imageUrl")
    fun loadImage(imageView: ImageView, url: String?) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.icon_loading)
        } else {
            ImageLoader.loadImageDefault(imageView, url, R.drawable.icon_loading)
        }
    }

}
