/*
 * Shortens counts and byte sizes for display with BigDecimal: it divides, rounds half-up to one
 * decimal, strips trailing zeros and appends a suffix.
 */
package app.format.number

import java.math.BigDecimal
import java.math.RoundingMode

class NumberFormatter {

    companion object Formatter {
        fun formatInt(value: Int): String {
            // Values below 10000, negatives included, are returned unchanged; 12345 gives 12.345,
            // which rounds to 12.3, so "12.3k", and 10000 gives "10k".
            if (value < 10000) {
                return value.toString()
            }
            return (BigDecimal(value).divide(BigDecimal(1000)))
                    .setScale(1, RoundingMode.HALF_UP)
                    .stripTrailingZeros()
                    .toPlainString() + "k"
        }

        /**
         * 格式化long(字节单位)
         */
        fun formatLong(value: Long): String {
            //如果byte等于0或者负数，则返回byte
            if (value <= 0) {
                return value.toString()
            }
            // Dividing by 1024 always terminates, so divide needs no MathContext; 1572864 bytes
            // gives 1.5, so "1.5M", and 1048576 gives "1M".
            return (BigDecimal(value).divide(BigDecimal(1024)).divide(BigDecimal(1024)))
                    .setScale(1, RoundingMode.HALF_UP)
                    .stripTrailingZeros()
                    .toPlainString() + "M"
        }
    }
}
