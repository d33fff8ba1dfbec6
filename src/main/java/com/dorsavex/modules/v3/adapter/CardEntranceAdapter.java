/*
 * Builds one row of card entrances from the first sub-module: a left card and an optional right
 * card. loadItems keeps only card entrance entities that have non-empty card lists and captures
 * the sub-module setting. It then computes the side weights and the background image ratio, and
 * adds the row only when a setting exists with a positive left or right count. leftWeight,
 * rightWeight, ratio and setting are fields shared with bindContent, so loadItems must run before
 * any bind. The left slot shows the first entry, and the right slot and divider appear only when a
 * second entry exists.
 */
package com.dorsavex.modules.v3.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_CardEntrance;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_CardEntranceSetting;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_ModuleDataV2;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_SubModuleDataV2;
import com.dorsavex.mobile.app.client.util.JsonSerializable;
import com.dorsavex.modules.cms.R;
import com.dorsavex.modules.v3.widget.CMSCardEntranceView;
import com.milania.common.adapter.holder.RecyclerHolder;
import com.milania.common.utils.UrlUtil;
import com.milania.utils.StringUtils;

import app.cms.view.ColorSizeUtils;

import java.util.ArrayList;
import java.util.List;

class CardEntranceAdapter extends CMSAdapter<List<Api_NodeCMS_CardEntrance>> {
    /**
     * Layout weights for the left and right cards, set in loadItems. When both sides are
     * configured they are pixel widths, and otherwise they are 1 and 0.
     */
    private int leftWeight;
    private int rightWeight;
    /**
     * Width-to-height ratio of the first card image, with 1.6 used when getThumbScale returns a
     * negative value.
     */
    private float ratio;
    /**
     * The setting is not reset between loads, so a load without a matching setting entity keeps
     * whatever value an earlier load left.
     */
    private Api_NodeCMS_CardEntranceSetting setting;

    CardEntranceAdapter(@NonNull Api_NodeCMS_ModuleDataV2 moduleData) {
        super(moduleData);
    }

    @Override
    List<List<Api_NodeCMS_CardEntrance>> loadItems() {
        List<List<Api_NodeCMS_CardEntrance>> items = new ArrayList<>();
        List<Api_NodeCMS_CardEntrance> subItems = new ArrayList<>();
        Api_NodeCMS_SubModuleDataV2 subModuleData = moduleData.bodyData.subModuleDataList.get(0);
        if (subModuleData != null && !StringUtils.isEmpty(subModuleData.entityList)) {
            if (null != subModuleData.setting && subModuleData.setting.entity instanceof Api_NodeCMS_CardEntranceSetting) {
                setting = (Api_NodeCMS_CardEntranceSetting) subModuleData.setting.entity;
            }
            int count = subModuleData.entityList.size();
            for (int index = 0; index < count; ++index) {
                JsonSerializable entity = subModuleData.entityList.get(index).entity;
                if (entity instanceof Api_NodeCMS_CardEntrance) {
                    Api_NodeCMS_CardEntrance cardEntrance = (Api_NodeCMS_CardEntrance) entity;
                    // Entries with empty card lists are dropped, which guarantees that
                    // subItems.get(0).cardList.get(0) below has an element.
                    if (!StringUtils.isEmpty(cardEntrance.cardList)) {
                        subItems.add(cardEntrance);
                    }
                }
            }
        }
        if (!StringUtils.isEmpty(subItems)) {
            // Without a setting, or with both counts at zero or below, no row is added and the
            // module is empty.
            if (null != setting && (setting.leftCount > 0 || setting.rightCount > 0)) {

                // 设置背景的图的宽高比
                ratio = UrlUtil.getThumbScale(subItems.get(0).cardList.get(0).imgUrl);

                if (ratio < 0) {
                    ratio = Float.parseFloat("1.6");
                }

                // 设置左右两边的宽度
                if (setting.leftCount > 0 && setting.rightCount > 0) {

                    // 左右两侧的间距 = 距离边缘的左右边距 + 左右间距
                    int itemSpaceLeft = ColorSizeUtils.scaleHalf(setting.subModuleMargin);
                    // Twice the half-scaled leftPadding; the width formula below subtracts it once
                    // for each side.
                    int itemSpaceRight = ColorSizeUtils.scaleHalf(setting.leftPadding) + ColorSizeUtils.scaleHalf(setting.leftPadding);
                    int itemSpace = ColorSizeUtils.scaleHalf(setting.itemPadding);

                    // 计算左右两侧的占位权重
                    int leftCount = setting.leftCount;
                    int rightCount = setting.rightCount;
                    int contentWidth = getModuleContentWidth();
                    // Integer division truncates. Example with the scaled values itemSpaceLeft 10,
                    // itemSpaceRight 20, itemSpace 8, contentWidth 750, leftCount 2 and rightCount
                    // 1: (750 - 10 - 40 - 8 - 0) / 3 = 230, so leftWeight = 20 + 460 + 8 = 488 and
                    // rightWeight = 20 + 230 + 0 = 250.
                    int itemWidth = (contentWidth - itemSpaceLeft - itemSpaceRight * 2 - itemSpace * (leftCount - 1) - itemSpace * (rightCount - 1)) / (leftCount + rightCount);
                    leftWeight = itemSpaceRight + itemWidth * leftCount + itemSpace * (leftCount - 1);
                    rightWeight = itemSpaceRight + itemWidth * rightCount + itemSpace * (rightCount - 1);

                } else if (setting.leftCount > 0) {
                    // With only one side configured, that side takes all the weight and the other
                    // side gets none.
                    leftWeight = 1;
                    rightWeight = 0;
                } else {
                    leftWeight = 0;
                    rightWeight = 1;
                }

                items.add(subItems);
            }
        }
        return items;
    }

    @Override
    View createContentView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.yit_cms_v3_adapter_card_entrance, parent, false);
    }

    @Override
    void bindContent(@NonNull RecyclerHolder holder, int position, @Nullable List<Api_NodeCMS_CardEntrance> item) {
        if (item == null) {
            return;
        }

        // 左侧的卡片
        CMSCardEntranceView wgtLeft = (CMSCardEntranceView) holder.getView(R.id.wgt_card_entrance_left);

        LinearLayout.LayoutParams llCardEntranceLeftLP = (LinearLayout.LayoutParams) wgtLeft.getLayoutParams();
        // The weights come from fields set in loadItems, not from the bound item, so every bind of
        // this adapter uses the same split.
        llCardEntranceLeftLP.weight = leftWeight;
        wgtLeft.setLayoutParams(llCardEntranceLeftLP);

        wgtLeft.setMPageUrl(pageUrl);
        // The left card gets the first entry and passes true where the right card passes false.
        wgtLeft.bind(item.get(0), setting, ratio, true);

        // 右侧的卡片
        CMSCardEntranceView wgtRight = (CMSCardEntranceView) holder.getView(R.id.wgt_card_entrance_right);
        View divider = holder.getView(R.id.v_card_entrance_divider);

        LinearLayout.LayoutParams llCardEntranceRightLP = (LinearLayout.LayoutParams) wgtRight.getLayoutParams();
        llCardEntranceRightLP.weight = rightWeight;
        wgtRight.setLayoutParams(llCardEntranceRightLP);

        // With a single entry, the right card and the divider are GONE and take no space, so the
        // right weight set above has no effect.
        if (item.size() > 1) {
            wgtRight.setVisibility(View.VISIBLE);
            wgtRight.setMPageUrl(pageUrl);
            wgtRight.bind(item.get(1), setting, ratio, false);

            // 设置左右两侧的分隔符
            divider.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams lpDiverder = (LinearLayout.LayoutParams) divider.getLayoutParams();
            // The divider width is the half-scaled sub-module margin, the same value used as
            // itemSpaceLeft in the width calculation.
            lpDiverder.width = ColorSizeUtils.scaleHalf(setting.subModuleMargin);
            divider.setLayoutParams(lpDiverder);

        } else {
            wgtRight.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
    }

    @Override
    int getBodyViewType() {
        return 1003;
    }
}
