/*
 * Drives the category tree as a flat RecyclerView list: top-level category rows, with the children
 * of at most one open category inserted directly after it. nodes holds the rows on screen and
 * childNodes the child rows now inserted, so opening one group first collapses any other. Clicks
 * go through onItemClick, which expands, collapses or moves the checked child and reports the
 * newly selected node to the listener; selectNext replays a click on the row after the checked
 * one. Binding styles each row by level and checked state and records click and exposure events.
 */
package com.dorsavex.modules.category.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dorsavex.m.app.client.api.resp.Api_NodeFCATEGORYV4CLIENT_FCategoryV4Item;
import com.dorsavex.modules.category.R;
import com.milania.common.tuple.AppColors;
import com.milania.common.utils.SAStat;
import com.milania.utils.DisplayUtils;
import com.milania.utils.StringUtils;

import java.util.LinkedList;
import java.util.List;

public class TreeListAdapter extends RecyclerView.Adapter<ViewHolder> {
    private final List<CategoryTreeNode> originalList = new LinkedList<>();
    /**
     * Child rows of the single open group; they are the same objects as in nodes, so removeAll and
     * indexOf on nodes find them.
     */
    private final List<CategoryTreeNode> childNodes = new LinkedList<>();
    private final List<CategoryTreeNode> nodes = new LinkedList<>();
    private OnCategoryChangeListener listener;

    public int expandAt(int position) {
        // An out-of-range position is returned unchanged and nothing expands.
        if (position >= nodes.size()) {
            return position;
        }
        final CategoryTreeNode node = nodes.get(position);
        if (!node.isOpen()) {
            // Another group is open; its parent sits just before its first child, so that group is
            // collapsed and its selection reset. The removal shifts later rows up, so the tapped
            // node is looked up again: in [A, B, b1, b2, C], tapping C at 4 collapses B at 1 and C
            // moves to 2.
            if (!childNodes.isEmpty() && nodes.containsAll(childNodes)) {
                int indexOf = nodes.indexOf(childNodes.get(0));
                collapseAt(indexOf > 0 ? indexOf - 1 : indexOf, true);
                position = nodes.indexOf(node); //有收起节点，重新定位
            }

            // Open, checked and the remembered child index are cleared on every other row, so the
            // tapped node becomes the only checked top-level row.
            for (int i = 0; i < nodes.size(); i++) {
                if (i != position) {
                    CategoryTreeNode item = nodes.get(i);
                    if (item.isOpen() || item.isChecked()) {
                        item.setChecked(false);
                        item.setOpen(false);
                        item.setCheckedChildIndex(0);
                        notifyItemChanged(i);
                    }
                }
            }

            node.setOpen(true);
            node.setChecked(true);
            childNodes.clear();
            // Child rows are built afresh on each expansion; the one at the node's
            // checkedChildIndex starts checked.
            List<Api_NodeFCATEGORYV4CLIENT_FCategoryV4Item> items = node.getItem().children;
            for (int i = 0; i < items.size(); i++) {
                CategoryTreeNode childNode = new CategoryTreeNode(items.get(i));
                childNode.setTopLevel(false);
                childNode.setParent(node);
                if (i == node.getCheckedChildIndex()) {
                    childNode.setChecked(true);
                }
                childNodes.add(childNode);
            }

            notifyItemChanged(position);
            if (!childNodes.isEmpty()) {
                // Children go right after their parent, which collapseAt and selectNext rely on.
                nodes.addAll(position + 1, childNodes);
                notifyItemRangeInserted(position + 1, childNodes.size());
            }
        }
        // Returns the node's position after any collapse above it.
        return position;
    }

    @Override
    public int getItemCount() {
        return nodes.size();
    }

    public synchronized void setDataList(List<CategoryTreeNode> treeNodes) {
        // Null or empty input is ignored and the current rows stay.
        if (treeNodes == null || treeNodes.isEmpty()) {
            return;
        }

        originalList.clear();
        originalList.addAll(treeNodes);

        // Rows reset to the given top-level list, so any expanded children are dropped.
        nodes.clear();
        childNodes.clear();
        nodes.addAll(treeNodes);
        notifyDataSetChanged();
    }

    public void setOnCategoryChangeListener(OnCategoryChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The node is read by the holder's layout position, and the click handler reads that
        // position again at click time, so a click still reaches the right row after rows above it
        // are inserted or removed.
        CategoryTreeNode mo = nodes.get(holder.getLayoutPosition());
        final CategoryTreeNode node = mo;
        View listItemLayout = holder.getView(R.id.list_item_layout);
        final View listItemLine = holder.getView(R.id.list_item_line);
        final TextView listItemTitle = (TextView) holder.getView(R.id.list_item_title);
        listItemTitle.setText(node.getItem().title);
        listItemTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Api_NodeFCATEGORYV4CLIENT_FCategoryV4Item item = null;

                // Picks the item the click event describes: a child row's own item, the first
                // child of a closed group, or an OPERATION row itself; any other top-level row
                // records no click event.
                if (node.getParent() != null) {
                    item = node.getItem();
                } else if (!node.isOpen() && !StringUtils.isEmpty(node.getItem().children)) {
                    item = node.getItem().children.get(0);
                } else if ("OPERATION".equals(node.getItem().type)) {
                    item = node.getItem();
                }

                SAStat.EventMore eventMore = buildEventMore(position, node);
                if (item != null) {
                    // OPERATION items use a different event id from ordinary categories.
                    if ("OPERATION".equals(item.type)) {
                        SAStat.trackClick(v, "e_6920211019164001", eventMore);
                    } else {
                        SAStat.trackClick(v, "e_69202102231511", eventMore);
                    }
                }

                TreeListAdapter.this.onItemClick(holder.getLayoutPosition());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        if (node.isTopLevel()) {
            // Titles longer than five characters after trimming get the smaller size, e.g. a
            // six-character title is drawn at 12.
            if (TextUtils.getTrimmedLength(node.getItem().title) > 5) {
                listItemTitle.setTextSize(12);
            } else {
                listItemTitle.setTextSize(13);
            }
            if (node.isChecked()) {
                listItemTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                listItemLayout.setBackgroundColor(listItemTitle.getResources().getColor(R.color.yit_category_list_white_bg));
                // A checked group with children keeps the line hidden; the line then marks its
                // checked child row instead.
                if (node.getItem().children.isEmpty()) {
                    listItemLine.setVisibility(View.VISIBLE);
                } else {
                    listItemLine.setVisibility(View.INVISIBLE);
                }
                listItemTitle.setTextColor(AppColors.checkedTitleColor);
            } else {
                listItemTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                listItemLayout.setBackgroundColor(listItemTitle.getResources().getColor(R.color.yit_category_list_bg));
                listItemLine.setVisibility(View.INVISIBLE);
                listItemTitle.setTextColor(0xFF333333);
            }

            if ("OPERATION".equals(node.getItem().type)) {
                SAStat.trackExposure(listItemLayout, "e_6920211019164000", buildEventMore(position, node));
            }
        } else {
            // Child rows use the white background and normal size 13; only text colour and line
            // follow the checked state.
            SAStat.trackExposure(listItemLayout, "e_69202102231510", buildEventMore(position, node));
            listItemTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            listItemTitle.setTextSize(13);
            listItemLayout.setBackgroundColor(listItemTitle.getResources().getColor(R.color.yit_category_list_white_bg));
            if (node.isChecked()) {
                listItemTitle.setTextColor(AppColors.checkedChildTitleColor);
                listItemLine.setVisibility(View.VISIBLE);
            } else {
                listItemTitle.setTextColor(AppColors.uncheckedChildTitleColor);
                listItemLine.setVisibility(View.INVISIBLE);
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(View.inflate(parent.getContext(), R.layout.yit_category_list_item, null));
        ViewGroup.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each row is a quarter of the display wide, e.g. 270 px on a 1080 px screen.
        layoutParams.width = DisplayUtils.getDisplayWidth() / 4;
        viewHolder.itemView.setLayoutParams(layoutParams);
        return viewHolder;
    }

    private SAStat.EventMore buildEventMore(int position, CategoryTreeNode node) {
        return SAStat.EventMore.build().
                withVid(node.getItem()._vid);
    }

    public void onItemClick(int position) {
        CategoryTreeNode node = nodes.get(position);
        // Tapping an open group only closes it, keeping its checked state and remembered child;
        // tapping a closed group opens it and reports itself when it has no children, otherwise
        // its checked child.
        if (node.isTopLevel()) {
            if (node.isOpen()) {
                collapseAt(position, false);
            } else {
                expandAt(position);

                if (listener != null) {
                    if (childNodes.isEmpty()) {
                        listener.onNodeSelected(node);
                    } else {
                        listener.onNodeSelected(childNodes.get(node.getCheckedChildIndex()));
                    }
                }
            }
        } else {
            // For a child row, the checked sibling is swapped for the tapped one and the listener
            // told; tapping the child already checked, or having no checked child, changes
            // nothing.
            for (CategoryTreeNode n : childNodes) {
                if (n.isChecked()) {
                    if (n.equals(node)) {
                        break;
                    }
                    n.setChecked(false);
                    notifyItemChanged(nodes.indexOf(n));

                    node.setChecked(true);
                    notifyItemChanged(position);

                    if (listener != null) {
                        listener.onNodeSelected(node);
                    }

                    break;
                }
            }
        }
    }

    private void collapseAt(int position, boolean gradePosition) {
        // Child rows are removed first; position must be the parent's index, which lies before
        // them and so does not shift.
        nodes.removeAll(childNodes);
        CategoryTreeNode node = nodes.get(position);
        node.setOpen(false);
        // true also clears the group's selection, as when another group is about to open; false
        // only closes it.
        if (gradePosition) {
            node.setCheckedChildIndex(0);
            node.setChecked(false);
        }
        notifyItemChanged(position);
        if (!childNodes.isEmpty()) {
            // The removed rows sat directly after the parent, hence the range from position + 1.
            notifyItemRangeRemoved(position + 1, childNodes.size());
        }
        childNodes.clear();
    }

    public void selectNext() {
        int curr = 0;
        // With no children shown, the last checked row counts as current; with children shown, the
        // checked child does.
        if (childNodes.isEmpty()) {
            for (int i = 0; i < nodes.size(); i++) {
                CategoryTreeNode node = nodes.get(i);
                if (node.isChecked()) {
                    curr = i;
                }
            }
        } else {
            if (nodes.containsAll(childNodes)) {
                for (CategoryTreeNode node : childNodes) {
                    if (node.isChecked()) {
                        curr = nodes.indexOf(node);
                        break;
                    }
                }
            }
        }

        // Clicks the row after the current one, wrapping to 0 past the end: in [A, B, b1, b2, C]
        // with b2 checked at 3, row 4 is clicked and C opens. If no row is found checked, curr
        // stays 0 and the row after it is clicked.
        onItemClick(++curr == nodes.size() ? 0 : curr);
    }

    /**
     * Receives the node a click chose: a group with no children, or a child row.
     */
    public interface OnCategoryChangeListener {
        void onNodeSelected(CategoryTreeNode node);
    }
}
