/*
 * Declares the typed view references for the share-order screen layout: a title bar, tabs, a
 * pull-to-refresh list with a footer, a share-moment guide and selection group, a bottom button
 * and a loading overlay. The generated implementation locates each view and passes it to the
 * constructor, which only stores it. The class holds no bindable variables.
 */
package com.dorsavex.modules.share.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.milania.common.widgets.LoadingView;
import com.milania.common.widgets.RectangleTextView;
import com.milania.common.widgets.YitIconTextView;

public abstract class ActivityShareOrderBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrierBottom;
    @NonNull
    public final FrameLayout clLoading;
    @NonNull
    public final ConstraintLayout clShareMomentGuide;
    @NonNull
    public final LinearLayout flProgress;
    @NonNull
    public final Group groupShareMoment;
    @NonNull
    public final Group groupShareMomentGuide;
    @NonNull
    public final YitIconTextView itvClose;
    @NonNull
    public final YitIconTextView itvSelectShareMoment;
    @NonNull
    public final ImageView ivShareMomentGuideCorner;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ClassicsFooter refreshFooter;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final RectangleTextView tvBottom;
    @NonNull
    public final TextView tvGuideText;
    @NonNull
    public final TextView tvShareMomentTitle;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final View vDivider;
    @NonNull
    public final YitIconTextView wgtFdOrBack;

    /**
     * Arguments arrive in the same order as the fields are declared, which is alphabetical by
     * field name rather than layout order. A caller must keep this order: several parameters share
     * a type (three TextViews, three YitIconTextViews, two Groups), so a swap would still compile
     * but wire the wrong view.
     */
    protected ActivityShareOrderBinding(Object obj, View view, int i, Barrier barrier, FrameLayout frameLayout, ConstraintLayout constraintLayout, LinearLayout linearLayout, Group group, Group group2, YitIconTextView yitIconTextView, YitIconTextView yitIconTextView2, ImageView imageView, LoadingView loadingView2, RecyclerView recyclerView2, ClassicsFooter classicsFooter, SmartRefreshLayout smartRefreshLayout, TabLayout tabLayout2, RelativeLayout relativeLayout, RectangleTextView rectangleTextView, TextView textView, TextView textView2, TextView textView3, View view2, YitIconTextView yitIconTextView3) {
        // The int goes straight to ViewDataBinding as the count of observed local fields; the
        // implementation passes 0.
        super(obj, view, i);
        this.barrierBottom = barrier;
        this.clLoading = frameLayout;
        this.clShareMomentGuide = constraintLayout;
        this.flProgress = linearLayout;
        this.groupShareMoment = group;
        this.groupShareMomentGuide = group2;
        this.itvClose = yitIconTextView;
        this.itvSelectShareMoment = yitIconTextView2;
        this.ivShareMomentGuideCorner = imageView;
        this.loadingView = loadingView2;
        this.recyclerView = recyclerView2;
        this.refreshFooter = classicsFooter;
        this.refreshLayout = smartRefreshLayout;
        this.tabLayout = tabLayout2;
        this.titleLayout = relativeLayout;
        this.tvBottom = rectangleTextView;
        this.tvGuideText = textView;
        this.tvShareMomentTitle = textView2;
        this.tvTip = textView3;
        this.vDivider = view2;
        this.wgtFdOrBack = yitIconTextView3;
    }
}
