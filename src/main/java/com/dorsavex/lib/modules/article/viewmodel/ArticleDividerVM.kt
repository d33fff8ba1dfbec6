package com.dorsavex.lib.modules.article.viewmodel

import androidx.annotation.ColorRes

/**
 * A blank strip between article sections: its height in dp and its colour.
 */
class ArticleDividerVM(val height: Float, @ColorRes val colorRes: Int)
