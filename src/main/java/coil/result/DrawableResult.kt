package coil.result

import android.graphics.drawable.Drawable
import coil.decode.DataSource

/**
 * Being a data class, its equality and hashCode cover drawable, isSampled and dataSource.
 */
data class DrawableResult(
    val drawable: Drawable,
    val isSampled: Boolean,
    val dataSource: DataSource
) : b()
