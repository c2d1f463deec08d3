/*
 * Turns each navigation target from the view model into a screen change. Most targets start the
 * next activity and then finish the hosting one, FinishActivityNavigate only finishes it, and Init
 * does nothing. The collector runs in its own launched coroutine, so the caller returns
 * immediately.
 */
package app.navigation

import android.content.Intent
import com.bralador.bralador.ui.aggregated_architecture.onboarding.FinalStepAnimationActivity
import com.bralador.bralador.ui.aggregated_architecture.onboarding.OnBoardingMainActivity
import com.bralador.bralador.ui.aggregated_architecture.onboarding.PreOnBoardingActivity
import com.bralador.bralador.ui.aggregated_architecture.typeform.WebScreenFragment
import com.bralador.bralador.ui.aggregated_architecture.typeform.WebScreenViewModel.NavigationTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("MagicNumber")
internal fun WebScreenFragment.collectWebScreenEvents(scope: CoroutineScope) {
    scope.launch {
        // A StateFlow replays its current value, and the initial Init does
        // nothing, so no screen change happens before a real event.
        viewModel.webScreenNavigationFlow.collect { navigation ->
            logger.info(fragmentTag, "onNavigationChang ed(), navigation = $navigation ")
            // Taking ::class of the result makes this when an expression, so every NavigationTarget
            // case must be handled.
            when (navigation) {
                is NavigationTarget.PreTimelineNavigate -> {
                    // Copies title, body, ctaText and image of the pre-timeline data into the args
                    // passed as an intent extra.
                    val uiData = navigation.preTimelineData.run {
                        PreOnBoardingActivity.PreOnBoardingArgs(title, body, ctaText, image)
                    }
                    Intent(requireContext(), PreOnBoardingActivity::class.java)
                        .putExtra("PRE_ON_BOARDING_UI_DATA", uiData)
                        .also(::startActivity)
                    // Finishing after startActivity means the next screen is launched first;
                    // requireActivity and requireContext throw if the fragment is no longer
                    // attached.
                    requireActivity().finish()
                }
                is NavigationTarget.FinalAnimationNavigate -> {
                    FinalStepAnimationActivity.create(
                        requireContext(),
                        navigation.redirectTo,
                        true
                    ).also(::startActivity)
                    requireActivity().finish()
                }
                // Opens the onboarding main screen with no extras.
                NavigationTarget.OnBoardingNavigate -> {
                    Intent(requireContext(), OnBoardingMainActivity::class.java)
                        .also(::startActivity)
                    requireActivity().finish()
                }
                NavigationTarget.FinishActivityNavigate ->
                    requireActivity().finish()
                NavigationTarget.Init ->
                    Unit
            }::class
        }
    }
}
