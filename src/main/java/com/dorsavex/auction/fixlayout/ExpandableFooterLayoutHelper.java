/*
 * Lays out a range of RecyclerView items one view per call to the layout method, and can collapse
 * the range to a fixed height. As items are measured, their heights are summed once per position
 * until the total reaches maxHeight. That position becomes fillPosition, and the part of maxHeight
 * left for it becomes fillHeight. When expanded is false, items after a fillPosition above 0
 * return early, and the item at fillPosition is re-measured at fillHeight with an optional shadow
 * shown. The last position is laid out only if showFooter is true and a fill position exists.
 * layoutCompleted is set in the overridden a(state, ...) and cleared after each placed view; it
 * decides whether the divider gap is applied.
 */
package com.dorsavex.auction.fixlayout;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.d_2;
import com.alibaba.android.vlayout.f_2;
import com.alibaba.android.vlayout.i.b;
import com.alibaba.android.vlayout.i.i;

/**
 * 可收起的页脚 <br>
 * <p>
 * 设置固定的最大高度 maxHeight <br>
 * 当实际高度小于 maxHeight 时按照实际大小设置 <br>
 * 否则将当前按照 fillHeight 设置 <br>
 */
public class ExpandableFooterLayoutHelper extends b {

    // 分割线默认高度
    private int dividerHeight = 0;

    // 锚点检查后置为 true，布局一个视图后复位
    private boolean layoutCompleted = false;

    /**
     * Used only when the child's own layoutParams.a is NaN or not positive. A positive value fixes
     * the height to the available width divided by it, rounded.
     */
    private float aspectRatio;

    // 折叠/扩展
    private boolean expanded = true;
    // 累积高度首次达到 maxHeight 时的元素下标
    private int fillPosition = -1;
    /**
     * Height given to the item at fillPosition when collapsed: the part of maxHeight left after
     * the items before it.
     */
    private int fillHeight;
    // 最大高度
    private int maxHeight;
    // 当前的累积长度
    private int accumulatedHeight = 0;
    /**
     * Positions already added to accumulatedHeight, each stored under itself. The -233 lookup
     * default marks an unseen position, so a position that is laid out again does not add its
     * height twice.
     */
    private SparseIntArray measuredPositions = new SparseIntArray();
    // 阴影视图的 id
    private int shadowViewId;
    // 是否显示阴影，默认不显示
    private boolean showShadow = false;
    // 是否显示页脚
    private boolean showFooter = true;

    public ExpandableFooterLayoutHelper() {
        this(0);
    }

    public ExpandableFooterLayoutHelper(int dividerHeight) {
        this(dividerHeight, 0);
    }

    public ExpandableFooterLayoutHelper(int dividerHeight, int itemCount) {
        // 创建的数组未被保存
        new SparseIntArray(getItemCount());
        setItemCount(itemCount);
        setDividerHeight(dividerHeight);
    }

    @Override
    public boolean a(int position) {
        return super.a(position);
    }

    /**
     * For the last position with firstLine true, or position 0 with firstLine false, this returns
     * a sum of inherited fields instead of the superclass result; the position-0 sum is negated.
     * Orientation 1 selects one pair of fields, any other orientation the other pair.
     */
    @Override
    public int a(int position, boolean firstLine, boolean isStart, d_2 helper) {
        boolean isVertical = helper.getOrientation() == 1 ? true : false;
        if (firstLine) {
            if (position == getItemCount() - 1) {
                return isVertical ? (l_3 + h) : (j + f);
            }
        } else {
            if (position == 0) {
                return -1 * (isVertical ? (k + g_3) : (i + e));
            }
        }
        return super.a(position, firstLine, isStart, helper);
    }

    @Override
    public void b(RecyclerView.Recycler recycler, RecyclerView.State state, VirtualLayoutManager.f_2 layoutState,
            i chunkResult, d_2 helper) {


        // 当前位置不在控制范围内
        if (a(layoutState.getCurrentPosition())) {
            return;
        }

        int currentPosition = layoutState.getCurrentPosition();

        // 当前不为展开的视图 当前卡片的下标超过填充位置时
        if (!expanded && (fillPosition < currentPosition && fillPosition > 0 && currentPosition != getRange().getUpper())) {
            // 跳过当前位置
            layoutState.d();
            return;
        }

        // 收起状态下的最后一个位置（页脚）
        if (!expanded && currentPosition == getRange().getUpper()) {
            // 不显示页脚
            if (!showFooter) {
                layoutState.d();
                return;
            }
            // The collapsed footer is also dropped while fillPosition is still -1, that is, while
            // the items measured so far have not reached maxHeight.
            if (fillPosition == -1) {
                layoutState.d();
                return;
            }
        }
        // 取出当前位置的视图
        View view = a(recycler, layoutState, helper, chunkResult);
        if (view == null) {
            return;
        }

        boolean isOverLay = helper.isEnableMarginOverLap();

        VirtualLayoutManager.LayoutParams layoutParams = (VirtualLayoutManager.LayoutParams) view.getLayoutParams();
        // 横向或者纵向摆放
        boolean isVertical = helper.getOrientation() == 1 ? true : false;
        // 正顺序摆放还是逆转摆放
        boolean forwardLayout = layoutState.getLayoutDirection() == 1 ? true : false;

        boolean isLayoutFirstPosition;
        // 当前 layoutHelper 是否是第一个展示的
        if (forwardLayout) {
            // 摆放顺序按照position来进行排列
            isLayoutFirstPosition = currentPosition == getRange().getLower();
        } else {
            isLayoutFirstPosition = currentPosition == getRange().getUpper();
        }

        // 是否为末尾的位置，用于计算结尾间距
        boolean isZIndexHigh;
        if (forwardLayout) {
            isZIndexHigh = currentPosition == getRange().getUpper();
        } else {
            isZIndexHigh = currentPosition == getRange().getLower();
        }

        // 起始与结尾间距
        int topOffset = isLayoutFirstPosition ? b(helper, isVertical, forwardLayout, isOverLay) : 0;
        int endOffset = isZIndexHigh ? a(helper, isVertical, forwardLayout, isOverLay) : 0;

        int consumeSpace = 0;

        if (!isLayoutFirstPosition) {
            if (isOverLay) {
                if (forwardLayout) {
                    int marginEndPre = layoutParams.topMargin;
                    View preView = helper.findViewByPosition(currentPosition - 1);
                    int marginStartCurrent = 0;
                    if (preView != null) {
                        VirtualLayoutManager.LayoutParams lp = (VirtualLayoutManager.LayoutParams) preView.getLayoutParams();
                        marginStartCurrent = lp.bottomMargin;
                    }

                    // With overlap, adjacent margins collapse. Two non-negative margins take the
                    // larger: a topMargin of 8 and a previous bottomMargin of 12 give 12. If
                    // either is negative, they add: 8 and -4 give 4. A neighbour that is not found
                    // counts as 0.
                    if (marginStartCurrent >= 0 && marginEndPre >= 0) {
                        consumeSpace = Math.max(marginStartCurrent, marginEndPre);
                    } else {
                        consumeSpace = marginStartCurrent + marginEndPre;
                    }
                } else {
                    // Backward layout mirrors the forward case, pairing this view's bottomMargin
                    // with the topMargin of the next position.
                    int marginEndPre = layoutParams.bottomMargin;
                    View nextView = helper.findViewByPosition(currentPosition + 1);
                    int marginStartCurrent = 0;
                    if (nextView != null) {
                        VirtualLayoutManager.LayoutParams lp = (VirtualLayoutManager.LayoutParams) nextView.getLayoutParams();
                        marginStartCurrent = lp.topMargin;
                    }
                    if (marginStartCurrent >= 0 && marginEndPre >= 0) {
                        consumeSpace = Math.max(marginStartCurrent, marginEndPre);
                    } else {
                        consumeSpace = marginEndPre + marginStartCurrent;
                    }
                }

            } else {
                // layoutCompleted is true right after a(state, ...) runs and false after each
                // placed view. So the first view placed after that call gets no divider gap, and
                // later views do.
                if (!layoutCompleted) {
                    consumeSpace = dividerHeight;
                } else {
                    consumeSpace = 0;
                }
            }
        }

        // Available width is the content width less the helper's left and right padding and this
        // helper's horizontal margin and padding. The same expression is repeated for the
        // ratio-based heights below.
        int widthSpec = helper.a(
                helper.getContentWidth() - helper.getPaddingLeft() - helper.getPaddingRight() - getHorizontalMargin() - getHorizontalPadding(),
                layoutParams.width,
                !isVertical);

        int heightSpec;

        // Height comes from the child's own positive layoutParams.a first, then this helper's
        // positive aspectRatio, and otherwise from the available height and the child's height.
        // E.g. an available width of 300 with ratio 1.5 gives an exact height of (int)(300 / 1.5 +
        // 0.5) = 200.
        if (Float.isNaN(layoutParams.a) || layoutParams.a <= 0) {
            if (Float.isNaN(aspectRatio) || aspectRatio <= 0) {
                heightSpec = helper.a(helper.getContentHeight() - helper.getPaddingTop() - helper.getPaddingBottom() - getVerticalMargin() - getVerticalPadding(), layoutParams.height, isVertical);
            } else {
                heightSpec = View.MeasureSpec.makeMeasureSpec(
                        (int) (((helper.getContentWidth() - helper.getPaddingLeft() - helper.getPaddingRight() - getHorizontalMargin() - getHorizontalPadding()) / aspectRatio) + 0.5),
                        View.MeasureSpec.EXACTLY
                );
            }
        } else {
            heightSpec = View.MeasureSpec.makeMeasureSpec(
                    (int) (((helper.getContentWidth() - helper.getPaddingLeft() - helper.getPaddingRight() - getHorizontalMargin() - getHorizontalPadding()) / layoutParams.a) + 0.5f),
                    View.MeasureSpec.EXACTLY
            );
        }
        // With overlap, the child's margins are left out of measurement; they feed consumeSpace
        // above instead.
        if (!isOverLay) {
            helper.measureChildWithMargins(view, widthSpec, heightSpec);
        } else {
            helper.measureChild(view, widthSpec, heightSpec);
        }
        // 累积高度，记录达到 maxHeight 的位置
        if (fillPosition == -1 && measuredPositions.get(currentPosition, -233) == -233) {
            measuredPositions.put(currentPosition, currentPosition);
            accumulatedHeight += view.getMeasuredHeight();
            if (accumulatedHeight >= maxHeight) {
                fillHeight = maxHeight - accumulatedHeight + view.getMeasuredHeight();
                fillPosition = currentPosition;
            }
        }

        // The shadow is toggled only when showShadow is true and the item contains a view with
        // shadowViewId.
        View shadow = view.findViewById(shadowViewId);
        // !expanded 需要展示 fillHeight
        if (!expanded && fillPosition == currentPosition) {
            if (showShadow && shadow != null) {
                shadow.setVisibility(View.VISIBLE);
            }
            // This overwrites the height chosen by the first measurement with fillHeight and
            // measures again with margins, so the cut-off item fills exactly the space left under
            // maxHeight.
            layoutParams.height = fillHeight;
            heightSpec = helper.a(helper.getContentHeight() - helper.getPaddingTop() - helper.getPaddingBottom() - getVerticalMargin() - getVerticalPadding(), layoutParams.height, isVertical);
            // 当前没有展开时
            helper.measureChildWithMargins(view, widthSpec, heightSpec);

        } else {
            if (showShadow && shadow != null) {
                shadow.setVisibility(View.GONE);
            }
            // Every other item has its height reset to WRAP_CONTENT, which undoes a fillHeight
            // written on an earlier collapsed pass. It is re-measured only when the height
            // actually changed.
            if (layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                heightSpec = helper.a(helper.getContentHeight() - helper.getPaddingTop() - helper.getPaddingBottom() - getVerticalMargin() - getVerticalPadding(), layoutParams.height, isVertical);
                helper.measureChildWithMargins(view, widthSpec, heightSpec);
            }
        }

        f_2 helper2 = helper.getMainOrientationHelper();

        // Space charged for this item is helper2.b(view) plus both end offsets and the gap. The
        // same helper2.b(view) is the main-axis extent used for the coordinates below.
        chunkResult.a = helper2.b(view) + topOffset + endOffset + consumeSpace;

        int left, top, right, bottom;

        if (helper.getOrientation() == 1) {

            // When helper.b() is true the view is placed from the right edge inward; otherwise it
            // is placed from the left. Both sides also subtract or add inherited fields.
            if (helper.b()) {
                right = helper.getContentWidth() - helper.getPaddingRight() - j - f;
                left = right - helper2.c(view);
            } else {
                left = helper.getPaddingLeft() + i + e;
                right = left + helper2.c(view);
            }
            // 摆放方向
            if (layoutState.getLayoutDirection() == -1) {
                bottom = layoutState.getOffset() - topOffset - (isLayoutFirstPosition ? 0 : consumeSpace);
                top = bottom - helper2.b(view);
            } else {
                top = layoutState.getOffset() + topOffset + (isLayoutFirstPosition ? 0 : consumeSpace);
                bottom = top + helper2.b(view);
            }

        } else {

            // The horizontal case mirrors the vertical one: the cross axis is fixed from the top
            // padding, and the main axis follows the layout direction.
            top = helper.getPaddingTop() + k + g_3;
            bottom = top + helper2.c(view);

            if (layoutState.getLayoutDirection() == -1) {
                right = layoutState.getOffset() - topOffset - (isLayoutFirstPosition ? 0 : consumeSpace);
                left = right - helper2.b(view);
            } else {
                left = layoutState.getOffset() + topOffset + (isLayoutFirstPosition ? 0 : consumeSpace);
                right = left + helper2.b(view);
            }
        }

        // 对卡片进行布局
        a(view, left, top, right, bottom, helper);
        a(chunkResult, view);

        // Cleared after each placed view, so later views in the same pass get the dividerHeight
        // gap.
        layoutCompleted = false;
    }

    @Override
    public void a(RecyclerView.State state, VirtualLayoutManager.d_2 helper, d_2 helpers) {
        super.a(state, helper, helpers);
        // Set only after the superclass call has run, so the next view placed starts without a
        // divider gap.
        layoutCompleted = true;
    }

    public boolean getExpend() {
        return expanded;
    }

    @Override
    public float getAspectRatio() {
        return aspectRatio;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getShadowViewId() {
        return shadowViewId;
    }

    @Override
    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    /**
     * Space placed between consecutive items; negative values become 0.
     */
    public void setDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight < 0 ? 0 : dividerHeight;
    }

    /**
     * Only stores the flag; the collapsed or expanded state takes effect the next time items are
     * laid out, which this class does not trigger.
     */
    public void setExpend(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Read only while fillPosition is -1. Nothing here resets fillPosition, accumulatedHeight or
     * measuredPositions, so once a fill position exists, a new maxHeight has no effect.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setShadowViewId(int id) {
        shadowViewId = id;
    }

    /**
     * Consulted only when expanded is false.
     */
    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    /**
     * The shadow's visibility is switched only while this is true; turning it off leaves the
     * shadow as it was last set.
     */
    public void setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
    }
}
