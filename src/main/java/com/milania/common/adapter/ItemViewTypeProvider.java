package com.milania.common.adapter;

/**
 * Lets MultiItemAdapter pick a layout and a view type per position; types must lie from 0 to
 * getViewTypeCount minus 1.
 */
public interface ItemViewTypeProvider<T>
{
    /**
     * @param position
     * @param data     对应位置的数据，不推荐使用
     * @return 返回合法的Layout id
     */
    int getLayoutId(int position, T data);

    /**
     * 返回对应位置的ViewType
     *
     * @param position
     * @param data
     * @return ViewType
     */
    int getViewType(int position, T data);

    /**
     * 返回有多少种ViewType
     *
     * @return 大于0的整数
     */
    int getViewTypeCount();
}
