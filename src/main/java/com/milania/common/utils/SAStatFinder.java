/*
 * Resolves the analytics page URL for a View, Activity or Fragment and passes it to a
 * PageUrlCallback. For a View, it waits until the view is attached, climbs the Context chain to
 * its Activity, and then matches the view to its nearest enclosing fragment root, falling back to
 * the Activity. URLs it finds go into a cache shared by all instances, so later lookups skip the
 * search. Each instance holds one attach listener, and getInstance makes a new instance on every
 * call.
 */
package com.milania.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.milania.common.base.BaseActivity;
import com.milania.common.base.BaseFragment;
import com.milania.utils.Logger;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SAStatFinder {
    /**
     * The key is the activity class name with the view's hashCode appended; 1024 is only an
     * initial capacity, not a limit.
     */
    private static ConcurrentHashMap<String, String> pageUrlCache = new ConcurrentHashMap<>(1024);
    /**
     * The listener this instance registered last; findPageUrl removes it from the given view
     * before registering a new one or resolving.
     */
    private View.OnAttachStateChangeListener attachListener;

    public static SAStatFinder getInstance() {
        return new SAStatFinder();
    }

    /**
     * 显式上报埋点的activity。
     */
    static void reportActivityPage(BaseActivity activity, PageUrlCallback callback) {
        if (activity == null) {
            Logger.logDebug(SAStatFinder.class.getSimpleName(), "Activity is null");

            return;
        }

        // The URL comes straight from the activity and bypasses the cache.
        callback.onPageUrlFound(activity.getCurrentPageUrl());
    }

    /**
     * 显式上报埋点的Fragment。
     */
    static void reportFragmentPage(BaseFragment fragment, PageUrlCallback callback) {
        if (fragment == null) {
            Logger.logDebug(SAStatFinder.class.getSimpleName(), "Fragment is null");

            return;
        }

        callback.onPageUrlFound(fragment.getCurrentPageUrl());
    }

    /**
     * 查找View所属页面的url并回调。
     *
     * <ul>
     *     <li>如果View已经attach到窗口，则先查缓存，再查找其所属的BaseFragment或BaseActivity，并缓存结果；</li>
     *     <li>如果View尚未attach窗口，则注册监听，等attach之后再查找</li>
     * </ul>
     */
    void findPageUrl(View view, PageUrlCallback callback) {
        if (view == null) {
            Logger.logDebug(SAStatFinder.class.getSimpleName(), "View is null");

            return;
        }

        if (attachListener != null) {
            view.removeOnAttachStateChangeListener(attachListener);
        }

        if (!view.isAttachedToWindow()) {
            // Deferred path: once the view is attached, the lookup runs again, first unregisters
            // this listener, and then resolves normally.
            view.addOnAttachStateChangeListener(attachListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    findPageUrl(v, callback);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });

            return;
        }

        Activity activity = findActivity(view.getContext());

        if (activity == null) {
            Logger.logDebug(SAStatFinder.class.getSimpleName(), "View is not attach to activity");

            return;
        }

        // A cached value counts only when it is non-empty, so an empty URL stored earlier triggers
        // a fresh search.
        String cacheKey = activity.getClass().getName() + view.hashCode();
        String url = pageUrlCache.get(cacheKey);

        if (!TextUtils.isEmpty(url)) {
            callback.onPageUrlFound(url);

            return;
        }

        // Fragments take precedence: a view inside a BaseFragment gets the fragment's URL even
        // when the activity is also a BaseActivity.
        if (activity instanceof FragmentActivity) {
            Fragment fragment = findFragment(view, (FragmentActivity) activity);

            // A matching fragment that is not a BaseFragment falls through to the activity check.
            if (fragment instanceof BaseFragment) {
                String newUrl = ((BaseFragment) fragment).getCurrentPageUrl();

                pageUrlCache.put(cacheKey, newUrl);
                callback.onPageUrlFound(newUrl);

                return;
            }
        }

        if (activity instanceof BaseActivity) {
            String newUrl = ((BaseActivity) activity).getCurrentPageUrl();

            pageUrlCache.put(cacheKey, newUrl);
            callback.onPageUrlFound(newUrl);

            return;
        }

        Logger.logDebug(SAStatFinder.class.getSimpleName(), "View can not find a page url");
    }


    // 沿ContextWrapper链查找所属的activity

    @Nullable
    private Activity findActivity(@NonNull Context context) {
        // Unwraps ContextWrapper layers recursively until an Activity appears; a chain that ends
        // in any other context yields null.
        if (context instanceof Activity) {
            return (Activity) context;
        }

        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }

        return null;
    }

    // 先收集所有fragment的根view，再沿view的父亲链条向上，找到最近的fragment

    @Nullable
    private Fragment findFragment(@NonNull View view, @NonNull FragmentActivity activity) {
        ArrayMap<View, Fragment> viewFragmentMap = new ArrayMap<>();
        collectFragments(activity.getSupportFragmentManager().getFragments(), viewFragmentMap);

        View contentView = activity.findViewById(android.R.id.content);

        Fragment bestmatch = null;  // 当前view最近的一个父亲fragment

        View iterator = view;
        // Walking upward makes the innermost fragment root win. The content view itself is never
        // looked up, and a parent that is not a View ends the walk.
        while (!iterator.equals(contentView)) {
            bestmatch = viewFragmentMap.get(iterator);

            if (bestmatch != null) {
                return bestmatch;
            }

            if (iterator.getParent() instanceof View) {
                iterator = (View) iterator.getParent();
            } else {
                break;
            }
        }

        // Reaching this point means every lookup missed, so the result is null.
        return bestmatch;
    }

    private static void collectFragments(@Nullable Collection<Fragment> fragments, @NonNull Map<View, Fragment> viewFragmentMap) {
        if (fragments == null) {
            return;
        }

        for (Fragment f : fragments) {
            if (f == null || f.getView() == null) {
                continue;
            }

            viewFragmentMap.put(f.getView(), f);
            // Recursing into child fragment managers also maps nested fragments; fragments without
            // a view are skipped.
            collectFragments(f.getChildFragmentManager().getFragments(), viewFragmentMap);
        }
    }

    public interface PageUrlCallback {
        void onPageUrlFound(String pageUrl);
    }
}
