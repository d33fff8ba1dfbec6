/*
 * Puts Intent-style names over Postcard. The putExtra overloads forward to Postcard's with-methods
 * and return this, so calls can be chained. navigation and navigationForResult forward to navigate
 * and navigateForResult with the same arguments.
 */
package com.milania.navigator;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * A {@link Postcard} built by {@link Navigator#build(String, String...)}, filled and started in the
 * style of an Intent.
 */
public class YitIntent extends Postcard {

    public YitIntent(String url, String... params) {
        super(url, params);
    }

    /**
     * Empty keys or values are ignored, as in {@link #withString(String, String)}.
     */
    public YitIntent putExtra(String key, String value) {
        withString(key, value);
        return this;
    }

    /**
     * Kept as an int extra, unlike {@link #withInt(String, int)}.
     */
    public YitIntent putExtra(String key, int value) {
        withObject(key, value);
        return this;
    }

    public void navigation(@NonNull Context context) {
        navigate(context);
    }

    public void navigationForResult(@NonNull Context context, int requestCode) {
        navigateForResult(context, requestCode);
    }
}
