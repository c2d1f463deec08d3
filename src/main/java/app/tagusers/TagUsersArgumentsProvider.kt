/*
 * Supplies values for the tag users screen, with kind choosing which. Kind 0 returns a two-item
 * list of the room id and the tagged members, read under the same keys the post screen's
 * navigation writes. Any other kind logs the cancel, sends the cancel analytics event and
 * navigates up, returning Unit.
 */
package app.tagusers

import analytics.AnalyticsManager
import androidx.navigation.fragment.findNavController
import app.analytics.events.CancelTagMessageButtonEvent
import app.events2.AppHelpers
import com.bralador.bralador.ui.aggregated_architecture.community.tag_users.TagUsersFragment

class TagUsersArgumentsProvider(
    @JvmField val fragment: TagUsersFragment,
    @JvmField val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val arguments = fragment.arguments
                // A missing room id becomes an empty string, so the first item is never null.
                val chatRoomId = arguments?.getString("arg_chat_room_id") ?: ""
                // Missing arguments or a missing list fall back to an empty list.
                val list = arguments?.let { AppHelpers.getParcelableArrayListCompat(it, "TAGGED_USERS_FRAGMENT_DATA", FilterItem::class.java) }
                    ?: emptyList<FilterItem>()
                return arrayListOf(chatRoomId, list)
            }
            else -> {
                val viewModel = fragment.viewModel
                viewModel.logger.debug(SearchViewModel::class.java.simpleName, "onCancelTaggingClicked")
                (viewModel.eventSink as AnalyticsManager).logEventWithProperties(CancelTagMessageButtonEvent.cancelTagMessageButton)
                fragment.findNavController().navigateUp()
                return Unit
            }
        }
    }
}
