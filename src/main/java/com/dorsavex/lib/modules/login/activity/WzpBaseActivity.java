/*
 * Gives the login pages one fixed startup and shared helpers. onCreate calls the three abstract
 * steps around initView. Subclasses close through onLoginSuccess so that the opening page gets
 * RESULT_OK.
 */
package com.dorsavex.lib.modules.login.activity;

import android.os.Bundle;

import com.milania.common.base.BaseActivity;
import com.milania.common.utils.ToastUtils;
import com.milania.utils.StringUtils;

/**
 * Base of the login pages: the page names its layout, looks up its views, sets them up and loads
 * its data, in that order.
 */
public abstract class WzpBaseActivity extends BaseActivity {

    protected abstract int getContentView();

    protected abstract void setupViews(Bundle savedInstanceState);

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initView and setupViews, so view lookups in them find this
        // page's views.
        setContentView(getContentView());
        initView();
        setupViews(savedInstanceState);
        initData();
    }

    /**
     * The user is signed in: the page closes with RESULT_OK.
     */
    protected void onLoginSuccess() {
        // The result has to be set before finish, because it is handed to the opening activity
        // when this page closes.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The navigation bar's right icon; pages that show something there override it.
     */
    protected void onRightIconClick() {
    }

    protected void showToast(String message) {
        ToastUtils.showToast(this, message);
    }

    /**
     * Returns defaultValue whenever StringUtils.isBlank holds for value, and value unchanged
     * otherwise.
     */
    protected static String valueOrDefault(String value, String defaultValue) {
        return StringUtils.isBlank(value) ? defaultValue : value;
    }
}
