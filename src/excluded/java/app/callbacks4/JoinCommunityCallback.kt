/*
 * Handles two join-community screen events, chosen by mode: a tap on a list position and the
 * arrival of a new list. A tap looks up the item in the view model's current items, and only a
 * CATEGORY item goes on to navigation and analytics. Any other type, or a missing list, leaves the
 * id null, so the tap does nothing. A new list is logged and then passed to the adapter's differ.
 */
package app.callbacks4

import app.analytics.events.TappedSeeAll
import app.chat7.ShowCommunitiesByCategory
import app.communities.ItemType
import com.bralador.bralador.activities.JoinCommunityActivity
import kotlin.jvm.functions.Function1

// mode 0 handles a tap on a list position, any other mode receives a new list.
class JoinCommunityCallback(
    val activity: JoinCommunityActivity,
    val mode: Int,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return when (mode) {
            0 -> {
                val position = input as Int
                val viewModel = activity.viewModel
                // A null items value gives a null item, but a position past the list's end throws.
                val item = viewModel.items.value?.get(position)
                val id: String?
                val name: String?
                if (item?.type == ItemType.CATEGORY) {
                    id = item.id
                    name = item.name
                } else {
                    id = null
                    name = null
                }
                if (id != null) {
                    viewModel.navigationEvent.k(ShowCommunitiesByCategory(position, id))
                    // A null category name is logged as an empty string.
                    viewModel.analytics.logEventWithProperties(TappedSeeAll(id, name ?: ""))
                }
                Unit
            }

            else -> {
                val list = input as List<*>
                activity.logger.debug(activity.tag, list.toString())
                activity.joinCommunityAdapter.differ.submitList(list)
                Unit
            }
        }
    }
}
