/*
 * Emits one content post into a flow, taken from the bulkLimiter cache when it is there and
 * otherwise fetched from the service.
 */
package app.chat6

import com.bralador.bralador.network.response.ContentPostFullResponse
import kotlinx.coroutines.flow.FlowCollector

class ContentPostLoader(
    private val repository: ContentRateLimiter,
    private val postId: String
) {
    suspend fun FlowCollector<ContentPostFullResponse>.emitPost() {

            val cached = repository.bulkLimiter.get(postId)
            if (cached != null) {
                emit(cached)
                return
            }
            val post = repository.service.fetchContentPost(postId)
            // The post is cached before it is emitted, so the next load of this id is served from
            // the cache.
            repository.bulkLimiter.put(postId, post)
            emit(post)
        }
    }
