/*
 * Single method that maps a name plus a string list to a new string list.
 */
package com.milania.common.callback;

import java.util.List;

/**
 * 将字符串变换为字符串列表
 */
public interface StringListTransformer {
    List<String> transform(String simpleName,List<String> params);
}
