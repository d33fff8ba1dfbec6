package app.module.social.article.common.util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * A byte count in megabytes with one decimal, e.g. 12_582_912 gives "12.0"; the unit is shown
 * beside it.
 */
fun Long.formatFileSize(): String =
    BigDecimal(this).divide(BigDecimal(1024 * 1024), 1, RoundingMode.HALF_UP).toPlainString()
