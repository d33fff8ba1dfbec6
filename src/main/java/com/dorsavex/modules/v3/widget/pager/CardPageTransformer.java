/*
 * Lays out ViewPager pages by their position: 0 is the current page, positive values are the pages
 * after it and negative values those before it. transformPage reads the Builder it was made with,
 * so setter calls made after create still take effect.
 */
package com.dorsavex.modules.v3.widget.pager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import java.util.HashSet;
import java.util.Set;

/**
 * Shows pages as a stack of cards: the pages after the current one lie behind it, each smaller
 * and shifted by the offsets, up to visibleCount; a page turned away rotates out. Animation type
 * 97 stacks the cards, 98 rotates the page that leaves.
 */
public class CardPageTransformer implements ViewPager.PageTransformer {
    private final Builder builder;
    private final ViewPager pager;

    private CardPageTransformer(Builder builder, ViewPager pager) {
        this.builder = builder;
        this.pager = pager;
    }

    public static Builder getBuild() {
        return new Builder();
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        int width = pager.getWidth();
        if (position >= 0 && builder.has(97)) {
            // -width * position cancels the pager's own shift so each card sits on the current
            // one, and translationOffset * position then moves it back out: width 1000, offset 40
            // and position 1 give -960, which puts the card 40 px right of the current page.
            page.setTranslationX(-width * position + builder.translationOffset * position);
            // scaleOffset 60 gives 0.94 at position 1 and 0.88 at 2; a width of 0, before layout,
            // keeps the scale at 1.
            float scale = width == 0 ? 1f : (width - builder.scaleOffset * position) / width;
            page.setScaleX(scale);
            page.setScaleY(scale);
            // With visibleCount 3, positions up to 2.99 show and position 3 hides.
            page.setAlpha(position < builder.visibleCount ? 1f : 0f);
            page.setRotation(0);
        } else if (position < 0 && builder.has(98)) {
            page.setTranslationX(0);
            // Rotation 20 at position -0.5 gives 10 degrees and alpha 0.5; at -1 the page is fully
            // transparent.
            page.setRotation(builder.rotation * -position);
            page.setAlpha(1f + position);
        }
    }

    public static class Builder {
        private final Set<Integer> types = new HashSet<>();
        private float rotation;
        private int visibleCount = 3;
        private int translationOffset;
        private int scaleOffset;

        boolean has(int type) {
            return types.contains(type);
        }

        public Builder addAnimationType(int[] animationTypes) {
            for (int type : animationTypes) {
                // Types go into a Set, so a repeated type counts once.
                types.add(type);
            }
            return this;
        }

        public Builder setRotation(float rotation) {
            this.rotation = rotation;
            return this;
        }

        public Builder setVisibleCount(int visibleCount) {
            this.visibleCount = visibleCount;
            return this;
        }

        public Builder setTranslationOffset(int translationOffset) {
            this.translationOffset = translationOffset;
            return this;
        }

        public Builder setScaleOffset(int scaleOffset) {
            this.scaleOffset = scaleOffset;
            return this;
        }

        public CardPageTransformer create(ViewPager pager) {
            return new CardPageTransformer(this, pager);
        }
    }
}
