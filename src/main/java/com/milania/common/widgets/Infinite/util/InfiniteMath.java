package com.milania.common.widgets.Infinite.util;

public class InfiniteMath {

    /**
     * 取模
     * @param a  num a
     * @param b  num b
     * @return result
     */
    public static int floorMod(int a, int b) {
        // Returns 0 for a zero divisor instead of throwing.
        if (b == 0) {
            return 0;
        }

        // For example, floorMod(-1, 5) is 4 and floorMod(7, 5) is 2.
        return ((a % b) + b) % b;
    }

    /**
     * get start position of first item in ViewPager2
     * @param itemSize item's size
     * @return int position
     */
    public static int getStartPosition(int itemSize) {
        // Rounds the middle page down to a multiple of itemSize, so the start maps to item 0. For
        // example, itemSize 4 gives 1073741823 - 3 = 1073741820.
        return Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % itemSize;
    }

}
