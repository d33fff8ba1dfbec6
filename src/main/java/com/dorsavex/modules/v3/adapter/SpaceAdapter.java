/*
 * Inserts one blank view of a fixed height, with its background painted by the layout helper in
 * the given color or in AppColors.SPACE_BG by default.
 */
package com.dorsavex.modules.v3.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.milania.common.adapter.holder.RecyclerHolder;
import com.milania.common.tuple.AppColors;

/**
 * 空白间隔
 */
public class SpaceAdapter extends DelegateAdapter.Adapter<RecyclerHolder> {

    private int height;
    private int color = AppColors.SPACE_BG;
    /**
     * Nothing in this class changes it, so the helper always gets zero side padding.
     */
    private int sidePadding = 0;

    public SpaceAdapter(int height) {
        this.height = height;
    }

    public SpaceAdapter(int height,int color){
        this.height = height;
        this.color= color;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        layoutHelper.setBgColor(color);
        layoutHelper.setPadding(sidePadding,0,sidePadding,0);
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type, so all space rows share one recycled view pool.
        return 3000;
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Height starts as WRAP_CONTENT; onBindViewHolder replaces it with the stored height.
        View view = new View(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return RecyclerHolder.from(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
        View view = holder.getItemView();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // The height is written at every bind, so a recycled view takes this adapter's height.
        lp.height = height;
        view.setLayoutParams(lp);
    }

}
