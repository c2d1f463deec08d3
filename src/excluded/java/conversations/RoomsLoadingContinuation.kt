/*
 * Loads one page of personal chat rooms for the conversations view model and publishes load states
 * before and after. The offset comes from d_2.K over the preferences store, with key 10 before the
 * first load and key 11 afterwards. The repository is asked for 15 rooms, and only unread rooms
 * once loaded is true.
 */
package conversations

import app.tagusers.DispatchFunction1
import chat5.ChatRepository2
import com.bumptech.glide.d_2
import com.bralador.bralador.managers.server.chat.models.metadata.ChatRoomMetaData
import java.util.concurrent.CancellationException

private suspend fun ConversationsViewModel.load(refresh: Boolean) {
  this.mutableState.i(if (refresh) { LoadState.INITIAL_LOADING } else { LoadState.MORE_ITEMS_LOADING })

  val offset: Int =
    if (!this.loaded) {
      d_2.K(this.preferences.store, DispatchFunction1(10), true, false)
    } else {
      d_2.K(this.preferences.store, DispatchFunction1(11), true, false)
    }

  try {
    val filter: String? =
      if (this.loaded)
        "UNREAD"
      else
        null

    val metaData: ChatRoomMetaData = this.repository.getPersonalChatRooms(offset, 15, filter)

    if (metaData.rooms.isEmpty()) {
      // An empty page means NO_ITEMS on refresh but plain success when paging further.
      this.mutableState.i(if (refresh) { LoadState.NO_ITEMS } else { LoadState.LOAD_SUCCESS })
    } else {
      (this.tracker as ChatRepository2).saveChatRooms(metaData.rooms)
      this.mutableState.i(LoadState.LOAD_SUCCESS)
    }
  } catch (exception: Throwable) {
    // A cancellation sets no state and logs nothing.
    if (exception !is CancellationException) {
      this.dataSource.logError(this.tag, "Failed to retrieve participation infos for rooms", exception)
      this.mutableState.i(LoadState.LOAD_ERROR)
    }
  } finally {
    // Cleared on every path, including errors and cancellation.
    this.started = false
  }
}
