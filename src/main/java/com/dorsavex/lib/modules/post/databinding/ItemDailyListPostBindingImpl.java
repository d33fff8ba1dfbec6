/*
 * Concrete binding for the daily-list row: it locates six views once in the constructor, then
 * copies a PostSummary's title, subtitle, image url and time into them whenever they are marked
 * dirty. Two flag bits drive this: 0x1 is set by setPost and 0x2 by invalidateAll. executeBindings
 * reads and clears both bits under the same lock that the setters use. The module's image adapter
 * draws the image and TextViewBindingAdapter fills the three texts.
 */
package com.dorsavex.lib.modules.post.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorsavex.lib.modules.post.BR;
import com.dorsavex.lib.modules.post.R;
import com.dorsavex.lib.modules.post.binding.ImageBindings;
import com.dorsavex.lib.modules.post.model.PostSummary;
import com.milania.common.widgets.SelectableRoundedImageView;

public class ItemDailyListPostBindingImpl extends ItemDailyListPostBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The divider has no binding tag, so it is found by its id v_line and placed in slot 5 of
        // the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_line, 5);
    }

    public ItemDailyListPostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a six-element array: slots 0 to 4 come from binding
        // tags and slot 5 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemDailyListPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 container, 1 image, 2 title, 3 subTitle, 4 time, 5 divider; the 0 before
        // them means no observable fields are watched, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (com.milania.common.widgets.SelectableRoundedImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        // The tags that mapBindings used to find these five views are cleared once they have been
        // located.
        this.image.setTag(null);
        this.container.setTag(null);
        this.subTitle.setTag(null);
        this.time.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass pushes the current post into the views; with no
        // post set yet, that post is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0x2 alone, which is enough because
                // executeBindings only tests the mask 0x3.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the post variable is accepted; any other id leaves the binding unchanged and
        // returns false.
        if (BR.post == variableId) {
            setPost((com.dorsavex.lib.modules.post.model.PostSummary) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPost(@Nullable com.dorsavex.lib.modules.post.model.PostSummary Post) {
        this.post = Post;
        synchronized(this) {
            // Setting the bit under the lock means a concurrent executeBindings either consumes it
            // now or leaves it set for the rebind requested below.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.post);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one step; a setPost that lands after this sets
            // bit 0x1 again and causes another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String postTitle = null;
        java.lang.String postSubTitle = null;
        java.lang.String postImgUrl = null;
        java.lang.String postTime = null;
        // The field is read once, so all four values come from the same post even if setPost runs
        // meanwhile.
        com.dorsavex.lib.modules.post.model.PostSummary post = this.post;

        // Either bit passes the 0x3 mask, for example 0x1 after setPost or 0x2 after
        // invalidateAll; with a null post all four strings stay null and the views receive nulls.
        if ((dirtyFlags & 0x3L) != 0) {



                if (post != null) {
                    // read post.title
                    postTitle = post.getTitle();
                    // read post.subTitle
                    postSubTitle = post.getSubTitle();
                    // read post.imgUrl
                    postImgUrl = post.getImgUrl();
                    // read post.time
                    postTime = post.getTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The divider is never bound; only the image and the three text views take values from
            // the post.
            com.dorsavex.lib.modules.post.binding.ImageBindings.loadImage(this.image, postImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, postSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, postTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, postTitle);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): post
        flag 1 (0x2L): null
    flag mapping end*/
}
