// Stands in for SmartRefreshLayout's classic footer (com.scwang.smartrefresh.layout.footer.ClassicsFooter).
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.internal.InternalClassics;

/**
 * The footer under a refreshable list: a line that says more loads on a pull up.
 */
public class ClassicsFooter extends InternalClassics<ClassicsFooter> {

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mTitleText = new TextView(context);
        // The title stays fixed here, while the library changes it with the load state.
        mTitleText.setText("上拉加载更多");
        mTitleText.setTextColor(0xFF666666);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(mTitleText, lp);
        setGravity(Gravity.CENTER);
    }
}
