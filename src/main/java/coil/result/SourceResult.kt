package coil.result

import coil.decode.DataSource
import okio.BufferedSource

class SourceResult(
    val source: BufferedSource,
    val mimeType: String?,
    val dataSource: DataSource
) : b() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SourceResult) return false
        // Compares the same three fields that hashCode mixes, which keeps equal instances hashing
        // equally.
        return source == other.source &&
            mimeType == other.mimeType &&
            dataSource == other.dataSource
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        // The nullable hashCode extension gives 0 for a null mimeType, so no null check is needed.
        result = 31 * result + mimeType.hashCode()
        result = 31 * result + dataSource.hashCode()
        return result
    }

    override fun toString(): String {
        val str = "SourceResult(source=$source, mimeType=$mimeType, dataSource=$dataSource)"
        return str
    }
}
