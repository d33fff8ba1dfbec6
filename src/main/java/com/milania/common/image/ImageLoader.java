/*
 * Static helpers that hand an image source (URL, file, bitmap or resource id) to Glide and show it
 * in an ImageView, each variant with its own mix of scaling, caching, sizing and placeholder.
 * Every path returns early when the view is null or its context is a finishing Activity, then
 * builds the Glide request inside a try block that only prints any exception. A resId or
 * placeHolder of 0 means no placeholder or error image; otherwise the same drawable serves as
 * both. Several URL loaders send URLs containing ".gif" to loadImage, which skips the disk cache
 * and the size multiplier.
 */
package com.milania.common.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.milania.common.tuple.WeChatConfig;

import java.io.File;

public class ImageLoader {
    /**
     * A null URL becomes empty so the .gif check cannot throw. The check is case-insensitive, so
     * "A.GIF" also matches; GIFs lose the override size and scaling and are not written to the
     * disk cache.
     */
    public static void loadImage(ImageView view, String url, int resId, int width, int height) {
        if (view == null) return;
        if (url == null) {
            url = "";
        }
        if (url.toLowerCase().contains(".gif")) {
            loadImage(view, url, resId);
            return;
        }

        Context context = view.getContext();

        // Skips loads for an Activity that is finishing, since its views are about to go away.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        try {
            if (resId == 0) {
                // override fixes the requested size to width x height, and sizeMultiplier scales
                // the requested size by WeChatConfig.scale.
                Glide.with(context).load(url).sizeMultiplier(WeChatConfig.scale).override(width, height).into(view);
            } else {
                // The same resId is used for both placeholder and error, so a failed load keeps
                // showing the placeholder drawable.
                Glide.with(context).load(url).sizeMultiplier(WeChatConfig.scale).placeholder(resId).error(resId).override(width, height).into(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadResourceImage(ImageView view, int resId) {
        if (view == null) return;

        Context context = view.getContext();

        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        try {
            // Integer.valueOf makes Glide read resId as an Android resource id; the result is
            // fitted inside the view and not written to the disk cache.
            Glide.with(context).load(Integer.valueOf(resId)).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .fitCenter()
                    .into(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadImageNoCache(ImageView view, String url) {
        loadImageNoCache(view, url, 0);
    }

    public static void loadImageDefault(ImageView view, String url) {
        loadImageDefault(view, url, 0);
    }

    public static void loadImageFitted(ImageView view, String url) {
        loadImageFitted(view, url, 0);
    }

    public static void loadImageAuto(ImageView view, String url) {
        loadImageAuto(view, url, 0);
    }

    /**
     * Skips only the memory cache; the disk cache still follows Glide's default strategy.
     */
    public static void loadImageNoCache(ImageView view, String url, int resId) {
        if (view == null) return;

        Context context = view.getContext();

        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        try {
            // With skipMemoryCache(true) the image is not served from the in-memory cache.
            if (resId == 0) {
                Glide.with(context).load(url).skipMemoryCache(true).sizeMultiplier(WeChatConfig.scale).into(view);
            } else {
                Glide.with(context).load(url).skipMemoryCache(true).sizeMultiplier(WeChatConfig.scale).placeholder(resId).error(resId).into(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 接受默认图
    public static void loadImageDefault(ImageView view, String url, int resId) {
        // Default request: sizeMultiplier applies WeChatConfig.scale to the requested size, and
        // Glide's default disk caching is kept.
        if (view == null) return;

        Context context = view.getContext();

        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        try {
            if (resId == 0) {
                Glide.with(context).load(url).sizeMultiplier(WeChatConfig.scale).into(view);
            } else {
                Glide.with(context).load(url).sizeMultiplier(WeChatConfig.scale).placeholder(resId).error(resId).into(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like loadImageDefault but fits the image inside the view with fitCenter.
     */
    public static void loadImageFitted(ImageView view, String url, int resId) {
        if (view == null) return;

        Context context = view.getContext();

        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        try {
            if (resId == 0) {
                Glide.with(context).load(url).sizeMultiplier(WeChatConfig.scale).fitCenter().into(view);
            } else {
                Glide.with(context).load(url).placeholder(resId).sizeMultiplier(WeChatConfig.scale).fitCenter().error(resId).into(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads at full requested size with no size multiplier. GIF URLs go to loadImage without a
     * placeholder, so resId is dropped for them.
     */
    public static void loadImageAuto(ImageView view, String url, int resId) {
        if (view == null) return;

        if (url == null) {
            url = "";
        }
        if (url.toLowerCase().contains(".gif")) {
            loadImage(view, url);
            return;
        }

        Context context = view.getContext();

        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        try {
            if (resId == 0) {
                // No sizeMultiplier here, unlike most other URL loaders, so the image decodes at
                // the view's full size.
                Glide.with(context).load(url).into(view);
            } else {
                Glide.with(context).load(url).placeholder(resId).error(resId).into(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * url 过滤
     */
    public static void loadImageSafe(ImageView view, String url) {
        // Null or empty URLs do nothing here, so the view keeps whatever it showed before.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (url.toLowerCase().contains(".gif")) {
            loadImage(view, url);
            return;
        }

        // Non-GIF URLs load with no placeholder and the size multiplier applied.
        loadImageWithFade(view, url, 0);
    }

    /**
     * 可以加载 gif
     */
    public static void loadImageWithFade(ImageView view, String url, int resId) {
        // Apart from the .gif routing and null URL handling, builds the same request as
        // loadImageDefault.
        if (view == null) return;

        if (url == null) {
            url = "";
        }

        if (url.toLowerCase().contains(".gif")) {
            loadImage(view, url, resId);
            return;
        }

        Context context = view.getContext();

        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        try {
            if (resId == 0) {
                Glide.with(context).load(url).sizeMultiplier(WeChatConfig.scale).into(view);
            } else {
                Glide.with(context).load(url).sizeMultiplier(WeChatConfig.scale).placeholder(resId).error(resId).into(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes as a Bitmap into an anonymous target bound to view; on success it calls the base
     * target, sets the bitmap on view, and then forwards the bitmap and transition to callback,
     * which must not be null. GIF URLs go to loadImage and never reach callback.
     */
    public static void loadBitmapWithCallback(ImageView view, String url, int resId, final BitmapImageViewTarget callback) {
        if (view == null) return;

        if (url == null) {
            url = "";
        }
        if (url.toLowerCase().contains(".gif")) {
            loadImage(view, url, resId);
            return;
        }

        Context context = view.getContext();

        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        try {
            if (resId == 0) {
                Glide.with(context).asBitmap().load(url).sizeMultiplier(WeChatConfig.scale).into(new BitmapImageViewTarget(view) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        super.onResourceReady(resource, transition);
                        view.setImageBitmap(resource);
                        callback.onResourceReady(resource, transition);
                    }
                });
            } else {
                Glide.with(context).asBitmap().load(url).sizeMultiplier(WeChatConfig.scale).placeholder(resId).error(resId).into(new BitmapImageViewTarget(view) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        super.onResourceReady(resource, transition);
                        view.setImageBitmap(resource);
                        callback.onResourceReady(resource, transition);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the non-GIF path of the five-argument loadImage but also fits the result with
     * fitCenter, and does not reroute GIFs.
     */
    public static void loadImageSized(ImageView view, String url, int resId, int width, int height) {
        if (view == null) return;

        Context context = view.getContext();

        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        try {
            if (resId == 0) {
                Glide.with(context).load(url).sizeMultiplier(WeChatConfig.scale).override(width, height).fitCenter().into(view);
            } else {
                Glide.with(context).load(url).placeholder(resId).sizeMultiplier(WeChatConfig.scale).override(width, height).fitCenter().error(resId).into(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads a local file bypassing both disk and memory caches, so a file rewritten at the same
     * path is read again.
     */
    public static void loadFile(ImageView view, File file) {
        loadFile(view, file, 0, true);
    }

    public static void loadFile(ImageView view, File file, boolean skipMemoryCache) {
        loadFile(view, file, 0, skipMemoryCache);
    }

    /**
     * The disk cache is always off for files; skipMemoryCache decides whether a decoded copy may
     * be reused from memory.
     */
    public static void loadFile(ImageView view, File file, int resId, boolean skipMemoryCache) {
        if (view == null) return;

        Context context = view.getContext();

        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        try {
            if (resId == 0) {
                Glide.with(context).load(file).fitCenter().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(skipMemoryCache).into(view);
            } else {
                Glide.with(context).load(file).fitCenter().placeholder(resId).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(skipMemoryCache).error(resId).into(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadBitmap(ImageView view, Bitmap bitmap) {
        loadBitmap(view, bitmap, 0);
    }

    /**
     * A null bitmap returns before any Glide call, leaving the view unchanged.
     */
    public static void loadBitmap(ImageView view, Bitmap bitmap, int resId) {
        if (view == null) return;

        if (bitmap == null) return;

        Context context = view.getContext();

        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        try {
            if (resId == 0) {
                Glide.with(context).load(bitmap).sizeMultiplier(WeChatConfig.scale).into(view);
            } else {
                Glide.with(context).load(bitmap).sizeMultiplier(WeChatConfig.scale).placeholder(resId).error(resId).into(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as loadResourceImage but crops the drawable to a circle instead of fitting it.
     */
    public static void loadResourceImageCircle(ImageView view, int resId) {
        if (view == null) return;

        Context context = view.getContext();

        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        try {
            Glide.with(context).load(Integer.valueOf(resId)).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .circleCrop()
                    .into(view);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void loadImage(ImageView imageView, String url) {
        loadImage(imageView, url, 0);
    }

    /**
     * Used for GIF URLs by other loaders; no size multiplier or override is applied and nothing is
     * written to the disk cache.
     */
    public static void loadImage(ImageView imageView, String url, int placeHolder) {
        if (imageView == null) {
            return;
        }

        Context context = imageView.getContext();
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }

        try {
            // placeHolder 0 sets neither a placeholder nor an error drawable.
            if (placeHolder == 0) {
                Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
            } else {
                Glide.with(context).load(url).placeholder(placeHolder).diskCacheStrategy(DiskCacheStrategy.NONE).error(placeHolder).into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
