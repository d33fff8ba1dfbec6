/*
 * Formats a like count for display, shortening counts of 10000 and above to thousands with a k
 * suffix.
 */
package app.format;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class LikeCountFormat {

    /**
     * ≥ 10000  按 '#.#' 带一位小数
     */
    public static String formatCount(long likeCount) {
        if (likeCount == 0) {
            return "赞";
        }

        if (likeCount >= 10000) {
            // 例如 10500 => 10.5k，k表示单位
            DecimalFormat formatter = new DecimalFormat("#.#");
            // FLOOR truncates, so 10599 gives 10.599 and shows as 10.5k, while 12000 shows as 12k.
            formatter.setRoundingMode(RoundingMode.FLOOR);
            return formatter.format(likeCount * 1D / 1000) + "k";
        } else {
            return String.valueOf(likeCount);
        }
    }

}
