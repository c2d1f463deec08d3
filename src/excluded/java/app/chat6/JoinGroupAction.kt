/*
 * Fetches JOIN_GROUP suggestions for the stored group id through the repository's api on each
 * invoke.
 */
package app.chat6

import com.bralador.bralador.managers.server.feed.SuggestionsServerModel

class JoinGroupAction(
    private val service: SocialFeedRepositoryImpl,
    private val groupId: String
) {

    suspend operator fun invoke() = service.api.getSuggestions(
        SuggestionsServerModel.Type.JOIN_GROUP, groupId
    )
}
