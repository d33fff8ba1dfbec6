/*
 * A RelativeLayout that sends a short burst of floating like images on request. Construction reads
 * the default image and two durations from XML attributes, sizes every emitted image to that
 * default image, and hands the sizes to a LikeAnimator. Measure and size callbacks keep the
 * animator's container size current. startEmitting sets a count, and run reposts itself every 200
 * ms, adding one randomly chosen image per tick until the count reaches zero or the hosting
 * activity is finishing.
 */
package com.dorsavex.module.live.widget.like;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorsavex.modules.yit_live.R;
import com.milania.common.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class LikeView extends RelativeLayout implements Runnable {

    private LikeAnimator animator;

    /**
     * Seven images; a burst never has more than this many.
     */
    private List<Integer> likeImageIds;

    private int remainingCount;

    private RelativeLayout.LayoutParams imageLayoutParams;

    public LikeView(Context context) {
        this(context, null);
    }

    public LikeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.LikeView);

        // -1 marks a missing attribute, and initialize then uses the first like image. Durations
        // default to 1500 ms for the fade-in and 4500 ms for the curve.
        int defaultImageId = typedArray.getResourceId(R.styleable.LikeView_like_default_image, -1);
        int enterDuration = typedArray.getInteger(R.styleable.LikeView_like_enter_duration, 1500);
        int curveDuration = typedArray.getInteger(R.styleable.LikeView_like_curve_duration, 4500);

        typedArray.recycle();
        initialize(defaultImageId, enterDuration , curveDuration);
    }

    private void initialize(int defaultImageId, int enterDuration, int curveDuration) {
        likeImageIds = new ArrayList<>();
        likeImageIds.add(R.mipmap.yit_live_like0);
        likeImageIds.add(R.mipmap.yit_live_like1);
        likeImageIds.add(R.mipmap.yit_live_like2);
        likeImageIds.add(R.mipmap.yit_live_like3);
        likeImageIds.add(R.mipmap.yit_live_like4);
        likeImageIds.add(R.mipmap.yit_live_like5);
        likeImageIds.add(R.mipmap.yit_live_like6);

        defaultImageId = defaultImageId == -1 ? R.mipmap.yit_live_like0 : defaultImageId;
        // Decoded only to read its intrinsic size, which all emitted images share through one
        // layout params object.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), defaultImageId);
        Drawable drawable = new BitmapDrawable(getResources(), bitmap);

        int imageWidth = drawable.getIntrinsicWidth();
        int imageHeight = drawable.getIntrinsicHeight();

        imageLayoutParams = new LayoutParams(imageWidth, imageHeight);
        imageLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Matches the animator's start point: the bottom centre of this view.
        imageLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        animator = new LikeAnimator(enterDuration, curveDuration);
        animator.setImageSize(imageWidth, imageHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Before the first layout these sizes are 0, which the animator's fallbacks handle.
        animator.setContainerSize(getWidth(), getHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        animator.setContainerSize(getWidth(), getHeight());
    }

    @Override
    public void run() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            // Ends the chain once the activity is going away, so no views are added to a screen
            // that is being torn down.
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        if (remainingCount > 0) {
            addLikeView();
            remainingCount -= 1;
            // Reposting gives one image every 200 ms; when the count reaches 0 nothing is posted
            // and the chain ends.
            postDelayed(this, 200);
        }
    }

    public void addLikeView() {
        if (ListUtil.isEmpty(likeImageIds))
            return;
        ImageView imageView = new ImageView(getContext());
        int currentImageIndex = Math.abs(animator.random.nextInt(likeImageIds.size()));
        imageView.setImageResource(likeImageIds.get(currentImageIndex));
        animator.emit(imageView, this, imageLayoutParams);
    }

    public void startEmitting(int emittingCount) {
        // The count replaces any remaining one and is capped at the image count: startEmitting(20)
        // gives 7 images, the last at about 1.4 s.
        remainingCount = emittingCount > likeImageIds.size() ? likeImageIds.size() : emittingCount;
        postDelayed(this, 200);
    }
}
