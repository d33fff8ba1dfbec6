/*
 * Zooms and pans an ImageView through three matrices. baseMatrix fits the drawable centred in the
 * view, suppMatrix holds the user's zoom and pan, and drawMatrix is base followed by supp and is
 * what the view draws. Scale and drag events come from GestureDetector2, taps and double taps come
 * from GestureDetector, and flings are played back on animation frames. Every change goes through
 * checkAndDisplay, which shifts suppMatrix so the photo stays inside the view before it is shown.
 */
package com.dorsavex.module.picker.media.ui.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.dorsavex.module.picker.widget.photoview.gesture.GestureDetector2;
import com.dorsavex.module.picker.widget.photoview.gesture.GestureDetectorFactory;
import com.dorsavex.module.picker.widget.photoview.gesture.OnGestureListener;
import com.dorsavex.module.picker.widget.photoview.scroller.ScrollerBase;

/**
 * Makes an ImageView zoomable: pinch to scale between the minimum and maximum scale, drag and
 * fling to move a zoomed photo, tap and double tap through PhotoViewGestureListener. The photo is
 * fitted into the view and kept inside it.
 */
public class PhotoViewAttacher implements View.OnTouchListener, OnGestureListener, View.OnLayoutChangeListener {

    /**
     * Listener for taps on the photo itself.
     */
    public interface OnPhotoTapListener {
        /** x and y are fractions (0 to 1) of the shown photo. */
        void onPhotoTap(View view, float x, float y);
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    private final ImageView imageView;
    private final GestureDetector tapDetector;
    /**
     * Created with this attacher as its listener, so onDrag, onFling and onScale below receive its
     * events.
     */
    private final GestureDetector2 scaleDragDetector;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * Scratch array reused by getScale to read matrix values without allocating.
     */
    private final float[] values = new float[9];
    private float minimumScale = 1f;
    private float mediumScale = 1.75f;
    private float maximumScale = 3f;
    private boolean zoomFromTop;
    private OnPhotoTapListener onPhotoTapListener;
    private OnViewTapListener onViewTapListener;
    /**
     * The current fling, kept so the next finger down can stop it.
     */
    private ScrollerBase scroller;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        // Matrix scale type makes the view draw with setImageMatrix instead of its own fitting.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        scaleDragDetector = GestureDetectorFactory.create(imageView.getContext(), this);
        tapDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener());
        // Double taps go to PhotoViewGestureListener, which is given this attacher; the base
        // listener itself handles nothing.
        tapDetector.setOnDoubleTapListener(new PhotoViewGestureListener(this));
    }

    public ImageView getImageView() {
        return imageView;
    }

    public OnPhotoTapListener getOnPhotoTapListener() {
        return onPhotoTapListener;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        onPhotoTapListener = listener;
    }

    public OnViewTapListener getOnViewTapListener() {
        return onViewTapListener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        onViewTapListener = listener;
    }

    public float getMinimumScale() {
        return minimumScale;
    }

    public float getMediumScale() {
        return mediumScale;
    }

    public float getMaximumScale() {
        return maximumScale;
    }

    /** Zooming from the top keeps the photo's top edge in place instead of the tapped point. */
    public void setZoomFromTop(boolean zoomFromTop) {
        this.zoomFromTop = zoomFromTop;
    }

    public boolean shouldZoomFromTop() {
        return zoomFromTop;
    }

    public float getTopX() {
        return imageView.getWidth() / 2f;
    }

    public float getTopY() {
        RectF rect = getDisplayRect();
        // The photo's top edge clamped at 0, or 0 when there is no drawable.
        return rect == null ? 0 : Math.max(0, rect.top);
    }

    /** Called after a double tap zoomed to the medium scale; the photo is kept inside the view. */
    public void onScaledToMedium() {
        checkAndDisplay();
    }

    public float getScale() {
        // For a pure scale the skew is 0, so a zoom of 2 gives sqrt(4 + 0) = 2.
        suppMatrix.getValues(values);
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    /** Scales around the point; the change is applied at once. */
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        // setScale replaces any earlier pan as well, and checkAndDisplay then brings the result
        // back inside the view.
        suppMatrix.setScale(scale, scale, focalX, focalY);
        checkAndDisplay();
    }

    /** Where the photo is shown in the view, or null without a photo. */
    public RectF getDisplayRect() {
        Drawable d = imageView.getDrawable();
        if (d == null) {
            return null;
        }
        // Maps the drawable's own bounds through base then supp; drawMatrix is reused as scratch
        // here and rebuilt by checkAndDisplay.
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        drawMatrix.mapRect(rect);
        return rect;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A new touch stops a running fling, so the photo does not keep sliding under the finger.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && scroller != null) {
            scroller.forceFinished(true);
        }
        boolean handled = scaleDragDetector.onTouchEvent(event);
        // The scale detector has already seen the event, and the tap detector always sees it too,
        // since it is called before the OR.
        return tapDetector.onTouchEvent(event) || handled;
    }

    @Override
    public void onDrag(float dx, float dy) {
        // Drags during a pinch are ignored so the focus point does not move the photo twice.
        if (scaleDragDetector.isScaling()) {
            return;
        }
        suppMatrix.postTranslate(dx, dy);
        checkAndDisplay();
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        scroller = ScrollerBase.create(imageView.getContext());
        // Scroller coordinates are the view's offset into the photo: a photo at left -100 starts
        // at 100.
        int startLeft = Math.round(-rect.left);
        int startTop = Math.round(-rect.top);
        // A photo 1500 wide in a 1000-wide view can scroll from 0 to 500; a narrower photo gets 0
        // and cannot move.
        int maxX = Math.max(0, Math.round(rect.width() - imageView.getWidth()));
        int maxY = Math.max(0, Math.round(rect.height() - imageView.getHeight()));
        scroller.fling(startLeft, startTop, Math.round(velocityX), Math.round(velocityY), 0, maxX, 0, maxY, 0, 0);
        // The runnable holds this fling rather than the field, so a later fling does not drive an
        // older runnable.
        final ScrollerBase fling = scroller;
        imageView.postOnAnimation(new Runnable() {
            private int lastX = startLeft;
            private int lastY = startTop;

            @Override
            public void run() {
                if (fling.isFinished() || !fling.computeScrollOffset()) {
                    return;
                }
                // Moving the offset from 100 to 150 shifts the photo left by 50, which is why the
                // sign is last minus current.
                suppMatrix.postTranslate(lastX - fling.getCurrX(), lastY - fling.getCurrY());
                lastX = fling.getCurrX();
                lastY = fling.getCurrY();
                checkAndDisplay();
                // Reposts each frame until the scroller finishes or is force-finished by a new
                // touch.
                imageView.postOnAnimation(this);
            }
        });
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float scale = getScale();
        // Zooming in is allowed only below maximumScale and zooming out only above minimumScale:
        // at 3, a factor of 1.1 is ignored but 0.9 applies.
        if ((scale < maximumScale || scaleFactor < 1f) && (scale > minimumScale || scaleFactor > 1f)) {
            suppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            checkAndDisplay();
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Refits only when the bounds really change, not on every layout pass.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            update();
        }
    }

    /** Fits the photo into the view anew, back at the minimum scale. */
    public void update() {
        Drawable d = imageView.getDrawable();
        baseMatrix.reset();
        suppMatrix.reset();
        // Drawables without positive intrinsic sizes are not fitted and are drawn with identity
        // matrices.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, imageView.getWidth(), imageView.getHeight()), Matrix.ScaleToFit.CENTER);
        }
        checkAndDisplay();
    }

    /** Keeps the photo inside the view (centred where it is smaller) and shows the result. */
    private void checkAndDisplay() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            // Both axes are corrected in one translation of suppMatrix, and drawMatrix is rebuilt
            // after it because getDisplayRect used it as scratch.
            float dx = bound(rect.left, rect.right, imageView.getWidth());
            float dy = bound(rect.top, rect.bottom, imageView.getHeight());
            suppMatrix.postTranslate(dx, dy);
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        imageView.setImageMatrix(drawMatrix);
    }

    /**
     * Returns the shift that puts [start, end] inside [0, size]. In a 1000 view, a 600-wide photo
     * at 100 shifts by 100 to centre at 200; a 1500 photo at 50 shifts by -50; one ending at 800
     * shifts by 200; and one covering the view shifts by 0.
     */
    private static float bound(float start, float end, int size) {
        float length = end - start;
        if (length <= size) {
            return (size - length) / 2 - start;
        } else if (start > 0) {
            return -start;
        } else if (end < size) {
            return size - end;
        }
        return 0;
    }
}
