/*
 * Copies the launch intent's pageId and articleType string extras onto an ArticleDetailActivity; a
 * missing extra leaves null.
 */
package app.article.detail

import router.core.autowired.api.Injector

class `ArticleDetailActivity$$AutowiredInjector` : Injector {
    /** Launch parameters come as strings. */
    override fun inject(obj: Any) {
        val t = obj as ArticleDetailActivity
        t.pageId = t.intent.getStringExtra("pageId")
        t.articleType = t.intent.getStringExtra("articleType")
    }
}
