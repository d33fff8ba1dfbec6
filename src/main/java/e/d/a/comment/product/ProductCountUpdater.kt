/*
 * Reports a product count change; every argument except type has a default.
 */
package e.d.a.comment.product

interface ProductCountUpdater {

    fun updateProductCount(type: Int, content: CharSequence = "", isLyricsEmpty: Boolean = false, pid: String = "", sid: String = "",commentId:String = "")
}
