/*
 * A data binding mapper that knows no layout: every lookup answers null or 0, so no layout or
 * variable id of this module resolves through it.
 */
package com.dorsavex.auction;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding mapper of this module. Its layouts are bound through view bindings, so it maps
 * no layout and no variable.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Null for every layoutId and view, so callers get no ViewDataBinding and must reach their
     * views another way.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
