/*
 * Drives the onboarding journey step. requestLifeChallenge fetches one life challenge and the
 * user's goals, prepareChallenge turns the first result into a ChallengeDto for the screen, and
 * postUserJourney saves the chosen steps and picks where to go next. State lives in two
 * MutableStateFlows exposed read-only and written only through the private emit overloads. Fields
 * set during loading (challengeId, roomId, goalsData, category id, name and step count) are reused
 * by the post and its analytics, so requestLifeChallenge is expected to run first.
 * setOnBoardingDto must have stored a value before postUserJourney reaches its survey branch.
 */
package com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.challenge

import androidx.lifecycle.viewModelScope
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.AnalyticsAttributionEventType
import com.bralador.bralador.managers.analytics.base.v2.events.ExperienceScreen
import com.bralador.bralador.managers.server.chat.models.LifeChallengeItem
import com.bralador.bralador.managers.server.user_journey.models.GoalsData
import com.bralador.bralador.managers.server.user_journey.models.JourneyStep
import com.bralador.bralador.managers.server.user_journey.models.JourneyStepsRequest
import parcel2.SourceType
import com.bralador.bralador.repositories.LifeChallengeRepo
import com.bralador.bralador.repositories.UserJourneyRepo
import com.bralador.bralador.ui.aggregated_architecture.onboarding.dto.ChallengeDetails
import com.bralador.bralador.ui.aggregated_architecture.onboarding.dto.ChallengeDto
import com.bralador.bralador.ui.aggregated_architecture.onboarding.dto.ChallengeType
import com.bralador.bralador.ui.aggregated_architecture.onboarding.dto.OnBoardingDto
import com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.challenge.MyJourneyViewModel.JourneyState
import com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.challenge.MyJourneyViewModel.Navigation
import survey.WebSurveyDisplayData
import com.bralador.bralador.viewModels.BaseViewModel
import java.io.IOException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

/**
 * Second argument of the getUserGoals call in requestLifeChallenge.
 */
private const val ON_BOARDING_MAX_GOALS = 3

class MyJourneyViewModelImpl(
    private val userJourneyRepo: UserJourneyRepo,
    private val lifeChallengeRepo: LifeChallengeRepo,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel(), MyJourneyViewModel {

    /**
     * It is lateinit, so reading it before setOnBoardingDto has stored a non-null value throws.
     * Inside postUserJourney's coroutine, that exception reaches the handler and becomes an Error
     * state.
     */
    private lateinit var onBoardingDto: OnBoardingDto// big model to use (in postUserJourney function) to navigate to next step

    private val _journeyState =
        MutableStateFlow<MyJourneyViewModel.JourneyState>(MyJourneyViewModel.JourneyState.Init)
    override val journeyState: StateFlow<MyJourneyViewModel.JourneyState> = _journeyState.asStateFlow()

    private val _navigationFlow =
        MutableStateFlow<MyJourneyViewModel.Navigation>(MyJourneyViewModel.Navigation.Init)
    override val navigationFlow: StateFlow<MyJourneyViewModel.Navigation> = _navigationFlow.asStateFlow()
    /**
     * When this is non-null after loading, postUserJourney navigates to Goals instead of any
     * survey.
     */
    private var goalsData: GoalsData? = null
    private var roomId: String? = null
    private var challengeId: String? = null // Get the current challenge Id
    private var ctgName: String? = null
    private var ctgId: String? = null
    /**
     * Number of steps shown for the first challenge, used to count skipped steps in the recap
     * analytics.
     */
    private var challengesSize: Int = 0

    override fun requestLifeChallenge(challengeId: String, communityId: String) {
        // Any exception from the repositories or from prepareChallenge is turned into an Error
        // state.
        val handler = CoroutineExceptionHandler { _, exception -> emit(JourneyState.Error(exception)) }
        viewModelScope.launch(handler) {
            emit(JourneyState.Loading(true))
            this@MyJourneyViewModelImpl.challengeId = challengeId
            this@MyJourneyViewModelImpl.roomId = communityId
            // Both repository calls finish before any flow is collected, because flowOf only wraps
            // values that are already computed.
            val response = lifeChallengeRepo.getLifeChallenges(listOf(challengeId))
            // Zipping two single-value flows calls the lambda exactly once, and collect runs it.
            // The challengeId field read inside was just assigned from the parameter.
            flowOf(response).zip(
                flowOf(lifeChallengeRepo.getUserGoals(this@MyJourneyViewModelImpl.challengeId!!, ON_BOARDING_MAX_GOALS, true))
            ) { responseChallenges, userGoals ->
                goalsData = userGoals
                // A null challenge list is treated as empty, which leads to an Error state.
                prepareChallenge(responseChallenges.orEmpty())
            }.collect()
        }
    }

    /**
     * Only the first challenge in the response is used: it gets the show-screen analytics event,
     * and its DTO is the one emitted.
     */
    fun prepareChallenge(response: List<LifeChallengeItem>) {
        if (response.isNotEmpty()) {
            analyticsManager.sendAnalyticsEvent(
                ExperienceScreen.ExperienceShowScreen(
                    experienceName = response[0].title,
                    experienceId = response[0].id,
                    context = "onboarding"
                )
            )
        }
        // Steps that have a related goal id are dropped, so a challenge with five steps, two of
        // which have one, ends up with three details entries. A missing category id becomes an
        // empty string.
        val challengeDtoList =
            response.map { item ->
                ChallengeDto(
                    categoryId = item.categoryId ?: "",
                    categoryTitle = item.title,
                    details = item.steps?.filter { !it.hasRelatedGoalId }?.map { step ->
                        ChallengeDetails(
                            stepId = step.id,
                            title = step.title,
                            beenThereCount = step.beenThereCount,
                            followingCount = step.followingCount
                        )
                    }?.toMutableList()
                )
            }
        // Success needs at least one step left after filtering. Otherwise, including for an empty
        // or null step list, an Error with an IOException is emitted. The category id, title and
        // step count are stored for sendRecapAnalyticsEvent.
        if (challengeDtoList.isNotEmpty() && challengeDtoList[0].details != null && challengeDtoList[0].details!!.isNotEmpty()) {
            ctgId = challengeDtoList[0].categoryId
            ctgName = challengeDtoList[0].categoryTitle
            challengesSize = challengeDtoList[0].details!!.size
            emit(JourneyState.Success(challengeDtoList[0]))
        } else emit(JourneyState.Error(IOException("Some thing went wrong")))
    }

    override fun postUserJourney(challenges: Map<ChallengeDetails, ChallengeType>, scrolledTo: Int) {
        val handler = CoroutineExceptionHandler { _, exception -> emit(JourneyState.Error(exception)) }
        viewModelScope.launch(handler) {
            emit(JourneyState.ExperienceLoading(true))
            val journeySteps = ArrayList<JourneyStep>()
            challenges.forEach {
                // THERE_NOW steps are saved with the FOLLOWING status, and every other type is
                // saved as BEEN_THERE.
                if (it.value == ChallengeType.THERE_NOW) {
                    journeySteps.add(JourneyStep(it.key.stepId, JourneyStep.StepStatus.FOLLOWING.type))
                } else journeySteps.add(JourneyStep(it.key.stepId, JourneyStep.StepStatus.BEEN_THERE.type))
            }
            // Runs before the server call, so the recap events are sent even if setUserJourney
            // then throws.
            sendRecapAnalyticsEvent(challenges, scrolledTo)
            // challengeId and roomId come from requestLifeChallenge and are null if it has not
            // run.
            userJourneyRepo.setUserJourney(
                JourneyStepsRequest(
                    lifeChallengeId = challengeId,
                    steps = journeySteps,
                    joinCorrespondingRoom = true,
                    joinMentoredSessionRooms = true,
                    joinRoomId = roomId
                )
            )
            emit(JourneyState.ExperienceLoading(false))
            // The short pause gives collectors a chance to observe ExperienceLoading(false) before
            // the state returns to Init. A StateFlow keeps only its latest value, so an immediate
            // reset could hide it.
            delay(20)
            emit(JourneyState.Init)
            // Destination priority: goals from loading first, then the evaluation survey from
            // onBoardingDto, then the final animation with its deep link when neither exists.
            if (goalsData != null) emit(navigation = Navigation.Goals(goalsData!!))
            else {
                if (onBoardingDto.evaluationSurvey != null) {
                    // A WEB survey goes to WebSurvey with display data built from its webSurvey
                    // block, which must then be non-null, and a missing survey id becomes an empty
                    // string. Any other type goes to Survey.
                    if (onBoardingDto.evaluationSurvey!!.type == SourceType.WEB) {
                        val displayData = WebSurveyDisplayData(
                            surveyId = onBoardingDto.evaluationSurvey!!.webSurvey!!.surveyId ?: "",
                            url = onBoardingDto.evaluationSurvey!!.webSurvey!!.url,
                            isFromOnBoarding = true,
                            isDismissible = onBoardingDto.evaluationSurvey!!.webSurvey!!.isDismissible,
                            title = onBoardingDto.evaluationSurvey!!.webSurvey!!.title,
                            deepLink = onBoardingDto.deepLink,
                            landeNia = onBoardingDto.evaluationSurvey!!.landeNia,
                            typeformScreenData = onBoardingDto.typeformScreenData
                        )
                        emit(
                            navigation = Navigation.WebSurvey(
                                evaluationSurvey = onBoardingDto.evaluationSurvey!!,
                                webSurveyDisplayData = displayData
                            )
                        )
                    } else {
                        emit(
                            navigation = Navigation.Survey(
                                evaluationSurvey = onBoardingDto.evaluationSurvey!!,
                                typeformScreenData = onBoardingDto.typeformScreenData
                            )
                        )
                    }
                } else emit(navigation = Navigation.FinalAnimation(onBoardingDto.deepLink))
            }
            // Resetting navigation to Init lets the screen see the destination once and allows the
            // same destination to be emitted again later, since a StateFlow ignores a value equal
            // to its current one.
            delay(20)
            emit(Navigation.Init)
        }
    }

    override fun sendAnalytics(event: ExperienceScreen) {
        analyticsManager.sendAnalyticsEvent(event)
    }

    /**
     * A null argument is ignored, which keeps any earlier value or leaves the field uninitialized.
     */
    override fun setOnBoardingDto(onBoardingDto: OnBoardingDto?) {
        if (onBoardingDto != null) this.onBoardingDto = onBoardingDto
    }

    private fun sendRecapAnalyticsEvent(chosenChallenges: Map<ChallengeDetails, ChallengeType>, scrolledTo: Int) {
        // No picks means neither the attribution event nor the recap event is sent.
        if (chosenChallenges.isEmpty())
            return
        // Counts the steps the user did not mark: with challengesSize 6 and 4 picks, this is 2.
        val numberOfLeftChallenges = challengesSize - chosenChallenges.size
        var nowCount = 0
        var soFarCount = 0
        // THERE_NOW picks are counted in soFarCount, reported as thereNowCount, and the rest go to
        // nowCount, reported as beenThereCount. For 3 THERE_NOW picks and 1 other, thereNowCount
        // is 3, beenThereCount is 1 and the attribution total is 4.
        chosenChallenges.map {
            if (it.value == ChallengeType.THERE_NOW) soFarCount++
            else nowCount++
        }
        analyticsManager.sendAttributionEvent(AnalyticsAttributionEventType.AttributionEvents.AttrOnBoardSavedMap(nowCount + soFarCount))
        analyticsManager.sendAnalyticsEvent(
            ExperienceScreen.TappedSavedMap(
                experienceName = ctgName ?: "",
                experienceId = ctgId ?: "",
                beenThereCount = nowCount,
                thereNowCount = soFarCount,
                skippedCount = numberOfLeftChallenges,
                lastStepIndex = scrolledTo,
                context = "onboarding"
            )
        )
    }

    /**
     * tryEmit on a MutableStateFlow always succeeds and just replaces the value, so it can be
     * called from non-suspending code such as the exception handlers.
     */
    private fun emit(state: JourneyState) {
        _journeyState.tryEmit(state)
    }

    /**
     * Overload for navigation, chosen by passing a Navigation value, as the named navigation
     * argument does.
     */
    private fun emit(navigation: Navigation) {
        _navigationFlow.tryEmit(navigation)
    }
}
