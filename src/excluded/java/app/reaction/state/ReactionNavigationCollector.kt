package app.reaction.state

import app.utils.AppUtils
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.activities.MainNavIntentBuilder
import com.bralador.bralador.ui.aggregated_architecture.content.reaction.ReactionToUserBottomSheet
import kotlinx.coroutines.channels.consumeEach

/**
 * Turns reaction-sheet navigation events into screen launches for the sheet's host activity.
 */
class ReactionNavigationCollector(
    private val sheet: ReactionToUserBottomSheet
) {
    /**
     * consumeEach cancels the events channel when it ends or throws, so a second collect on the
     * same view model receives nothing.
     */
    suspend fun collect() {
        (sheet.viewModelLazy.value as ReactionUsersViewModel)
            .events
            .consumeEach { event ->
                when (event) {
                    is DefaultReactionState -> {
                        // With ?. the intent argument is not built when the sheet has no activity,
                        // so requireContext() cannot throw there; the event is just dropped.
                        sheet.activity?.startActivity(
                            MainNavIntentBuilder
                                .createIntent(
                                    context = sheet.requireContext(),
                                    initialTab = MainNavActivity
                                        .MainTab.MY_PROFILE
                                )
                        )
                    }
                    is NavigateToOtherProfile -> {
                        // Same detached-sheet rule: no activity means no launch and no throw.
                        sheet.activity?.startActivity(
                            AppUtils.createProfileIntent(
                                sheet.requireContext(),
                                event.userId
                            )
                        )
                    }
                }
            }
    }
}
