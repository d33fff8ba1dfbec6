/*
 * Renders profile interest tags as image tiles and tracks which ones the user has selected.
 * Selection is stored as item positions: refreshData rebuilds it from tag IDs and clicks toggle
 * it. getSelectTagIds and getSelectedTags map those positions back to tags. A tile's mask shows
 * only while its position is selected and the adapter is selectable. setSelectable re-posts the
 * view model's allow-selected LiveData, which every bound item observes to redraw its mask.
 */
package com.dorsavex.lib.modules.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dorsavex.lib.modules.mine.R;
import com.dorsavex.lib.modules.mine.viewmodel.UserProfileInterestViewModel;
import com.dorsavex.m.app.client.api.resp.Api_USER_ProfileTag;
import com.milania.common.adapter.BaseListAdapter;
import com.milania.common.adapter.holder.ItemHolder;
import com.milania.common.widgets.ScaleImageView;
import com.milania.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class InterestTagAdapter extends BaseListAdapter<Api_USER_ProfileTag> {
    /**
     * Indexes into items, valid only for the current list, which is why refreshData rebuilds them.
     * They keep click order, or item order after a restore.
     */
    private List<Integer> selectedPositions;
    private LifecycleOwner lifecycleOwner;
    private UserProfileInterestViewModel viewModel;
    /**
     * When false, clicks change nothing and every mask is hidden. selectedPositions is kept, so
     * re-enabling shows the earlier picks again.
     */
    private boolean selectable = true;

    public InterestTagAdapter(Context context, LifecycleOwner lifecycleOwner, UserProfileInterestViewModel viewModel) {
        super(context, null);
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
        selectedPositions = new ArrayList<>();
    }

    /**
     * Example: tapping positions 4 then 1 returns the tag IDs of items 4 and 1 in that order. The
     * method returns null rather than an empty array when nothing is selected.
     */
    public int[] getSelectTagIds() {
        int selectCount = selectedPositions.size();

        if (selectCount > 0) {
            int[] tagIds = new int[selectCount];
            for (int i=0; i<selectCount; i++) {
                int tagId = items.get(selectedPositions.get(i)).tagId;
                tagIds[i] = tagId;
            }
            return tagIds;
        }
        return null;
    }

    public List<Api_USER_ProfileTag> getSelectedTags() {
        List<Api_USER_ProfileTag> selectedTags = new ArrayList<>();

        for (Integer position : selectedPositions) {
            Api_USER_ProfileTag tag = items.get(position);
            selectedTags.add(tag);
        }
        return selectedTags;
    }

    private void updateSelectMask(ItemHolder holder, int position) {
        if(selectedPositions.indexOf(position) != -1 && selectable) {
            holder.getView(R.id.siv_mask).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.siv_mask).setVisibility(View.GONE);
        }
    }

    /**
     * 重新刷新整个列表数据
     */
    public void refreshData(List<Api_USER_ProfileTag> data, int[] tagIds, boolean allowSelfSelect) {
        // items is replaced before restoreSelection because the restore matches IDs against the
        // new list.
        items = data;
        restoreSelection(tagIds);
        selectable = allowSelfSelect;
        notifyDataSetChanged();
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        // re-post the current value so every bound item refreshes its mask
        LiveData<Boolean> liveData = viewModel.getAllowSelectedUpdateLd().getDataLD();
        // A null value is posted as false. Observers ignore the value and only re-read selectable.
        boolean tmp = false;
        if (liveData.getValue() != null) {
            tmp = liveData.getValue();
        }
        viewModel.getAllowSelectedUpdateLd().setData(tmp);
    }

    private void restoreSelection(int[] tagIds) {
        selectedPositions.clear();
        if (StringUtils.isEmpty(items) || StringUtils.isEmpty(tagIds)) {
            return;
        }

        // Checks every item against every ID. IDs missing from items are dropped, and a duplicated
        // ID adds its position twice. Example: item tagIds 7, 9, 12 and tagIds {12, 7} give
        // positions [0, 2].
        for (int i=0; i<items.size(); i++) {
            for (int j=0; j<tagIds.length; j++) {
                if (items.get(i).tagId == tagIds[j]) {
                    selectedPositions.add(i);
                }
            }
        }
    }

    @Override
    public View createView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_user_profile_interest, parent, false);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void bindView(final ItemHolder holder, final int position) {
        // Returns the Api_USER_ProfileTag at this position; when it is null the title and image
        // are left unset, but the click listener, mask and animation are still applied.
        Api_USER_ProfileTag item = (Api_USER_ProfileTag)getItem(position);
        if (null != item) {
            holder.setText(R.id.ytv_title, item.tagName);

            ScaleImageView imageView = (ScaleImageView) holder.getView(R.id.siv_image);
            Glide.with(getContext()).load(item.tagPicUrl).into(imageView);
        }

        holder.setItemViewOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (!selectable) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (selectedPositions.indexOf(position) == -1) {
                    selectedPositions.add(position);
                } else {
                    // The cast boxes the int so List.remove(Object) removes that value instead of
                    // the element at that index.
                    selectedPositions.remove((Integer) position);
                }
                updateSelectMask(holder, position);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        updateSelectMask(holder, position);


        // Every bind restarts a bottom-in animation, with its duration set to 500 ms here.
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(getContext(),R.anim.drawroll_bottom_in);
        hyperspaceJumpAnimation.setDuration(500);
        holder.getItemView().setAnimation(hyperspaceJumpAnimation);

        // Each bind adds an observer tied to lifecycleOwner, which LiveData drops when that owner
        // is destroyed. The captured holder and position decide which mask it updates.
        viewModel.getAllowSelectedUpdateLd().getDataLD().observe(lifecycleOwner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                updateSelectMask(holder, position);
            }
        });
    }
}
