/*
 * Sends a VIEW interaction for an item unless the repository's viewedIds set already contains its
 * id, in which case it only logs a warning.
 */
package app.chat6

import com.bralador.bralador.managers.server.feed.CallToAction
import com.bralador.bralador.managers.server.feed.SocialFeedInteractionRequest

class ViewedEventReporter(
    private val repo: SocialFeedRepositoryImpl,
    private val itemId: String
) {
    suspend fun report() {
        val set = repo.viewedIds
        if (set.contains(itemId)) {
            repo.logger.warn(repo.logTag, Utils2.concatStrings("Already reported viewed event for: ", itemId))
            return
        }
        repo.api.submitInteraction(SocialFeedInteractionRequest(CallToAction.Type.VIEW, itemId, null))
        // The id is marked only after submitInteraction returns, so if the submit throws, a later
        // report will try again.
        set.add(itemId)
    }
}
