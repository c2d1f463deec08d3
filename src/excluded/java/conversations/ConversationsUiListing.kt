/*
 * Pairs a conversations presenter with a LiveData for network state.
 */
package conversations

import androidx.lifecycle.LiveData as v0_2
import app.coroutines.FragmentPresenter

data class ConversationsUiListing(
  val conversations: FragmentPresenter,
  val networkState: v0_2)
