/*
 * RecyclerView holder that caches child views by id and offers null-tolerant helpers for text,
 * color, visibility, images and click listeners. Each helper first resolves the child through
 * getView and does nothing when the id is not found in the item view. Color strings go through
 * Color.parseColor with an optional fallback, and images go either to LoadImageView's own loader
 * or through Glide with a resized URL.
 */
package com.milania.common.adapter.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.milania.common.R;
import com.milania.common.utils.UrlUtil;
import com.milania.common.widgets.LoadImageView;
import com.milania.utils.Logger;

public class RecyclerHolder extends RecyclerView.ViewHolder
{
    private SparseArray<View> views;
    private View             itemView;

    private RecyclerHolder(View itemView){
        super(itemView);
        views = new SparseArray<>();
        this.itemView=itemView;
    }
    public static RecyclerHolder from(View itemView){
        // A null item view yields a null holder rather than the IllegalArgumentException the
        // RecyclerView.ViewHolder constructor throws.
        if (itemView == null) return null;
        return new RecyclerHolder(itemView);
    }

    /**
     *  为view 展示text
     * @param viewId
     * @param text
     */
    public void setText(int viewId,String text){
        View view=getView(viewId);
        if (view != null && view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    /**
     * 设置text的颜色
     * @param viewId
     * @param color
     */
    public void setTextColor(int viewId, String color){
        // No fallback is passed, so an unparsable color leaves the text color as it was.
        setTextColorWithFallback(viewId, color, null);
    }

    public View getItemView()
    {
        return itemView;
    }

    public void setItemViewOnClickListener(View.OnClickListener listener)
    {
        if (itemView != null && listener != null)
        {
            itemView.setOnClickListener(listener);
        }
    }

    /**
     * 获取view 为null 也为null
     * 没有则放入到sparseArray中
     * @param viewId
     * @param <T>
     * @return
     */
    @SuppressWarnings("unchecked")
    public <T extends android.view.View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            // Only found views are cached, so a missing id is looked up again on every call.
            if(view != null) {
                views.put(viewId, view);
            }
        }
        return (T) view;
    }

    /**
     * 设置可见性
     * @param viewId
     * @param visibility
     */
    public void setVisibility(int viewId, int visibility) {
        View view = getView(viewId);
        if (view == null) {
            return;
        }
        view.setVisibility(visibility);
    }

    public void setTextColorWithFallback(int viewId, String color, String fallbackColor){
        View view = getView(viewId);
        if (view != null && view instanceof TextView){
            TextView textView = (TextView) view;
            try{
                // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                // IllegalArgumentException on other input.
                textView.setTextColor(Color.parseColor(color));
            } catch(Exception e){
                e.printStackTrace();
                // The fallback is parsed outside the try, so an invalid fallback string throws to
                // the caller; a null or empty fallback is skipped.
                if(!TextUtils.isEmpty(fallbackColor)){
                    textView.setTextColor(Color.parseColor(fallbackColor));
                }
            }
        }
    }

    /**
     * 渲染图片
     * @param viewId
     * @param url
     */
    public void setImage(int viewId, String url){
        // Zero width and height are passed through unchanged to setImageSized.
        setImageSized(viewId, url, 0, 0);
    }

    /**
     * 按指定宽高加载图片
     * @param viewId
     * @param url
     * @param width
     * @param height
     */
    public void setImageSized(int viewId, String url, int width, int height){
        View view = getView(viewId);
        if (view == null || view.getContext()==null) {
            return;
        }
        // LoadImageView handles loading itself; any other ImageView gets Glide with a placeholder,
        // the same drawable on error, and center crop.
        if (view instanceof LoadImageView){
            ((LoadImageView)view).loadImage(url, width, height);
        }else if (view instanceof ImageView){
            try{
                ImageView imageView = (ImageView) view;
                Glide.with(imageView.getContext())
                        .load(UrlUtil.getResizedImageUrl(url, width, height))
                        .placeholder(R.drawable.ic_loading_default)
                        .error(R.drawable.ic_loading_default)
                        .centerCrop()
                        .into(imageView);
            }catch (Exception e){
                // Failures while starting the Glide request are reported instead of ending the
                // bind with an exception.
                Logger.reportException("RecyclerHolder.setImage", e);
            }
        }

    }

    /**
     * 设置不同的view的点击事件
     * @param viewId
     * @param listener
     */
    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        if (view == null) {
            return;
        }
        // A null listener is passed through, which clears any existing click listener on that
        // view.
        view.setOnClickListener(listener);
    }

    /**
     * 设置长按
     * @param viewId
     * @param listener
     */
    public void setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        View view = getView(viewId);
        if (view == null) {
            return;
        }
        view.setOnLongClickListener(listener);
    }




}
