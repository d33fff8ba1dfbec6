/*
 * Gives objects stable integer ids in first-seen order, keyed by HashMap equality.
 */
package com.milania.common.adapter;

import java.util.HashMap;

/**
 * 一种Object集合与Integer id的映射
 * 集合中的object被调用{@link #indexOf(Object)}时,将会为其分配一个id,id由0开始分配
 */
class ObjectIndexMapper
{
    private HashMap<Object, Integer> idMap;

    public void setIdMap(HashMap<Object, Integer> idMap)
    {
        this.idMap = idMap;
    }

    /**
     * objects集合中的某对象  1-1 相关
     *
     * @param o 查找索引的对象参照
     * @return o对应的id 即objects中的索引
     */
    int indexOf(Object o)
    {
        if (idMap == null)
        {
            idMap = new HashMap<>();
        }
        if (!idMap.containsKey(o))
        {
            // The new id is the map size before insertion: the first distinct object gets 0, the
            // second 1, and a repeat gets its earlier id back.
            idMap.put(o, idMap.size());
        }
        return idMap.get(o);
    }
}
