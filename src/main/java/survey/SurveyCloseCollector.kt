/*
 * Reacts to each Boolean emitted by a pusher channel by closing or advancing the survey shown in
 * the fragment. With kind 0 it pauses, then either chains into a post-survey typeform page,
 * subscribing a kind 1 collector to the completion channel, or finishes. Kind 1 logs completion,
 * pauses and finishes.
 */
package survey

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bralador.bralador.ui.aggregated_architecture.survey.web.WebEvaluationSurveyFragment
import app.analytics.events.OnCompleteTypeformScreen
import app.analytics.events.ViewTypeformScreen
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import com.bralador.bralador.network.response.OnboardingPhase

/**
 * Handles pusher events that close the web survey: [kind] 0 for the web-survey shown in
 * onboarding, any other kind for the typeform web-screen.
 */
class SurveyCloseCollector(
  val fragment: WebEvaluationSurveyFragment,
  val kind: Int,
) :
  FlowCollector<Boolean> {

  override suspend fun emit(value: Boolean) {
    onPusherEvent(value)
  }

  /**
   * True and false take the same path; the value only appears in the log line.
   */
  suspend fun onPusherEvent(gotIt: Boolean) {
    when (kind) {
      0 -> {
        fragment.logger.info(
          fragment.logTag,
          "got pusher event $gotIt to close the web-survey in on boarding}"
        )

        delay(2500L)

        // Without typeform data, the elvis branch finishes or shows onboarding.
        fragment.displayData?.typeformScreenData?.let {
          // Only the POST_SURVEY phase loads a typeform page; any other phase finishes.
          if (it.onboardingPhase == OnboardingPhase.POST_SURVEY) {
            fragment.component.logEventWithProperties(
              ViewTypeformScreen(fragment.displayData?.typeformScreenData?.url ?: "None")
            )
            (fragment.activity as AppCompatActivity).supportActionBar?.title = it.title
            // Collection is tied to the view lifecycle, so it stops when the fragment's view is
            // destroyed.
            fragment.viewLifecycleOwner.lifecycleScope.launch(SurveyExceptionHandler(fragment, 1)) {
              fragment.pusherManager.webScreenCompleteChannel
                .collect(
                  SurveyCloseCollector(
                    fragment, 1
                  )
                )
            }

            fragment.loadWebPage(it.url)
          } else {
            fragment.finishOrShowOnboarding()
          }
        } ?: let { fragment.finishOrShowOnboarding() }
      }
      else -> {
        fragment.logger.info(
          fragment.logTag,
          "got pusher event $gotIt to close the typeform web-screen in on boarding}"
        )

        fragment.component.logEventWithProperties(
          OnCompleteTypeformScreen(
            fragment.displayData?.typeformScreenData?.url ?: "None"
          )
        )

        // The event is logged before the pause, so it is recorded even if the coroutine is
        // cancelled during the delay.
        delay(2500L)

        fragment.finishOrShowOnboarding()
      }
    }
  }
}
