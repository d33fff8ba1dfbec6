/*
 * Pairs HTML content with its CSS; either may be null.
 */
package com.dorsavex.lib.modules.post.model

class RichContent(
    var htmlContent: String?,
    var cssContent: String?
)
