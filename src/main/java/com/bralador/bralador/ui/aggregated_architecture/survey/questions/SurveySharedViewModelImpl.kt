/*
 * Runs a multi-question survey one question at a time, keeping the current index, the answers
 * given, and whether the survey was opened during onboarding or on its own. The screen first calls
 * initSurveyFlow to store the survey and context, then startSurvey, and then reports each answer
 * through the on*Saved methods. Those methods record the answer, post it through HumanaRepo, and
 * move forward, which pushes the next destination into surveyNavigationFlow. Loading and blocking
 * states go out separately on surveyDataFlow. Leaving the survey resolves a deep link from
 * ConfigRepo, and the destination depends on the onboarding phase.
 */
package com.bralador.bralador.ui.aggregated_architecture.survey.questions

import androidx.lifecycle.viewModelScope
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.EventTypeEvaluationSurvey
import com.bralador.bralador.network.response.AppQuestionnaireResponse
import com.bralador.bralador.network.response.OnboardingPhase
import com.bralador.bralador.network.response.LandeNia
import com.bralador.bralador.network.response.Question
import com.bralador.bralador.network.response.Survey
import parcel2.QuestionType as SurveyQuestionsType
import com.bralador.bralador.network.response.TypeformScreenData
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.repositories.HumanaRepo
import com.bralador.bralador.ui.aggregated_architecture.survey.dto.ChosenAnswers
import com.bralador.bralador.ui.aggregated_architecture.survey.questions.SurveySharedViewModel.SurveyDataFlow
import com.bralador.bralador.ui.aggregated_architecture.survey.questions.SurveySharedViewModel.SurveyNavigation
import com.bralador.bralador.ui.aggregated_architecture.survey.dto.SurveyAnswerDto
import com.bralador.bralador.ui.aggregated_architecture.survey.dto.SurveyUiDto
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import com.bralador.bralador.utils.logTag
import com.bralador.bralador.viewModels.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.math.round

/**
 * Every method that reads survey throws UninitializedPropertyAccessException if initSurveyFlow has
 * not run first; only startSurvey checks for this.
 */
class SurveySharedViewModelImpl(
    private val configRepo:ConfigRepo,
    private val logger: Logger,
    private val humanaRepo: HumanaRepo,
    private var analyticsManager: AnalyticsManager,
    private val deepLinkUtils: DeepLinkUtils
) : BaseViewModel(), SurveySharedViewModel {

    /**
     * This only matters in onboarding: when its onboardingPhase is POST_SURVEY, leaving the survey
     * shows a Typeform step instead of the animation.
     */
    private var typeformScreenData: TypeformScreenData? = null

    /**
     * Zero-based index into survey.questions. It also keys chosenAnswers and is sent as
     * questionIndex in analytics.
     */
    private var curStep: Int = 0

    private var isStartFromOnBoarding = false

    private val _surveyNavigationFlow: MutableStateFlow<SurveyNavigation> =
        MutableStateFlow(SurveyNavigation.Init)
    override val surveyNavigationFlow: StateFlow<SurveyNavigation> =
        _surveyNavigationFlow.asStateFlow()

    /**
     * Each emit launches its own coroutine. A destination is followed by an emit of Init so the
     * flow returns to its idle value. StateFlow drops a value equal to the current one, so without
     * the reset an equal destination emitted later would not count as a change.
     */
    private fun emit(navigation: SurveyNavigation) {
        viewModelScope.launch {
            _surveyNavigationFlow.emit(navigation)
        }
    }

    private val _surveyDataFlow: MutableStateFlow<SurveyDataFlow> =
        MutableStateFlow(SurveyDataFlow.Init)
    override val surveyDataFlow: StateFlow<SurveyDataFlow> =
        _surveyDataFlow.asStateFlow()

    /**
     * tryEmit on a MutableStateFlow always succeeds, because it just replaces the current value.
     */
    private fun emitData(state: SurveyDataFlow) {
        viewModelScope.launch {
            _surveyDataFlow.tryEmit(state)
        }
    }

    /**
     * Set only by initProgressBar; getProgressState works from curStep instead.
     */
    private var progressBarStep: Int = 0
    private val progressBarMax: Int = 100

    override lateinit var survey: Survey
        private set

    override var landeNia: LandeNia? = null
        private set

    /**
     * Keyed by step index, so answering a question again after going back overwrites the earlier
     * entry instead of adding one.
     */
    private val chosenAnswers: MutableMap<Int, ChosenAnswers> = mutableMapOf()

    /**
     * Set to true just before the last answer is posted and awaited. Nothing in this class sets it
     * back to false.
     */
    override var isNavigationBlocked: Boolean = false
        private set

    /**
     * Must run before startSurvey. The repo is told the survey was shown only when it was not
     * opened from onboarding, but the view analytics event is sent in both cases.
     */
    override fun initSurveyFlow(
        startFromOnBoarding: Boolean,
        typeformScreenData: TypeformScreenData?,
        survey: Survey,
        landeNia: LandeNia?,
    ) {
        this.isStartFromOnBoarding = startFromOnBoarding
        this.typeformScreenData = typeformScreenData
        this.survey = survey
        this.landeNia = landeNia

        if (!startFromOnBoarding) {
            humanaRepo.onSurveyShown()
        }

        analyticsManager.sendAnalyticsEvent(
            EventTypeEvaluationSurvey.ViewEvalSurvey(
                surveyId = survey.id,
                isFromOnBoard = startFromOnBoarding
            )
        )
    }

    /**
     * If no survey was stored, the user is sent out through exit instead of seeing the first
     * question.
     */
    override fun startSurvey() {
        if (::survey.isInitialized) {
            initProgressBar(survey.questions.size)
            emit(getCurrentStep())
            emit(SurveyNavigation.Init)
        } else {
            exit()
        }
    }

    /**
     * Stops at the last index, so calling it on the final question leaves curStep unchanged.
     */
    override fun nextSurveyStep() {
        if (curStep < survey.questions.lastIndex) {
            curStep++
        }
    }

    /**
     * The back event is sent after the decrement, so it reports the question the user returns to.
     * Nothing is sent when already at index 0.
     */
    override fun priorSurveyStep() {
        if (curStep > 0) {
            curStep--

            sendBackAnalyticsEvent()
        }
    }

    override fun getCurrentStepQuestions(): Question {
        return survey.questions[curStep]
    }

    override fun isFirstStep(): Boolean {
        return curStep == 0
    }

    /**
     * A question with null answers gives an empty option list instead of failing.
     */
    override fun getAnswersOfCurrentStep(): SurveyUiDto {
        val answers: List<SurveyAnswerDto> =
            survey.questions[curStep].answers?.map { SurveyAnswerDto(it.displayText, it.id ) }
                ?: arrayListOf()
        val multiSelect = survey.questions[curStep].isMultiSelect

        return SurveyUiDto(multiSelect, answers.toMutableList())
    }

    override val isDismissible: Boolean
        get() = survey.isDismissible

    override fun getTitle(): String {
        return survey.title
    }

    override fun getCurrentStepQuestion(): String {
        return survey.questions[curStep].questionText
    }

    /**
     * Chooses the screen for the current question type. The when lists all three types, so a new
     * type would have to be added here.
     */
    private fun getCurrentStep(): SurveyNavigation {
        return when (survey.questions[curStep].type) {
            SurveyQuestionsType.NUMERIC_AND_TEXT_OPTIONS -> SurveyNavigation.NumericAndTextOption
            SurveyQuestionsType.FREE_TEXT -> SurveyNavigation.FreeText
            SurveyQuestionsType.TEXT_OPTIONS_ONLY -> SurveyNavigation.TextOptions
        }
    }

    /**
     * On the last question, a non-null completedMessage shows the final screen, and otherwise the
     * survey exits. Before that point, the index moves first, so both the new screen and the
     * view-question event refer to the next question.
     */
    override fun goToTheNextStep() {
        if (isLastStep()) {
            if (survey.completedMessage != null) {
                emit(SurveyNavigation.SurveyFinalStep)
                emit(SurveyNavigation.Init)
            } else {
                exit()
            }
        } else {
            nextSurveyStep()
            emit(getCurrentStep())
            emit(SurveyNavigation.Init)
            sendQuestionShownAnalyticEvent()
        }
    }

    /**
     * For example, with 4 questions and curStep 1, this gives round(100 * 2 / 4) = 50.
     * coerceAtLeast(1) keeps an empty question list from dividing by zero.
     */
    override fun getProgressState(): Int {
        // Progress is the rounded share of progressBarMax for the 1-based question number, so the
        // last question always shows progressBarMax.
        return round(progressBarMax.toDouble() * (curStep + 1) / survey.questions.size.coerceAtLeast(1)).toInt()
    }

    override fun getChosenAnswer(): ChosenAnswers? {
        return chosenAnswers[curStep]
    }

    override fun isLastStep(): Boolean {
        return curStep == survey.questions.lastIndex
    }

    override fun isOnBoardingFlow(): Boolean {
        return isStartFromOnBoarding
    }

    override fun isOptionalQuestion(): Boolean {
        return getCurQuestion().isOptional
    }

    /**
     * With 3 questions the step is round(100 / 3) = 33. A count of zero leaves the previous value
     * in place.
     */
    private fun initProgressBar(maxQuestions: Int) {
        if (maxQuestions > 0) {
            progressBarStep = round(progressBarMax.toDouble() / maxQuestions.toDouble()).toInt()
        }
    }

    /**
     * The last answer is awaited only outside onboarding, because the server's reply can then open
     * a post-survey screen. In onboarding the last answer is posted without waiting, like the
     * others.
     */
    private fun shouldWaitForAnswerForLastQuestion(): Boolean {
        return !isStartFromOnBoarding && isLastStep()
    }

    private fun getCurQuestion(): Question {
        return survey.questions[curStep]
    }

    /**
     * BlockedLoading(true) is followed by Init so the data flow returns to idle and a later equal
     * state still counts as a change.
     */
    private fun navigationBlock() {
        isNavigationBlocked = true

        emitData(SurveyDataFlow.BlockedLoading(true))
        emitData(SurveyDataFlow.Init)
    }

    /**
     * Both bounds are inclusive. The check is false for any non-numeric question or when no range
     * is given.
     */
    override fun isValidNumericInput(number: Int): Boolean {
        val range = getCurQuestion().numericRange
        return getCurQuestion().type == SurveyQuestionsType.NUMERIC_AND_TEXT_OPTIONS && range != null && number <= range.max && range.min <= number
    }

    /**
     * When the question has no numeric range, the result is (0, 0).
     */
    override fun getValidRange(): Pair<Int, Int> {
        val range = getCurQuestion().numericRange
        return if (range != null) {
            Pair(range.min, range.max)
        } else {
            Pair(0, 0)
        }
    }

    /**
     * The close event is sent before exit, so it records the question the user was on.
     */
    override fun closeSurvey() {
        sendCloseAnalyticsEvent()

        exit()
    }

    /**
     * If anything in the coroutine throws, the handler logs it and still leaves the survey, using
     * the home tab as the target.
     */
    override fun exit() {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            logger.e(
                logTag,
                "exit: Failed to get deep link: $throwable"
            )
            navigateToLastStep(DeepLinkUtils.DeepLink.MainScreen(MainNavActivity.MainTab.HOME))
        }) {
            val deepLinkMainScreen = getDeepLink()

            navigateToLastStep(deepLinkMainScreen)
        }
    }

    /**
     * Outside onboarding the user always goes to the home tab, and the deep-link argument is not
     * used. The equality check passes only when typeformScreenData is non-null, which is what the
     * !! below relies on.
     */
    private fun navigateToLastStep(animateStepDeepLink: DeepLinkUtils.DeepLink) {
        if (isStartFromOnBoarding) {
            if (typeformScreenData?.onboardingPhase == OnboardingPhase.POST_SURVEY) {
                emit(
                    SurveyNavigation.TypeformStep(
                        typeformScreen = typeformScreenData!!,
                        isFromOnBoarding = isStartFromOnBoarding,
                        isDismissible = false
                    )
                )
            } else {
                emit(
                    SurveyNavigation.AnimationStep(
                        deepLink = animateStepDeepLink,
                        isStartFromOnBoarding
                    )
                )
            }
        } else {
            emit(
                SurveyNavigation.Exit(
                    deepLink = DeepLinkUtils.DeepLink.MainScreen(
                        MainNavActivity.MainTab.HOME
                    ),
                    isFromOnBoarding = isStartFromOnBoarding
                )
            )
        }
    }

    /**
     * The home tab is the result whenever the onboarding data has no landing screen, when
     * deepLinkUtils cannot turn that screen into a link, or when anything throws.
     */
    private suspend fun getDeepLink(): DeepLinkUtils.DeepLink {
        try {
            val onBoardingData = configRepo.getOnBoardingData()

            val deeplinkMainScreen = if (onBoardingData.landingScreen == null) {
                DeepLinkUtils.DeepLink.MainScreen(MainNavActivity.MainTab.HOME)
            } else {
                deepLinkUtils.from(onBoardingData.landingScreen)
                    ?: DeepLinkUtils.DeepLink.MainScreen(MainNavActivity.MainTab.HOME)
            }
            return deeplinkMainScreen
        } catch (e:Exception){
            // fall back to the home screen below
        }

        return DeepLinkUtils.DeepLink.MainScreen(MainNavActivity.MainTab.HOME)
    }

    //region Save answers

    override fun onSelectionOptionSaved(selectedAnswerIds: List<String>) {
        // The answer is stored before posting so that getChosenAnswer can show it again if the
        // user comes back to this step.
        chosenAnswers[curStep] = ChosenAnswers(
            question = getCurQuestion(),
            chosenOptions = selectedAnswerIds
        )

        // When this is true, navigation is blocked and the post is awaited. The server's response
        // then decides between the post-survey screen and the final screen, and a failure leads to
        // exit. Otherwise the post runs in the background and the survey moves on at once.
        if (shouldWaitForAnswerForLastQuestion()) {
            navigationBlock()
            viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
                logger.e(
                    logTag,
                    "onSelectionOptionSaved: Failed to post survey answer: $throwable"
                )
                exit()
            }) {
                advanceNextQuestion(
                    postSurveyLastAnswerSync(
                        selectedAnswerIds = selectedAnswerIds.ifEmpty {
                            null
                        }
                    )
                )
            }
        } else {
            postSurveyAnswer(
                selectedAnswerIds = selectedAnswerIds.ifEmpty {
                    null
                }
            )
            goToTheNextStep()
        }
    }

    override fun onFreeTextQuestionSaved(textAnswer: String?) {
        // Same flow as onSelectionOptionSaved, with a free-text answer. A null text is stored and
        // posted as is.
        chosenAnswers[curStep] = ChosenAnswers(
            question = getCurQuestion(),
            chosenFreeText = textAnswer
        )

        if (shouldWaitForAnswerForLastQuestion()) {
            navigationBlock()
            viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
                logger.e(
                    logTag,
                    "onFreeTextQuestionSaved: Failed to post survey answer, $textAnswer: $throwable"
                )
                exit()
            }) {
                advanceNextQuestion(
                    postSurveyLastAnswerSync(
                        freeTextAnswer = textAnswer
                    )
                )
            }
        } else {
            postSurveyAnswer(freeTextAnswer = textAnswer)
            goToTheNextStep()
        }
    }

    override fun onNumericQuestionSaved(numericAnswer: Int?) {
        // Same flow as onSelectionOptionSaved, with a numeric answer. A null number is stored and
        // posted as is.
        chosenAnswers[curStep] = ChosenAnswers(
            question = getCurQuestion(),
            chosenNumber = numericAnswer
        )

        if (shouldWaitForAnswerForLastQuestion()) {
            navigationBlock()
            viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
                logger.e(
                    logTag,
                    "onNumericQuestionSaved: Failed to post survey answer, $numericAnswer: $throwable"
                )
                exit()
            }) {
                advanceNextQuestion(
                    postSurveyLastAnswerSync(
                        numericAnswer = numericAnswer
                    )
                )
            }
        } else {
            postSurveyAnswer(
                numericAnswer = numericAnswer
            )
            goToTheNextStep()
        }
    }

    private suspend fun postSurveyLastAnswerSync(
        numericAnswer: Int? = null,
        selectedAnswerIds: List<String>? = null,
        freeTextAnswer: String? = null,
    ): AppQuestionnaireResponse? {
        // Loading(true) and Loading(false) bracket the network call on the IO dispatcher. The
        // result is the data of the repo's response, which may be null.
        return withContext(Dispatchers.IO) {
            emitData(SurveyDataFlow.Loading(true))
            sendAnswerAnalytics()

            val postSurveyResult = humanaRepo.postSurveyAnswer(
                questionId = getCurQuestion().id,
                numericAnswer = numericAnswer,
                selectedAnswerIds = selectedAnswerIds,
                freeTextAnswer = freeTextAnswer
            )

            val response = postSurveyResult.data

            emitData(SurveyDataFlow.Loading(false))
            return@withContext response
        }
    }

    /**
     * The answer event is sent synchronously, before the coroutine is launched. A failed post is
     * only logged and does not stop the survey from moving on.
     */
    private fun postSurveyAnswer(
        numericAnswer: Int? = null,
        selectedAnswerIds: List<String>? = null,
        freeTextAnswer: String? = null,
    ) {
        sendAnswerAnalytics()
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            logger.e(
                logTag,
                "Failed to post survey answer, $numericAnswer, $selectedAnswerIds, $freeTextAnswer : $throwable"
            )
        }) {
            humanaRepo.postSurveyAnswer(
                questionId = getCurQuestion().id,
                numericAnswer = numericAnswer,
                selectedAnswerIds = selectedAnswerIds,
                freeTextAnswer = freeTextAnswer
            )
        }
    }

    /**
     * A non-null server response on the last question opens the post-survey screen with that
     * response. A null response shows the final screen, followed by Init.
     */
    private fun advanceNextQuestion(answerResponse: AppQuestionnaireResponse?) {
        if (!isLastStep()) {
            goToTheNextStep()
        } else if (answerResponse != null) {
            emit(SurveyNavigation.ShowPostSurvey(answerResponse))
        } else {
            emit(SurveyNavigation.SurveyFinalStep)
            emit(SurveyNavigation.Init)
        }
    }

    /**
     * questionIndex is the zero-based curStep as a string, and questionType is mapped from the
     * question type by EventTypeEvaluationSurvey.
     */
    private fun sendAnswerAnalytics() {
        analyticsManager.sendAnalyticsEvent(
            EventTypeEvaluationSurvey.AnswerQuestionOnEvalSurvey(
                surveyId = survey.id,
                isFromOnBoard = isStartFromOnBoarding,
                questionId = getCurQuestion().id,
                questionIndex = curStep.toString(),
                questionType = EventTypeEvaluationSurvey.getAnalyticsType(getCurQuestion().type)
            )
        )
    }

    //endregion.

    private fun sendCloseAnalyticsEvent() {
        // This uses the same fields as the answer event, filled from the question at curStep when
        // the user closes the survey.
        analyticsManager.sendAnalyticsEvent(
            EventTypeEvaluationSurvey.TapCloseOnEvalSurvey(
                surveyId = survey.id,
                isFromOnBoard = isStartFromOnBoarding,
                questionId = getCurQuestion().id,
                questionIndex = curStep.toString(),
                questionAnalyticsType = EventTypeEvaluationSurvey.getAnalyticsType(getCurQuestion().type)
            )
        )
    }

    private fun sendBackAnalyticsEvent() {
        analyticsManager.sendAnalyticsEvent(
            EventTypeEvaluationSurvey.TapBackOnEvalSurvey(
                surveyId = survey.id,
                isFromOnBoard = isStartFromOnBoarding,
                questionId = getCurQuestion().id,
                questionIndex = curStep.toString(),
                questionAnalyticsType = EventTypeEvaluationSurvey.getAnalyticsType(getCurQuestion().type)
            )
        )
    }

    /**
     * This is called only after nextSurveyStep, so it describes the question the user has just
     * moved to.
     */
    private fun sendQuestionShownAnalyticEvent() {
        analyticsManager.sendAnalyticsEvent(
            EventTypeEvaluationSurvey.ViewQuestionOnEvalSurvey(
                surveyId = survey.id,
                isFromOnBoard = isStartFromOnBoarding,
                questionId = getCurQuestion().id,
                questionIndex = curStep.toString(),
                questionType = EventTypeEvaluationSurvey.getAnalyticsType(getCurQuestion().type)
            )
        )
    }
}
