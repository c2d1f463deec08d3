/*
 * Adds or removes one reaction on a message through the remote source: kind 0 adds it, and any
 * other kind removes it.
 */
package app.chat.tasks

import com.bralador.bralador.managers.server.chat.models.ReactionType
import com.bralador.bralador.managers.server.chat.models.bodymodels.ReactionBody

class ReactionCoroutine(val repository: ScreenRepository, val messageId: String, val reaction: ReactionType, val kind: Int) {
    suspend fun execute(): Any? {
        // Both branches send this same body, built from the reaction.
        val body = ReactionBody(reaction)
        return when (kind) {
            0 -> repository.remoteSource.addReaction(messageId, body)
            else -> repository.remoteSource.removeReaction(messageId, body)
        }
    }
}
