/*
 * Turns navigation events from the reaction sheet's view model into activity launches. A
 * my-profile event opens the main screen on its profile tab, and an other-profile event opens that
 * user's profile. The collection suspends for as long as the channel stays open.
 */
package app.reaction.state

import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.ui.aggregated_architecture.content.reaction.ReactionToUserBottomSheet
import com.bralador.bralador.ui.aggregated_architecture.content.reaction.ReactionToUserViewModel.Navigation.NavigateToMyProfile as DefaultReactionState
import com.bralador.bralador.ui.aggregated_architecture.content.reaction.ReactionToUserViewModel.Navigation.NavigateToOtherProfile
import com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileActivity
import kotlinx.coroutines.channels.consumeEach

class ReactionNavigationCollector(
    private val sheet: ReactionToUserBottomSheet
) {
    /**
     * consumeEach suspends until the channel closes and cancels the channel when it exits, so it
     * can be collected only once.
     */
    suspend fun collect() {
        // The sheet's readable view model sends its navigation on this channel.
        sheet.viewModelLazy.value
            .navigationChannel
            .consumeEach { event ->
                when (event) {
                    is DefaultReactionState -> {
                        // With the safe call, if the sheet has no activity, the arguments are
                        // never evaluated, so requireContext is not reached and the event is
                        // dropped.
                        sheet.activity?.startActivity(
                            MainNavActivity
                                .createIntent(
                                    context = sheet.requireContext(),
                                    navigateToTab = MainNavActivity
                                        .MainTab.MY_PROFILE
                                )
                        )
                    }
                    is NavigateToOtherProfile -> {
                        // This matches the view model's nested NavigateToOtherProfile imported
                        // above, not the class of the same name in this package, because an
                        // explicit import takes precedence.
                        sheet.activity?.startActivity(
                            OtherProfileActivity.getIntent(
                                sheet.requireContext(),
                                event.userId
                            )
                        )
                    }
                }
            }
    }
}
