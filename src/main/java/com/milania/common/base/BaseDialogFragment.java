/*
 * Gives dialog fragments one setup path. onAttach keeps the host as context, and as baseActivity
 * when it is a BaseActivity. onCreateView then inflates the subclass's layout, stores it in both
 * root fields and runs initViews and initView before returning the view, so both hooks can already
 * find views under rootView. setMaxHeight acts on the dialog's window once one exists.
 */
package com.milania.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialog fragments: the subclass names its layout and sets its views up in
 * initViews, with the inflated layout in rootView and the host in context.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    protected View rootView;
    /** The same inflated layout, under the name some subclasses read. */
    protected View mRootView;
    protected Context context;
    /** The host screen, when it is one of the app's. */
    protected BaseActivity baseActivity;

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    /**
     * The other name of initViews; runs after it.
     */
    protected void initView() {
    }

    /**
     * Caps the dialog's window at this height in px.
     */
    protected void setMaxHeight(int maxHeight) {
        // Does nothing until the dialog and its window exist. The window then gets full width and
        // exactly this height: 800 makes it 800 px tall even when the content is shorter.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        baseActivity = context instanceof BaseActivity ? (BaseActivity) context : null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        mRootView = rootView;
        initViews();
        initView();
        return rootView;
    }
}
