package com.milania.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

/**
 * Adapter item接口定义
 *
 */
public interface AdapterItem<T>
{

    /**
     * 生成Item构视图 默认为null
     * 若无需复用convertView而是需要每次为view创建独立的View,则可以重载该方法
     * 构造一个View,该View尽量在创建后避免使用setTag(Object)方法设置数据
     * (可以直接在其中使用findViewById查找其包含的子View,并setTag实现复用)
     *
     * @param context
     * @param container
     * @return 构造的新View对象
     */
    View createView(Context context, ViewGroup container);

    /**
     * 释放资源
     */
    void release();

    /**
     *  传入实际地View对象
     * @param view
     */
    void attachView(View view);
    /**
     * 返回本AdapterItem的view layout资源id 默认0
     *
     * @return R.layout.*
     */
    @LayoutRes
    int getLayoutResId();

    /**
     * 绑定数据
     *
     * @param entry    entry
     * @param position position
     */
    void bindData(T entry, int position);
}
