/*
 * Routes five kinds of fragment observations for the helpers feed, picked by the kind number fixed
 * at construction. Each branch casts its untyped argument to the type that kind expects, so
 * pairing a kind with the wrong value throws ClassCastException. Kinds 0 and 1 show or hide the
 * helper feed section on the fragment's interaction interface, and kind 1 also hands the list to
 * the adapter. Kind 2 navigates through the shared view model, 3 updates the helped-count text,
 * and any other kind shows a reaction snackbar.
 */
package app.helpers.feed

import com.bralador.bralador.R
import com.bralador.bralador.network.response.HomeComponentsTypes
import com.bralador.bralador.ui.aggregated_architecture.helpers.HelpersFeedFragment
import app.feature.ChatAction
import app.chat7.ErrorResult
import app.chat7.UiState2
import deeplink.MarkerImpl
import androidx.lifecycle.coroutineScope
import com.bumptech.glide.f_2
import snackbar.AppSnackbar
import errors.ErrorReporter

class FeedObserverLambda(
    private val fragment: HelpersFeedFragment,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val resultData = p1 as UiState2
                val parent = fragment.interactionInterface
                // An ErrorResult hides the section; every other UiState2 shows it.
                if (resultData is ErrorResult) {
                    parent.hideSection(HomeComponentsTypes.HELPER_FEED)
                } else {
                    parent.showSection(HomeComponentsTypes.HELPER_FEED)
                }
                return Unit
            }

            1 -> {
                val adapter = fragment.adapterLazy
                val items = p1 as List<HelpersFeedItemTyped>
                val parent = fragment.interactionInterface
                if (items.isEmpty()) {
                    parent.hideSection(HomeComponentsTypes.HELPER_FEED)
                } else {
                    parent.showSection(HomeComponentsTypes.HELPER_FEED)
                    // The pager indicator goes back to 0 only when the size changes. For example,
                    // with 3 items shown and 5 arriving it resets, while a same-size refresh keeps
                    // the current page.
                    if (adapter.value.itemCount != items.size) {
                        fragment.setPagerIndicator(0)
                    }
                    adapter.value.differ.submitList(items)
                }
                return Unit
            }

            2 -> {
                val navigationEvents = p1 as DeepLinkNavigate
                return if (navigationEvents is DeepLinkNavigate) {
                    // requireActivity throws IllegalStateException if the fragment is not attached
                    // to an activity when the event arrives.
                    val vm = fragment.sharedViewModelLazy.value
                    val deepLink = navigationEvents.deepLink
                    val scope = fragment.lifecycle.coroutineScope
                    val activity = fragment.requireActivity()
                    (vm as MarkerImpl).navigate2(deepLink, scope, activity)
                    Unit
                } else {
                    ErrorReporter.reportUnexpected()
                    null
                }
            }

            3 -> {
                val helpedCount = p1 as Int
                fragment.updateHelpedText(helpedCount)
                return Unit
            }

            else -> {
                // Only the HelpersFeedDefaults object shows the snackbar; the cast throws for any
                // other type.
                if (p1 as HelpersFeedDefaults == HelpersFeedDefaults) {
                    val reactionDefaults = fragment.getString(R.string.helpers_feed_reaction_snackbar_text)
                    // The heart emoji string fills the reaction text's format placeholder.
                    val message = String.format(reactionDefaults, fragment.getString(R.string.heart_emoji))
                    val snackbar = AppSnackbar.make(fragment.binding!!.root, message, 0)
                    f_2.x(snackbar, ChatAction.PRIMARY, null, null, 6)
                    snackbar.show()
                }
                return Unit
            }
        }
    }
}
