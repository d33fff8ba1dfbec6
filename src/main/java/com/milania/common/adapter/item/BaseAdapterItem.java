/*
 * Default AdapterItem that creates no view, reports layout 0 and releases nothing, leaving
 * subclasses to implement bindData and override whichever defaults they need.
 */
package com.milania.common.adapter.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;

import com.milania.common.adapter.AdapterItem;

/**
 * AdapterItem的基类
 *
 */
public abstract class BaseAdapterItem<T> implements AdapterItem<T>
{
    private Context context;
    private View view;

    @Override
    public View createView(Context context, ViewGroup parent)
    {
        return null;
    }

    @Override
    @CallSuper
    public void attachView(View view)
    {
        // Context and view stay null until this runs; overrides must call super, as @CallSuper
        // marks, or getContext and getView return null.
        this.context = view.getContext();
        this.view = view;
    }
    public Context getContext()
    {

        return context;
    }
    public View getView(){
        return view;
    }

    @Override
    public int getLayoutResId()
    {
        return 0;
    }
    @Override public void release() {

    }
}
