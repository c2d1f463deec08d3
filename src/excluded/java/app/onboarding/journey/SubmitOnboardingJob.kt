/*
 * Saves the user's onboarding journey picks to the server, reports them to analytics, stores the
 * chosen community id in preferences, and then picks where the screen goes next. The view model is
 * the shared state. submit posts loading on, turns the map into request steps, sends analytics,
 * writes the preference, and awaits saveJourneySteps. It then posts loading off, and after 20 ms
 * idle. After that it puts one navigation event into eventFlow, and 20 ms later replaces it with
 * DismissEvent.
 */
package app.onboarding.journey

import app.analytics.events.TappedSavedMapClick
import app.analytics3.AttrOnboardSaveStepsEvent
import app.dto.challenge.ChallengeDetails
import app.dto.challenge.VisitStatus
import com.bralador.bralador.managers.server.user_journey.models.JourneyStep
import com.bralador.bralador.managers.server.user_journey.models.JourneyStepsRequest
import kotlinx.coroutines.delay
import parcel2.SourceType
import survey.WebSurveyDisplayData

class SubmitOnboardingJob internal constructor(
    private val viewModel: MyJourneyViewModel,
    private val journeySteps: Map<ChallengeDetails, VisitStatus>,
    private val totalSteps: Int
) {
    suspend fun submit() {
        viewModel.postState(LoadingState(true))
        // Holds one JourneyStep per map entry, in the map's iteration order.
        val allSteps = java.util.ArrayList<JourneyStep>()
        val iterator: Iterator<Map.Entry<ChallengeDetails, VisitStatus>> =
            journeySteps.entries.iterator()
        // Steps the user is in right now are followed, all others are marked as been there
        while (iterator.hasNext()) {
            val entry: Map.Entry<ChallengeDetails, VisitStatus> = iterator.next()
            val details: ChallengeDetails = entry.key
            val visitStatus: VisitStatus = entry.value
            if (visitStatus == VisitStatus.THERE_NOW) {
                allSteps.add(JourneyStep(
                    details.stepId,
                    JourneyStep.StepStatus.FOLLOWING.type
                ))
            } else {
                allSteps.add(JourneyStep(
                    details.stepId,
                    JourneyStep.StepStatus.BEEN_THERE.type
                ))
            }
        }
        // Analytics are sent only when at least one step was picked; an empty map skips both
        // events.
        viewModel.analytics.let { analytics ->
            if (journeySteps.isNotEmpty()) {
                // Steps the user left unpicked; for example, a totalCount of 10 with 3 picked
                // entries gives 7.
                val remainingCount = viewModel.totalCount - journeySteps.size
                var beenThereCount = 0
                var thereNowCount = 0
                for (entry in journeySteps.entries) {
                    if (entry.value == VisitStatus.THERE_NOW) {
                        thereNowCount++
                        continue
                    }
                    beenThereCount++
                }
                // The sum always equals journeySteps.size, since every entry counts toward exactly
                // one of the two counters.
                analytics.sendEvent(
                    AttrOnboardSaveStepsEvent(thereNowCount + beenThereCount)
                )
                // A null locale or userId is sent as an empty string.
                analytics.trackEvent(
                    TappedSavedMapClick(
                        viewModel.locale ?: "",
                        viewModel.userId ?: "",
                        beenThereCount,
                        thereNowCount,
                        remainingCount,
                        totalSteps,
                        "onboarding"
                    )
                )
            }
        }
        viewModel.preferencesManager.let { config ->
            val challengeId = viewModel.challengeId
            config.logger
                .log(config.tag, "set on boarding community id $challengeId")
            // Written before the server save, so it stays stored even if saveJourneySteps throws.
            config.getPreferences("preferences_general_data").edit()
                .putString("user_on_boarding_community_id", challengeId)
                .apply()
        }
        // If this call throws, submit stops here: loading is never turned off and no navigation
        // event is sent.
        viewModel.repository.saveJourneySteps(
            JourneyStepsRequest(viewModel.challengeTitle, allSteps, true, true, viewModel.challengeId)
        )
        viewModel.postState(LoadingState(false))
        delay(20)
        viewModel.postState(IdleState)
        val goal = viewModel.selectedGoal
        // Order of choice: a selected goal wins, then an evaluation survey, and otherwise the
        // onboarding deep link.
        if (goal != null) {
            viewModel.eventFlow.value = GoalsState(goal)
        } else {
            val onBoardingDto = viewModel.onBoardingDto
            val survey = onBoardingDto.evaluationSurvey
            if (survey != null) {
                val webSurvey = survey.webSurvey
                // A WEB survey must carry a webSurvey, or the !! below throws a
                // NullPointerException.
                if (survey.type == SourceType.WEB) {
                    val webSurveyData = WebSurveyDisplayData(
                        webSurvey!!.surveyId,
                        webSurvey.url,
                        true,
                        webSurvey.isDismissible,
                        webSurvey.title,
                        onBoardingDto.deepLink,
                        survey.landeNia,
                        onBoardingDto.typeformScreenData
                    )
                    viewModel.eventFlow.value = WebSurveyState(survey, webSurveyData)
                } else {
                    // Surveys of any other source type go out with the typeform screen data, which
                    // may be null.
                    val typeformScreenData = onBoardingDto.typeformScreenData
                    viewModel.eventFlow.value = SurveyState(survey, typeformScreenData)
                }
            } else {
                viewModel.eventFlow.value = DeepLinkEvent(onBoardingDto.deepLink)
            }
        }
        delay(20)
        // DismissEvent replaces the navigation event as eventFlow's value 20 ms after it was set.
        viewModel.eventFlow.value = DismissEvent
    }
}
