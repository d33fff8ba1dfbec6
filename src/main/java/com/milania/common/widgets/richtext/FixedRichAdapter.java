/*
 * Turns a body string into rows for a vlayout list and renders them. setContent splits the body
 * into two parallel lists, blocks and types, which add keeps the same length. getItemViewType
 * reads types so onCreateViewHolder can pick a TextView or an ImageView, and onBindViewHolder
 * fills each row from blocks. Row width and margins are read from the setters when a holder is
 * created, so they must be set before the list first lays out rows. setExpend refolds and notifies
 * the list, while setMaxShowItemCount alone does not refresh it.
 */
package com.milania.common.widgets.richtext;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.milania.common.image.ImageLoader;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

import java.util.ArrayList;
import java.util.List;

/**
 * A body of rich content, one row a block, each as wide as the measure width less the parent's
 * side paddings, with a margin under it. A body that is HTML gives an image row for each image
 * and a text row for each other top-level element; any other body is the URL of one image.
 * Folded, it shows at most its first maxShowItemCount rows.
 */
public class FixedRichAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_TEXT = 1;

    /** The rows: an image URL for an image row, the row's HTML for a text row. */
    private final List<String> blocks = new ArrayList<>();
    /**
     * Row types, index for index with blocks.
     */
    private final List<Integer> types = new ArrayList<>();
    /**
     * MAX_VALUE means no limit when folded.
     */
    private int maxShowItemCount = Integer.MAX_VALUE;
    private boolean expend = true;
    private int measureWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private int cellMarginBottom;
    private int parentPaddingLeft;
    private int parentPaddingRight;

    public FixedRichAdapter() {
    }

    public FixedRichAdapter(String body) {
        setContent(body);
    }

    public void setContent(String body) {
        blocks.clear();
        types.clear();
        // A body with no "<" is taken as a single image URL; an empty or null body likewise gives
        // one image row that holds it.
        if (TextUtils.isEmpty(body) || !body.contains("<")) {
            add(TYPE_IMAGE, body);
        } else {
            // Only the body's direct children become rows. For example, "<p>Hi</p><div><img
            // src="a.png"></div>" gives a text row "<p>Hi</p>" and then an image row "a.png".
            for (Node node : Jsoup.parseBodyFragment(body).body().childNodes()) {
                if (node instanceof TextNode) {
                    // Blank text between tags, such as newlines, makes no row.
                    if (!((TextNode) node).isBlank()) {
                        // Loose text is stored unescaped, yet onBindViewHolder still passes it
                        // through Html.fromHtml.
                        add(TYPE_TEXT, ((TextNode) node).text());
                    }
                } else if (node instanceof Element) {
                    Element element = (Element) node;
                    // An element with any text becomes one text row holding its whole HTML,
                    // including any images inside it. An element without text gives one image row
                    // for each img with a src, in document order, or no row at all.
                    if (element.hasText()) {
                        add(TYPE_TEXT, element.outerHtml());
                    } else {
                        for (Element image : element.select("img[src]")) {
                            add(TYPE_IMAGE, image.attr("src"));
                        }
                    }
                }
            }
        }
        // Both lists were rebuilt, so any row may have changed.
        notifyDataSetChanged();
    }

    /**
     * types and blocks must grow together, since one position indexes both.
     */
    private void add(int type, String block) {
        types.add(type);
        blocks.add(block);
    }

    public void setMaxShowItemCount(int maxShowItemCount) {
        this.maxShowItemCount = maxShowItemCount;
    }

    /** Unfolds (true) or folds (false) the body. */
    public void setExpend(boolean expend) {
        this.expend = expend;
        // The item count depends on expend, so the list must be told.
        notifyDataSetChanged();
    }

    public void setMeasureWidth(int measureWidth) {
        this.measureWidth = measureWidth;
    }

    public void setCellMarginBottom(int cellMarginBottom) {
        this.cellMarginBottom = cellMarginBottom;
    }

    public void setParentPaddingLeft(int parentPaddingLeft) {
        this.parentPaddingLeft = parentPaddingLeft;
    }

    public void setParentPaddingRight(int parentPaddingRight) {
        this.parentPaddingRight = parentPaddingRight;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // LinearLayoutHelper stacks the rows one under another.
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        android.view.View row;
        if (viewType == TYPE_TEXT) {
            TextView text = new TextView(parent.getContext());
            text.setTextSize(14);
            text.setTextColor(Color.parseColor("#333333"));
            row = text;
        } else {
            ImageView image = new ImageView(parent.getContext());
            image.setAdjustViewBounds(true);
            row = image;
        }
        // A negative measure width, such as MATCH_PARENT, is a layout constant and passes through
        // unchanged; a real width has the paddings taken off. For example, 1080 with paddings of
        // 30 and 30 gives 1020, and the margins set the row 30 in from each side.
        int width = measureWidth < 0 ? measureWidth : measureWidth - parentPaddingLeft - parentPaddingRight;
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(parentPaddingLeft, 0, parentPaddingRight, cellMarginBottom);
        row.setLayoutParams(params);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String block = blocks.get(position);
        // The view class, chosen by viewType in onCreateViewHolder, tells which kind of row this
        // is.
        if (holder.itemView instanceof TextView) {
            ((TextView) holder.itemView).setText(Html.fromHtml(block, Html.FROM_HTML_MODE_COMPACT));
        } else {
            ImageView image = (ImageView) holder.itemView;
            // The URL doubles as the content description.
            image.setContentDescription(block);
            ImageLoader.loadImageSafe(image, block);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return types.get(position);
    }

    @Override
    public int getItemCount() {
        // When folded, the count is capped at maxShowItemCount: 5 blocks with a max of 3 show 3,
        // while 2 blocks show 2.
        return expend ? blocks.size() : Math.min(blocks.size(), maxShowItemCount);
    }
}
