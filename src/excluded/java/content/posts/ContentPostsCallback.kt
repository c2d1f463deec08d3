/*
 * Runs one of four actions for a content-posts fragment, chosen by the `kind` fixed at
 * construction, and casts the argument to the type that action expects. Kind 0 finds the tapped
 * post's title in the view model's current items, logs an analytics event and publishes a
 * PostSelected to result2. Kind 1 shows a delivered list, and kind 2 hides the section when its
 * flag is true. Any other kind opens the received PostSelected in a new activity.
 */
package content.posts

import analytics.AnalyticsManager
import app.analytics.events.TappedContentPostFromHomeScreen
import app.error.ErrorReporter
import app.ui.content.ContentPostDisplayData
import com.bralador.bralador.network.response.ContentPostLeanItem
import com.bralador.bralador.network.response.HomeComponentsTypes
import com.bralador.bralador.ui.aggregated_architecture.content.home.ContentPostsFragment

class ContentPostsCallback(
    val fragment: ContentPostsFragment,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> { // post tapped
                val post = arg as ContentPostLeanItem
                val vm = fragment.viewModel.value
                val id = post.id
                // A null list skips the lookup and gives an empty title.
                val items = vm.items.value as List<ContentPostLeanItem>?
                val title = if (items != null) {
                    // If no item has the tapped id, the miss is reported and null is returned
                    // before anything is logged or published.
                    val match = items.firstOrNull { it.id == id }
                        ?: run {
                            ErrorReporter.reportMissing("Collection contains no element matching the predicate.")
                            return null
                        }
                    // A matching post with a null title yields "".
                    match.title ?: ""
                } else {
                    ""
                }
                (vm.state as AnalyticsManager).logEventWithProperties(TappedContentPostFromHomeScreen(id, title))
                // Publishing comes after the analytics log, so observers react only to taps that
                // were logged.
                vm.result2.value = PostSelected(id, title)
                return Unit
            }
            1 -> { // posts list delivered
                val items = arg as List<ContentPostLeanItem>
                // The list is submitted to the adapter before the section is made visible.
                fragment.postsList.value.adapter.submitList(items)
                fragment.interactionInterface.showSection(HomeComponentsTypes.CONTENT_POSTS)
                return Unit
            }
            2 -> { // loading failed
                val failed = arg as Boolean
                // A false flag leaves the section's visibility unchanged.
                if (failed) {
                    fragment.interactionInterface.hideSection(HomeComponentsTypes.CONTENT_POSTS)
                }
                return Unit
            }
            else -> { // open the selected post
                val destination = arg as PostSelected
                if (destination is PostSelected) {
                    val context = fragment.requireContext()
                    val data = ContentPostDisplayData(destination.postId, destination.title)
                    val intent = com.bumptech.glide.c_2.r(context, data)
                    fragment.startActivity(intent)
                    return Unit
                } else {
                    ErrorReporter.reportUnexpected()
                }
                return null
            }
        }
    }
}
