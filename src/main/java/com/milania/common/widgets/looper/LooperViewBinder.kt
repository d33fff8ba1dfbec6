/*
 * A two-step contract: build an empty view for a parent, then fill it with one item.
 */
package com.milania.common.widgets.looper

import android.view.View
import android.view.ViewGroup

/**
 * With "in T", a binder for a supertype can serve narrower item types.
 */
interface LooperViewBinder<in T> {
    fun createView(parent: ViewGroup): View

    fun bindView(view: View, data: T, position: Int)
}
