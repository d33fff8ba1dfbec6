package com.dorsavex.module.picker.api;

/**
 * 过滤器接口
 * 
 * @param <T> 要过滤的元素类型
 */
public interface Filter<T> {
    /**
     * 判断元素是否符合条件
     * 
     * @param item 要判断的元素
     * @return true表示符合条件，false表示不符合
     */
    boolean test(T item);
}
