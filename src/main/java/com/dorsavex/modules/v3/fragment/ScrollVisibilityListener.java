/*
 * Toggles three things together. Callback a disables the fragment's controller, shows its float
 * view and posts PageTypeInfo true on EventBus. Callback b re-enables the controller, hides the
 * view and posts false.
 */
package com.dorsavex.modules.v3.fragment;

import android.view.View;

import com.alibaba.android.vlayout.i.p;

import app.cms.model.PageTypeInfo;

import org.greenrobot.eventbus.EventBus;

class ScrollVisibilityListener implements p.a_2 {
    final CMSNativeFragment.NativeFragmentHolder owner;

    ScrollVisibilityListener(CMSNativeFragment.NativeFragmentHolder owner) {
        this.owner = owner;
    }

    @Override
    public void a(int position, View view) {
        owner.fragment.controller.setEnabled(false);
        owner.fragment.floatView.setVisibility(View.VISIBLE);
        // Subscribers get the same flag as the float view's visibility: true while it is shown.
        EventBus.getDefault().post(PageTypeInfo.create(true));
    }

    @Override
    public void b(int position, View view) {
        owner.fragment.controller.setEnabled(true);
        owner.fragment.floatView.setVisibility(View.INVISIBLE);
        EventBus.getDefault().post(PageTypeInfo.create(false));
    }
}
