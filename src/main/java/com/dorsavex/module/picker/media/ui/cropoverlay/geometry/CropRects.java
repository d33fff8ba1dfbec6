/*
 * Works out where a bitmap appears inside a view when it is centred and scaled down only if it is
 * too large for the view.
 */
package com.dorsavex.module.picker.media.ui.cropoverlay.geometry;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

public class CropRects {

    public static Rect getCropRect(Bitmap bitmap, View view) {
        return computeCropRect(bitmap.getWidth(), bitmap.getHeight(), view.getWidth(), view.getHeight());
    }

    /**
     * Returns the bitmap's displayed bounds in view pixels. A bitmap that fits keeps its own size
     * and is centred. Otherwise it is fitted along the tighter axis, keeping its aspect ratio.
     * Example: a 2000x1000 bitmap in a 1000x1000 view gives scaleX 0.5, so the width becomes 1000
     * and the height 500, which yields Rect(0,250,1000,750). A 400x300 bitmap in the same view
     * yields Rect(300,350,700,650).
     */
    private static Rect computeCropRect(int bmpWidth, int bmpHeight, int viewWidth, int viewHeight){
        double scaleX = Double.POSITIVE_INFINITY;
        if(viewWidth < bmpWidth){
            scaleX = (double) viewWidth / (double) bmpWidth;
        }
        double scaleY = Double.POSITIVE_INFINITY;
        if(viewHeight < bmpHeight){
            scaleY = (double)viewHeight / (double)bmpHeight;
        }
        double scale_width;
        double scale_height;
        if(scaleX == Double.POSITIVE_INFINITY && scaleY == Double.POSITIVE_INFINITY){
            scale_width = bmpWidth;
            scale_height = bmpHeight;
        }else{
            if(scaleX <= scaleY){
                scale_width = viewWidth;
                scale_height = scale_width*bmpHeight/bmpWidth;
            }else{
                scale_height = viewHeight;
                scale_width = scale_height*bmpWidth/bmpHeight;
            }
        }
        int x,y;
        if(scale_width == viewWidth){
            x = 0;
            y = (int)Math.round((viewHeight-scale_height)/2);
        }else if(scale_height == viewHeight){
            x = (int)Math.round((viewWidth-scale_width)/2);
            y = 0;
        }else{
            x = (int)Math.round((viewWidth-scale_width)/2);
            y = (int)Math.round((viewHeight-scale_height)/2);
        }
        // The size is rounded up, so a fractional scaled dimension is never cut short by
        // truncation.
        return new Rect(x, y, x+(int)Math.ceil(scale_width), y+(int)Math.ceil(scale_height));
    }

}
