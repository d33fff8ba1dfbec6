/*
 * TextView that first lays out its text in full, then reports after layout whether the text runs
 * past four lines. The caller folds or opens the text afterwards through setChanged.
 */
package com.dorsavex.modules.productinfo.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text folded to a few lines that can be opened in full. After the text is laid out, the
 * listener hears whether it is longer than the folded lines: opened or folded, or not expandable.
 */
public class ExpandTextView extends AppCompatTextView {
    private static final int FOLDED_LINES = 4;

    public interface OnExpandListener {
        void onExpand();

        void onCollapse();

        void onNotExpandable();
    }

    public ExpandTextView(Context context) {
        super(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(String content, boolean open, OnExpandListener listener) {
        // The line cap is lifted before measuring. With a four-line cap still in place,
        // getLineCount could never exceed four, and no text would ever be reported as expandable.
        setMaxLines(Integer.MAX_VALUE);
        setText(content);
        // post runs after the pending layout pass, when getLineCount reflects the new text; a
        // count read straight away could be zero or stale.
        post(() -> {
            if (listener == null) {
                return;
            }
            // Exactly four lines counts as not expandable. Five or more lines report expand or
            // collapse according to the open flag.
            if (getLineCount() > FOLDED_LINES) {
                if (open) {
                    listener.onExpand();
                } else {
                    listener.onCollapse();
                }
            } else {
                listener.onNotExpandable();
            }
        });
    }

    /**
     * Shows the whole text when opened, the folded lines otherwise.
     */
    public void setChanged(boolean open) {
        setMaxLines(open ? Integer.MAX_VALUE : FOLDED_LINES);
    }
}
