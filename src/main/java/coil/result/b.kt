package coil.result

/**
 * Common parent of [DrawableResult] and [SourceResult].
 */
sealed class b
