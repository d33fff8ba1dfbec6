/*
 * Holds one InfiniteOptions, the attribute parser bound to it, and a CompositePageTransformer for
 * the pager. The constructor hands the parser that same options instance, so init with the view's
 * attributes fills the object that getInfiniteOptions later returns. addMarginTransformer and
 * removeMarginTransformer manage one zero-margin entry inside the composite transformer.
 */
package com.milania.common.widgets.Infinite.config;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;

/**
 * manager
 */
public class InfiniteManager {
    private MarginPageTransformer transformer;
    private CompositePageTransformer compositePageTransformer;
    private final InfiniteAttrsParser infiniteAttrsParser;
    private InfiniteOptions infiniteOptions;

    public InfiniteManager() {
        this.infiniteOptions = new InfiniteOptions();
        // The parser must receive this exact instance because it writes through it and returns no
        // values.
        this.infiniteAttrsParser = new InfiniteAttrsParser(infiniteOptions);
        compositePageTransformer = new CompositePageTransformer();
    }

    /**
     * init
     * @param context context
     * @param attrs attributes
     */
    public void init(Context context, AttributeSet attrs) {
        infiniteAttrsParser.loadAttributes(context, attrs);
    }

    /**
     * 移除间距变换
     */
    public void removeMarginTransformer() {
        if (transformer != null) {
            compositePageTransformer.removeTransformer(transformer);
        }
    }

    public CompositePageTransformer getCompositePageTransformer() {
        return compositePageTransformer;
    }

    public InfiniteOptions getInfiniteOptions() {
        if (infiniteOptions == null) {
            infiniteOptions = new InfiniteOptions();
        }
        return infiniteOptions;
    }

    /**
     * Removing the earlier transformer first keeps at most one margin transformer from this
     * manager in the composite. Two calls in a row still leave a single entry with a margin of 0.
     */
    public void addMarginTransformer() {
        removeMarginTransformer();
        transformer = new MarginPageTransformer(0);
        compositePageTransformer.addTransformer(transformer);
    }

}
