/*
 * Stacks a ViewPager, a row of indicator dots and a hint text in one frame, and turns the pages on
 * a timer. bindView copies the pages and gives the pager a fresh PagerAdapter that asks the
 * BannerAdapter for a new view per page. It then rebuilds the dots and lets the first page's
 * extras decide on rotation. The rotating flag links bindView with the attach callbacks, so the
 * timer runs only while the view is attached.
 */
package com.dorsavex.modules.v3.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.milania.common.widgets.looper.IndicatorImageConfig;
import com.milania.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a banner with a row of indicator images under them and a hint at the bottom right.
 * When the first page asks for rotation, the pages turn by themselves every three seconds.
 */
public class BannerView extends FrameLayout {
    private static final long TURN_MILLIS = 3000;

    private final ViewPager pager;
    private final LinearLayout indicatorView;
    private final TextView hintView;
    /**
     * Own copy of the pages from the last bindView; the pager adapter, the dots and the turn
     * runnable all count it.
     */
    private final List<BannerExtentHolder> items = new ArrayList<>();
    private BannerAdapter adapter;
    private IndicatorImageConfig indicatorConfig;
    private BannerChangeListener changeListener;
    /**
     * Set only by bindView, and kept so that onAttachedToWindow can restart the timer after a
     * detach.
     */
    private boolean rotating;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // Each run moves one page forward and wraps: with 3 pages at index 2, (2 + 1) % 3 = 0
            // goes back to the first. With one page or none it neither moves nor posts again, so
            // the loop ends.
            if (items.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % items.size(), true);
                postDelayed(this, TURN_MILLIS);
            }
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorView = new LinearLayout(context);
        indicatorView.setGravity(Gravity.CENTER);
        addView(indicatorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        hintView = new TextView(context);
        hintView.setVisibility(View.INVISIBLE);
        addView(hintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Last scroll state the pager reported, read in onPageSelected to fill isUserAction.
            private int state;

            @Override
            public void onPageScrollStateChanged(int state) {
                this.state = state;
            }

            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
                if (changeListener != null) {
                    // isUserAction is true only when the last reported state is
                    // SCROLL_STATE_DRAGGING.
                    changeListener.onBannerChanged(position, state, state == ViewPager.SCROLL_STATE_DRAGGING);
                }
            }
        });
    }

    /** Told when another page is shown, and whether the user turned to it. */
    public interface BannerChangeListener {
        void onBannerChanged(int selectedPosition, int state, boolean isUserAction);
    }

    public ViewPager getContentView() {
        return pager;
    }

    public LinearLayout getIndicatorView() {
        return indicatorView;
    }

    public TextView getHintView() {
        return hintView;
    }

    public void setBannerChangeListener(BannerChangeListener listener) {
        changeListener = listener;
    }

    /** The indicator's size and images; null hides the indicator. */
    public void configIndicator(IndicatorImageConfig config) {
        indicatorConfig = config;
        // Dots are built only in bindView, so call this before bindView for dots to appear.
        indicatorView.setVisibility(config == null ? View.GONE : View.VISIBLE);
    }

    public void bindView(BannerAdapter adapter, List<? extends BannerExtentHolder> pages) {
        this.adapter = adapter;
        items.clear();
        // Elements are copied, so later changes to the caller's list do not alter the page count.
        items.addAll(pages);
        // A new adapter on every bind makes the pager drop and recreate all its pages.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Reads the field, so after a rebind new pages come from the newest BannerAdapter.
                View page = BannerView.this.adapter.createView(container);
                BannerView.this.adapter.bindView(page, items.get(position), position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        buildIndicator();
        // Clears any pending turn first, so binding twice never leaves two timers running.
        removeCallbacks(turn);
        BannerExtentData extent = items.isEmpty() ? null : items.get(0).getExtentData();
        rotating = extent != null && extent.isEnableRotation();
        // When the view is not yet attached, onAttachedToWindow starts the timer instead.
        if (rotating && isAttachedToWindow()) {
            postDelayed(turn, TURN_MILLIS);
        }
    }

    private void buildIndicator() {
        indicatorView.removeAllViews();
        // A single page or a null config gets no dots.
        if (indicatorConfig == null || items.size() < 2) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    DisplayUtils.dpToPx(indicatorConfig.getMWidth()), DisplayUtils.dpToPx(indicatorConfig.getMHeight()));
            // Half the margin on each side gives neighbours the full gap: 8 dp at density 2 is 16
            // px, so 8 px on each side.
            lp.leftMargin = DisplayUtils.dpToPx(indicatorConfig.getMMargin()) / 2;
            lp.rightMargin = lp.leftMargin;
            indicatorView.addView(dot, lp);
        }
        selectIndicator(pager.getCurrentItem());
    }

    private void selectIndicator(int position) {
        for (int i = 0; i < indicatorView.getChildCount(); i++) {
            ImageView dot = (ImageView) indicatorView.getChildAt(i);
            boolean selected = i == position;
            // A colour string wins over the image resources; Color.parseColor throws
            // IllegalArgumentException on a string it cannot read.
            String color = selected ? indicatorConfig.getMSelectColor() : indicatorConfig.getMUnSelectColor();
            if (color != null) {
                // Clears a drawable left by an earlier call so that the plain colour shows.
                dot.setImageDrawable(null);
                dot.setBackgroundColor(Color.parseColor(color));
            } else {
                dot.setImageResource(selected ? indicatorConfig.getMSelectResId() : indicatorConfig.getMNormalResId());
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (rotating) {
            postDelayed(turn, TURN_MILLIS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer while off screen; onAttachedToWindow restarts it when rotating is set.
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
