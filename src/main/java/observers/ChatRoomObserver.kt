package observers

import app.theme2.BaseChatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The chat screen's delete subscription (kind 29): every community conversation delete is handed
 * to the screen's updateMessages in its own child coroutine while the screen is created.
 */
class ChatRoomObserver(
    private val activity: BaseChatActivity,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    constructor(activity: BaseChatActivity, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(activity, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        activity.chatManager.subscribeToDeleteCommunityConversation().collect { delete ->
            scope.launch { activity.updateMessages(delete.messageIds.orEmpty()) }
        }
    }
}
