/*
 * Moves the community tutorial forward one step, using the current step's order as an index into
 * the step entries. Before that, it emits whether the order is at or past INTRODUCE_YOURSELF's
 * ordinal. After a 200 ms pause it publishes the step and saves the order to general preferences.
 */
package ui.community

import app.communityfeed.CommunityFeedTutorialStep
import kotlinx.coroutines.delay

class CommunityTutorialSaver(private val viewModel: CommunityViewModel) {

    suspend operator fun invoke() {
        val currentStep = viewModel.tutorialStep.value.order

        // An order past the last index resets the step to NONE and saves nothing.
        if (currentStep >= CommunityFeedTutorialStep.entries.size) {
            viewModel.tutorialStep.emit(CommunityFeedTutorialStep.NONE)
            return
        }
        val isSpotlight = currentStep >= CommunityFeedTutorialStep.INTRODUCE_YOURSELF.ordinal
        viewModel.tutorialState.emit(isSpotlight)
        delay(200L)
        val nextStep = CommunityFeedTutorialStep.entries[currentStep]

        viewModel.tutorialStep.emit(nextStep)

        val editor = viewModel.preferencesManager.getSharedPreferences("preferences_general_data").edit()
        editor.putInt("community_screen_tutorial_step", currentStep)
        editor.apply()

        if (nextStep == CommunityFeedTutorialStep.FOR_YOU_PAGE_READY) {
            viewModel.preferencesManager.notifyTutorialCompleted()
        }
    }
}
