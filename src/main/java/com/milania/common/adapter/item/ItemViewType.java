/*
 * Mutable holder for a single view-type int, seeded by the constructor and replaceable later
 * through setViewType.
 */
package com.milania.common.adapter.item;

/**
 * 与Adapter配合使用的ViewType 通过这个对象中的viewType创建指定类型的Item布局
 *
 */
public class ItemViewType
{
    private int viewType;

    public ItemViewType(int defViewType)
    {
        this.viewType = defViewType;
    }


    public int getViewType()
    {
        return viewType;
    }

    /**
     * 重新设定ViewType的type
     * @param viewType
     * @see ItemViewType
     */
    public void setViewType(int viewType)
    {
        this.viewType = viewType;
    }

}
