/*
 * Handles single and double taps for a zoomable image held by a PhotoViewAttacher. A single tap
 * inside the displayed image is reported as a fraction of its size to the photo-tap listener. Any
 * other single tap goes to the view-tap listener. A double tap steps the zoom from below medium to
 * medium, then to maximum, then back to minimum. The attacher can be swapped through the setter,
 * and a null attacher makes every handler do nothing.
 */
package com.dorsavex.module.picker.media.ui.photoview;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoViewGestureListener implements GestureDetector.OnDoubleTapListener {
    private PhotoViewAttacher attacher;
    public PhotoViewGestureListener(PhotoViewAttacher attacher){
        setPhotoViewAttacher(attacher);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (attacher == null)
            return false;

        ImageView imageView = attacher.getImageView();

        if (null != attacher.getOnPhotoTapListener()) {
            final RectF displayRect = attacher.getDisplayRect();
            if (null != displayRect) {
                final float x = e.getX(), y = e.getY();
                // Example: a display rect with left 100 and width 400 and a tap at x 300 give
                // xResult (300-100)/400 = 0.5.
                if (displayRect.contains(x, y)) {
                    float xResult = (x - displayRect.left)
                            / displayRect.width();
                    float yResult = (y - displayRect.top)
                            / displayRect.height();
                    attacher.getOnPhotoTapListener().onPhotoTap(imageView, xResult, yResult);
                    return true;
                }
            }
        }

        // Reached when there is no photo-tap listener, no display rect, or the tap falls outside
        // the image.
        if (attacher.getOnViewTapListener() != null) {
            attacher.getOnViewTapListener().onViewTap(imageView, e.getX(), e.getY());
        }
        // Returns false even when the view-tap listener was called, so the tap is not marked as
        // consumed.
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        if (attacher == null)
            return false;

        try {
            float scale = attacher.getScale();
            float x = event.getX();
            float y = event.getY();

            // With top zooming enabled, the attacher's top point is used as the zoom pivot instead
            // of the tap location.
            if (attacher.shouldZoomFromTop()) {
                x = attacher.getTopX();
                y = attacher.getTopY();
            }
            // At or above maximum scale the last branch runs and resets the zoom to the minimum,
            // which closes the cycle.
            if (scale < attacher.getMediumScale()) {
                attacher.setScale(attacher.getMediumScale(), x, y, true);
                attacher.onScaledToMedium();
            } else if (scale >= attacher.getMediumScale() && scale < attacher.getMaximumScale()) {
                attacher.setScale(attacher.getMaximumScale(), x, y, true);
            } else {
                attacher.setScale(attacher.getMinimumScale(), x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // ignored
        }

        // Returns true even if an ArrayIndexOutOfBoundsException was swallowed, so the double tap
        // is always consumed.
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    public void setPhotoViewAttacher(PhotoViewAttacher attacher){
        this.attacher = attacher;
    }
}
