package app.chat6

import com.bralador.bralador.network.response.ContentFeedInteractedRequest

// kind 0 and 1 load the feed, 2 sends an interaction request, any other kind reports a view once per content id.
suspend fun ContentFeedAction(kind: Int, contentId: String, repo: ContentFeedRepository): Any? {
        when (kind) {
            0, 1 ->{
                return repo.api.fetchContentFeed(contentId)
            }
            2 -> {
                return repo.api.markContentClicked(ContentFeedInteractedRequest(contentId))
            }
            else -> {
            if (!synchronized(repo.viewedEvents) { repo.viewedEvents.add(contentId) }) {
                repo.logger.warn(repo.TAG, "Already reported viewed event for: $contentId")
                return Unit
            }
                // The id is recorded before markContentViewed and removed again if it throws,
                // so a call that throws leaves it unrecorded and a later call reports the view again.
                try {
                    repo.api.markContentViewed(ContentFeedInteractedRequest(contentId))
                } catch (e: Throwable) {
                    synchronized(repo.viewedEvents) { repo.viewedEvents.remove(contentId) }
                    throw e
                }
                return Unit
            }
        }
    }
