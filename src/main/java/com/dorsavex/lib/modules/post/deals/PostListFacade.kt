/*
 * Loads one page of daily deal posts and flattens the response into a single PostSummary list.
 * fetchDeals wraps a DealListTask in a CancelableCall through createTaskFromSupplier. The task's
 * run builds the page request, passes it to BaseFacade.request and then reads request.response. On
 * page 0, today's deals come first, followed by an extra copy of the first of them flagged true,
 * and earlier deals follow on every page.
 */
package com.dorsavex.lib.modules.post.deals

import com.dorsavex.lib.modules.post.model.PostSummary
import com.dorsavex.m.app.client.api.request.YitShopContentService_GetDailyNewDeals
import com.dorsavex.m.app.client.api.resp.Api_YITSHOPCONTENTSERVICE_PageParameter
import com.dorsavex.m.app.client.facade.BaseFacade
import com.dorsavex.m.app.client.facade.RequestFacade
import com.milania.utils.StringUtils

class PostListFacade : RequestFacade() {

    private class DealListTask(
            private val pageIndex: Int,
            private val topPostId: Int
    ) : RequestFacade.ResultSupplier<List<PostSummary>> {
        override fun run(): ArrayList<PostSummary> {
            val param = Api_YITSHOPCONTENTSERVICE_PageParameter()
            param.limit = 20
            // pageIndex is zero-based with a fixed page size of 20, so page 2 requests offset 40.
            param.offset = pageIndex * 20
            val request = YitShopContentService_GetDailyNewDeals(param)
            // A topPostId of zero or less leaves the parameter unset.
            if (topPostId > 0) {
                request.setTopPostId(topPostId)
            }
            BaseFacade.request(request)
            val res = request.response

            val results = ArrayList<PostSummary>()

            // Today's deals are added only on the first page.
            if (!StringUtils.isEmpty(res.todayDeals) && pageIndex == 0) {
                res.todayDeals.forEachIndexed { _, deal ->
                    results.add(PostSummary(
                            deal.postId.toString(),
                            deal.thumb.url,
                            deal.title,
                            deal.subTitle,
                            deal.postTime,
                            false
                    ).apply {
                        spm = deal.spm
                    })
                }
                // An extra entry for the first of today's deals is added with the flag true, so 3
                // of today's deals give 4 entries, with the copy placed after them.
                results.add(PostSummary(
                        res.todayDeals[0].postId.toString(),
                        res.todayDeals[0].thumb.url,
                        res.todayDeals[0].title,
                        res.todayDeals[0].subTitle,
                        res.todayDeals[0].postTime,
                        true
                ).apply {
                    spm = res.todayDeals[0].spm
                })
            }

            // Earlier deals are added on every page, after today's block on page 0.
            if (!StringUtils.isEmpty(res.beforeDeals)) {
                res.beforeDeals.forEachIndexed { _, deal ->
                    results.add(PostSummary(
                            deal.postId.toString(),
                            deal.thumb.url,
                            deal.title,
                            deal.subTitle,
                            deal.postTime,
                            false
                    ).apply {
                        spm = deal.spm
                    })
                }
            }
            return results
        }
    }

    companion object {

        /**
         * The task is created here, and the caller runs or cancels it through the returned call.
         */
        fun fetchDeals(pageIndex: Int, topPostId: Int): RequestFacade.CancelableCall<List<PostSummary>> {
            return RequestFacade.createTaskFromSupplier(DealListTask(pageIndex, topPostId))
        }
    }
}
