/*
 * Shows a looping, auto-advancing banner carousel whose parent view sits in an `AppBarLayout`.
 * `loadBanners` first has Glide decode the first banner's image to size the pager from its aspect
 * ratio, then calls `bindBanners` whether that load succeeds or fails; a null or empty list skips
 * straight to `bindBanners`. `bindBanners` either collapses the banner area or shows it,
 * configures the indicator and installs a `BannerPagerAdapter`. It then keeps a main-thread
 * runnable advancing one page every 3000 ms, restarted on each page selection and on attach, and
 * removed on detach. The adapter reports a huge virtual count for more than one banner and maps
 * positions back with modulo.
 */
package com.dorsavex.modules.category;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dorsavex.m.app.client.api.resp.Api_NodeFCATEGORYV4CLIENT_FCategoryV4Banner;
import com.dorsavex.modules.category.widgets.BannerIndicator;
import com.milania.common.utils.SAStat;
import com.milania.common.utils.UrlUtil;
import com.milania.common.widgets.CustomViewPager;
import com.milania.navigator.Navigator;
import com.milania.utils.DisplayUtils;
import com.milania.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

public class BannerController {

    @SuppressLint("CheckResult")
    public void loadBanners(CustomViewPager customBanner, BannerIndicator bannerIndicator, List<Api_NodeFCATEGORYV4CLIENT_FCategoryV4Banner> banners) {
        if (customBanner == null) {
            return;
        }

        if (banners == null || banners.isEmpty()) {
            bindBanners(customBanner, bannerIndicator, banners);
        } else {
            // Size the pager after the first banner's aspect ratio before binding
            RequestBuilder<Bitmap> requestBuilder = Glide.with(customBanner.getContext())
                    .asBitmap();
            // Only the first banner's image decides the pager height used for every page.
            requestBuilder.load(banners.get(0).bannerImageUrl);

            requestBuilder.into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    ViewGroup.LayoutParams layoutParams = customBanner.getLayoutParams();
                    if (layoutParams != null) {
                        // The width is three quarters of the display width, with integer division
                        // first. For example, 1080 gives 1080 / 4 = 270, then 270 * 3 = 810.
                        layoutParams.width = DisplayUtils.getDisplayWidth() / 4 * 3;
                        // The height keeps the bitmap's aspect ratio plus 10 pixels. For example,
                        // a 600x300 bitmap with width 810 gives 810 * 300 / 600 + 10 = 415.
                        // Multiplying before dividing keeps integer precision.
                        layoutParams.height = layoutParams.width * resource.getHeight() / resource.getWidth() + 10;
                        customBanner.setLayoutParams(layoutParams);
                    }

                    // Binding happens once the image is loaded, so the pager shows
                    // nothing before the bitmap is ready.
                    bindBanners(customBanner, bannerIndicator, banners);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // On a failed load the pager keeps its current size, but the banners are still
                    // bound.
                    bindBanners(customBanner, bannerIndicator, banners);
                }
            });
        }
    }

    private void bindBanners(final CustomViewPager viewPager, final BannerIndicator indicator, final List<Api_NodeFCATEGORYV4CLIENT_FCategoryV4Banner> banners) {
        // Moves to the next item, wrapping through modulo of the adapter count. The guard covers a
        // pager that has no adapter or no pages when the post fires. `run` itself posts nothing
        // further; continued cycling comes from `onPageSelected` re-posting.
        final Runnable pageRunnable = new Runnable() {
            @Override
            public void run() {
                if (viewPager.getAdapter() == null || viewPager.getAdapter().getCount() == 0) {
                    return;
                }
                int cur = viewPager.getCurrentItem();
                viewPager.setCurrentItem((cur + 1) % viewPager.getAdapter().getCount());
            }
        };

        // With no banners, the parent is hidden and its scroll flags are cleared to 0, so the app
        // bar no longer scrolls that area. The casts require the parent to be a `View` carrying
        // `AppBarLayout.LayoutParams`.
        if (banners == null || banners.isEmpty()) {
            ((View) viewPager.getParent()).setVisibility(View.GONE);
            AppBarLayout.LayoutParams params = ((AppBarLayout.LayoutParams) ((View) viewPager.getParent()).getLayoutParams());
            params.setScrollFlags(0);
            ((View) viewPager.getParent()).setLayoutParams(params);

            viewPager.setVisibility(View.GONE);
            indicator.setVisibility(View.GONE);

            ThreadUtils.getMain().removeCallbacks(pageRunnable);
        } else {
            AppBarLayout.LayoutParams params = ((AppBarLayout.LayoutParams) ((View) viewPager.getParent()).getLayoutParams());
            // `SCROLL_FLAG_SCROLL` lets the banner area scroll off together with the content.
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
            ((View) viewPager.getParent()).setLayoutParams(params);

            ((View) viewPager.getParent()).setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);

            // With a single banner the indicator is hidden, and the adapter count is 1, so no
            // looping happens either.
            if (banners.size() <= 1) {
                indicator.setVisibility(View.GONE);
            } else {
                indicator.setVisibility(View.VISIBLE);
                indicator.setCount(banners.size());
                indicator.setCurrent(0);
            }

            // When the installed adapter holds an equal list (`List.equals` compares the elements
            // in order), the method returns here. The current page and the already-registered
            // listeners are kept.
            if (viewPager.getAdapter() instanceof BannerPagerAdapter) {
                BannerPagerAdapter bannerPagerAdapter = (BannerPagerAdapter) viewPager.getAdapter();
                if (bannerPagerAdapter.getBanners().equals(banners)) {
                    return;
                }
            }

            viewPager.setAdapter(new BannerPagerAdapter(viewPager.getContext(), banners));
            // Start far from position 0 so the looping pager can also be swiped backwards
            viewPager.setCurrentItem(banners.size() * 100);
            ThreadUtils.getMain().removeCallbacks(pageRunnable);
            // Removing before posting keeps at most one pending copy of this runnable. The first
            // automatic advance comes 3 s after binding.
            ThreadUtils.getMain().postDelayed(pageRunnable, 3000);

            // Attaching restarts the 3 s countdown. Detaching drops it, so the runnable does not
            // page a pager that is off screen.
            viewPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    ThreadUtils.getMain().removeCallbacks(pageRunnable);
                    ThreadUtils.getMain().postDelayed(pageRunnable, 3000);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    ThreadUtils.getMain().removeCallbacks(pageRunnable);
                }
            });

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Maps the virtual position back to a banner index; for example, position 301
                    // with 3 banners gives 1.
                    indicator.setCurrent(position % banners.size());
                    // Any selection, manual or automatic, resets the countdown, so the next
                    // automatic step comes 3 s after the latest page change.
                    ThreadUtils.getMain().removeCallbacks(pageRunnable);
                    ThreadUtils.getMain().postDelayed(pageRunnable, 3000);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    private static class BannerPagerAdapter extends PagerAdapter {

        private final List<Api_NodeFCATEGORYV4CLIENT_FCategoryV4Banner> banners;
        private final Context context;

        /**
         * A null list becomes an empty one, so the methods below never see null.
         */
        private BannerPagerAdapter(Context context, List<Api_NodeFCATEGORYV4CLIENT_FCategoryV4Banner> banners) {
            if (banners == null) {
                banners = new ArrayList<>();
            }
            this.context = context;
            this.banners = banners;
        }

        private List<Api_NodeFCATEGORYV4CLIENT_FCategoryV4Banner> getBanners() {
            return this.banners;
        }

        @Override
        public int getCount() {
            // With 0 or 1 banners the real count is used, so there is no looping. Otherwise
            // `Integer.MAX_VALUE` virtual pages let the pager scroll in either direction for
            // practical purposes.
            if (banners.size() <= 1) {
                return banners.size();
            }

            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page's key is its `ImageView` itself, as returned by `instantiateItem`.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup parent, int position) {
            final ImageView view = new ImageView(context);
            // The virtual position is mapped back by modulo; for example, page 302 with 3 banners
            // uses index 2.
            final Api_NodeFCATEGORYV4CLIENT_FCategoryV4Banner banner = banners.get(position % banners.size());
            view.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // A click records an event carrying the banner's `_vid`, then navigates to its
                    // `pageLink`.
                    SAStat.trackClick(v, "e_6920211019164003", SAStat.EventMore.build().withVid(banner._vid));
                    Navigator.newRequest(banner.pageLink, new String[0]).navigate(context);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            view.setScaleType(ImageView.ScaleType.FIT_XY);

            // Called on each instantiation, so a page rebuilt while swiping registers again with
            // the same `_vid`.
            SAStat.trackExposure(view, "e_6920211019164002", SAStat.EventMore.build().withVid(banner._vid));

            // `0, 0` are passed as the resize arguments. The default loading drawable shows while
            // loading and on error, and `dontAnimate` turns off Glide's transition.
            Glide.with(context)
                    .load(UrlUtil.getResizedImageUrl(banner.bannerImageUrl, 0, 0))
                    .placeholder(com.milania.common.R.drawable.ic_loading_default)
                    .error(com.milania.common.R.drawable.ic_loading_default)
                    .dontAnimate()
                    .into(view);

            parent.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup parent, int position, Object object) {
            // Removes the page view that `instantiateItem` returned as the key.
            parent.removeView(((View) object));
        }
    }
}
