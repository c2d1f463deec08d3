/*
 * Reports the content id as viewed through the service, wrapped in a ContentViewedBody; nothing is
 * cached or returned.
 */
package app.chat6

import com.bralador.bralador.network.service.ContentPostsService

class ContentViewedSender(
    private val repository: ContentRateLimiter,
    private val contentId: String
) {
    suspend fun send() {
        repository.service.markContentViewed(
            ContentPostsService.ContentViewedBody(contentId)
        )
    }
}
