/*
 * The subclass sets _binding through set_binding, and onDestroyView clears it, so reading binding
 * outside the view's lifetime throws, and isViewInvalid is the guard for async callbacks.
 * initViews runs before loadData in onViewCreated, so the views exist before any answer arrives.
 * The height cap is applied on every onStart, once the dialog's window exists.
 */
package com.dorsavex.auction.modules.live.view

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.alibaba.android.vlayout.DelegateAdapter
import com.milania.common.base.BaseDialogFragment
import com.milania.common.image.StatusViewManager

/**
 * Base of the live room's dialogs: the subclass inflates its binding in onCreateView, sets its
 * views up in initViews and loads its data in loadData, both run once the view exists. The
 * "max_height" argument, when given, caps the dialog's height in px.
 */
abstract class AuctionLiveAuctionBaseDialogFragment : BaseDialogFragment() {
    /**
     * Nullable backing for binding; only this class clears it.
     */
    private var _binding: ViewBinding? = null
    protected val binding: ViewBinding
        get() = _binding!!
    protected var delegateAdapter: DelegateAdapter? = null
    protected lateinit var statusLayoutHelper: StatusViewManager

    /** Subclasses inflate their binding in onCreateView instead. */
    override fun getLayoutId(): Int = 0

    protected fun set_binding(binding: ViewBinding) {
        _binding = binding
    }

    protected abstract fun loadData()

    /** True once the view is gone or the dialog is detached; late answers must not touch it. */
    protected fun isViewInvalid(): Boolean = _binding == null || !isAdded || activity?.isFinishing != false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        loadData()
    }

    override fun onStart() {
        super.onStart()
        // A missing argument reads as 0, as does a missing bundle, and any value of 0 or less
        // leaves the height alone.
        val maxHeight = arguments?.getInt("max_height") ?: 0
        if (maxHeight > 0) {
            setMaxHeight(maxHeight)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so late callbacks find isViewInvalid true instead of holding on to
        // the old views.
        _binding = null
    }
}
