/*
 * Turns values of several types into updates on the horizontal suggestions fragment, and kind,
 * fixed at construction, picks how the untyped argument is cast. Kind 0 reads a UiState2, kind 1 a
 * suggestion list, kind 2 a title string, and any other kind a SuggestionsAction. An argument of
 * the wrong type for the kind throws ClassCastException.
 */
package app.social

import android.widget.TextView
import androidx.lifecycle.coroutineScope
import app.chat.PersonalChatIntents
import app.chat7.ErrorResult
import app.chat7.UiState2
import app.text.TextFormatter
import app.utils.AppUtils
import com.bralador.bralador.network.response.HomeComponentsTypes
import com.bralador.bralador.ui.aggregated_architecture.social.horizontal.SuggestedConnectionsHorizontalFragment
import kotlinx.coroutines.launch

class SuggestedConnectionsCallback(
    private val fragment: SuggestedConnectionsHorizontalFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        // A separate callback instance is needed for each kind, because kind cannot change after
        // construction.
        when (kind) {
            0 -> {
                val res = p as UiState2
                // Any result other than ErrorResult shows the section, including loading-type
                // states.
                if (res is ErrorResult) { fragment.interactionInterface.hideSection(HomeComponentsTypes.SOCIAL_FEED) }
                else { fragment.interactionInterface.showSection(HomeComponentsTypes.SOCIAL_FEED) }
            }
            1 -> {
                val data = p as List<SuggestionUI>
                // An empty list hides the section, but it is still passed to the differ, so old
                // items are replaced by nothing rather than left on screen.
                if (data.isEmpty()) { fragment.interactionInterface.hideSection(HomeComponentsTypes.SOCIAL_FEED) }
                else { fragment.interactionInterface.showSection(HomeComponentsTypes.SOCIAL_FEED) }
                (fragment.adapterLazy.value as SuggestedConnectionsAdapter).differ.b(data)
            }
            // Casting titleHolder.primary to TextView assumes that slot holds a text view.
            2 -> { val t = p as String; (fragment.titleHolder.primary as TextView).text = TextFormatter.format(t) }
            else -> {
                val a = p as SuggestionsAction
                // Only UserProfile and ChatRoomId are handled; any other action does nothing.
                when (a) {
                    is UserProfile -> {
                        // The profile intent is started inside a lifecycle coroutine, so it runs
                        // only while that lifecycle's scope is active.
                        fragment.lifecycle.coroutineScope.launch {
                            fragment.startActivity(AppUtils.createProfileIntent(fragment.requireActivity(),
                                a.userId
                            ))
                        }
                    }

                    is ChatRoomId -> fragment.startActivity(
                        PersonalChatIntents.createPersonalChatIntent(
                            fragment.requireActivity(),
                            roomId = a.roomId
                        )
                    )
                }
            }
        }
    }
}
