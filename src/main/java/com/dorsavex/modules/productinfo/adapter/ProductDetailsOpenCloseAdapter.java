/*
 * Supplies a single footer row for a product-details list, with a label and arrow that switch
 * between expand and collapse states and call listeners supplied by the caller. Clicks on the
 * label alternate between expand and collapse through the collapsed flag. The first expand sets
 * opened and hides the row by reporting zero items. After that, expand and collapse do nothing
 * until reset clears the flags.
 */
package com.dorsavex.modules.productinfo.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dorsavex.modules.productinfo.R;
import com.milania.common.adapter.CommonVLayoutSimpleAdapter;
import com.milania.common.base.BaseActivity;
import com.milania.common.widgets.YitIconTextView;

public class ProductDetailsOpenCloseAdapter extends CommonVLayoutSimpleAdapter {

    private TextView actionText;
    private YitIconTextView arrowIcon;
    private View.OnClickListener expandListener;
    private View.OnClickListener collapseListener;
    private View.OnClickListener moreOpenListener;
    private BaseActivity activity;

    /**
     * While true, expand and collapse both return at once; only reset clears it.
     */
    boolean opened = false;
    /**
     * True means the next click on the label expands.
     */
    private boolean collapsed = true;
    private boolean visible = true;

    private ProductDetailsOpenCloseAdapter(BaseActivity activity, @NonNull View override, View.OnClickListener expandListener, View.OnClickListener collapseListener) {
        super(override);
        this.activity = activity;
        this.expandListener = expandListener;
        this.collapseListener = collapseListener;
        actionText = override.findViewById(R.id.tv_spec_open);
        arrowIcon = override.findViewById(R.id.arrow);

        // The optional more-open listener runs only on clicks that expand, and only after expand
        // itself has run.
        actionText.setOnClickListener(v ->
        {
            if (collapsed) {
                expand();
                if (null != moreOpenListener) {
                    moreOpenListener.onClick(v);
                }
            } else {
                collapse();
            }
            collapsed = !collapsed;

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public static ProductDetailsOpenCloseAdapter create(BaseActivity activity, View.OnClickListener expandListener, View.OnClickListener collapseListener) {
        return new ProductDetailsOpenCloseAdapter(activity, View.inflate(activity, R.layout.wgt_item_spec_footer, null), expandListener, collapseListener);
    }

    private void setVisibility(boolean visible) {
        this.visible = visible;
        // Makes the list re-read getItemCount, which drops to 0 while the row is hidden.
        notifyDataSetChanged();
    }

    public void collapse() {
        if (opened) return;
        arrowIcon.setText(R.string.icon_down);
        actionText.setText("展开");
        // Listeners are called with a null view, so they must not use their argument.
        collapseListener.onClick(null);
    }

    public void expand() {
        if (opened) return;
        opened = true;
        setVisibility(false);
        arrowIcon.setText(R.string.icon_up);
        actionText.setText("收起");
        expandListener.onClick(null);
    }

    /**
     * Does not notify the list, so the restored visibility appears only on the next data change.
     */
    public void reset() {
        opened = false;
        collapsed = true;
        visible = true;
    }

    public void toggle() {
        if (collapsed) {
            collapse();
        } else {
            expand();
        }
    }

    @Override
    public int getItemCount() {
        return visible ? super.getItemCount() : 0;
    }


    public void setMoreOpenClickListener(View.OnClickListener listener) {
        this.moreOpenListener = listener;
    }
}
