package observers

import app.theme2.BaseChatActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The chat screen's arrived-message subscription (kind 20): each community message that arrives
 * while the screen is started goes to onChatMessage with its own room id.
 */
class ContinuationDispatch(
    private val activity: BaseChatActivity,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    constructor(activity: BaseChatActivity, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(activity, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        activity.chatManager.getCommunityMessageArrivedFlow().collect { message ->
            activity.onChatMessage(message, message.roomId)
        }
    }
}
