/*
 * Null-tolerant checks for lists and int arrays, where null counts as empty and any index outside
 * 0 to size-1 counts as invalid.
 */
package com.milania.common.utils;

import java.util.List;

public class ListUtil {
    public static boolean isEmpty(List list) {
        return list == null || list.size() == 0;
    }

    public static boolean isNotEmpty(List list) {
        return !isEmpty(list);
    }

    public static boolean isValidIndex(int index, List<?> list) {
        return index >= 0 && list != null && index < list.size();
    }

    public static boolean isInvalidIndex(int index, List<?> list) {
        return !isValidIndex(index, list);
    }

    public static <T> T getOrDefault(int index, List<T> list, T d) {
        // Falls back to d for a null list or an out-of-range index, for example index 3 on a
        // three-element list.
        return isValidIndex(index, list) ? list.get(index) : d;
    }

    public static boolean isEmpty(int[] ints) {
        return ints == null || ints.length == 0;
    }
}
