/*
 * A RecyclerView that keeps the normal top fading edge but suppresses the bottom one, so items
 * fade only as they scroll under the top.
 */
package com.dorsavex.module.live.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 从顶部渐显
 */
public class TopFadeRecyclerView extends RecyclerView {

    public TopFadeRecyclerView(@NonNull Context context) {
        // Passes a null attribute set, so no XML settings apply and any fading edge must be
        // enabled in code.
        super(context, null);
    }

    public TopFadeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TopFadeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 关闭底部渐隐，只保留顶部渐隐
     */
    @Override
    protected float getBottomFadingEdgeStrength() {
        // A strength of 0 draws no bottom fade at any scroll position, while the top keeps
        // RecyclerView's default strength.
        return 0;
    }
}
