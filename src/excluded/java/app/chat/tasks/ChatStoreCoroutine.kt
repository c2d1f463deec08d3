/*
 * Writes one feed message entity to the local cache: kind 0 publishes it, and any other kind
 * retracts it.
 */
package app.chat.tasks

import chat.feed.CommunityFeedMessageEntity

class ChatStoreCoroutine(val repository: ScreenRepository, val item: CommunityFeedMessageEntity, val kind: Int) {
    suspend fun execute() {
        when (kind) {
            0 -> repository.localCache.publishRecord(item)
            else -> repository.localCache.retractRecord(item)
        }
    }
}
