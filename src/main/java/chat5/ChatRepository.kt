package chat5

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The chat repository's unread-conversations filter: the main screen's filter action toggles it
 * and its view model shows it.
 */
class ChatRepository {
    /** Starts unselected. */
    val isFilterUnreadSelected = MutableStateFlow(false)
}
