/*
 * Drives a survey one question at a time. Each answer is recorded by question index, sent through
 * SubmitAnswerJob, and then the index moves on. Screen changes go out as SurveyEffect values on
 * effects, and loading and finish signals go out as SurveyUiEvent values on uiEvents. Both are
 * StateFlows, so a collector sees only the latest value and an equal value is not delivered twice.
 * survey must be set before any method that reads questions runs.
 */
package app.survey

import androidx.lifecycle.viewModelScope
import app.analytics.events.AnswerQuestionOnEvalSurvey
import app.analytics.events.ViewQuestionOnEvalSurvey
import app.analytics.questionTypeName
import app.chat6.ContentSync
import app.chat7.ScopedViewModel
import analytics.AnalyticsManager
import app.deeplink.DeepLinkDestination
import app.deeplink.DeepLinkHandler
import app.deeplink.MainScreen
import app.handlers.AnswerErrorHandler
import parcel2.AnswerType
import parcel2.SurveyStage
import preferences.GeneralPreferences
import app.questionnaire.QuestionnaireRepository
import survey.model.ChosenAnswers
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.network.response.AppQuestionnaireResponse
import com.bralador.bralador.network.response.LandeNia
import com.bralador.bralador.network.response.Question
import com.bralador.bralador.network.response.Survey
import com.bralador.bralador.network.response.TypeformScreenData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.LinkedHashMap

class SurveyViewModel(
    val questionnaireRepository: QuestionnaireRepository,
    val surveyRepository: ContentSync,
    val analyticsManager: AnalyticsManager,
    val deepLinkHandler: DeepLinkHandler,
    val generalPreferences: GeneralPreferences
) : ScopedViewModel() {

    lateinit var survey: Survey
    var landeNia: LandeNia? = null
    var isFromOnBoarding: Boolean = false
    var typeformScreen: TypeformScreenData? = null
    var stepProgress: Int = 0
    private var isSurveyDone: Boolean = false
    /**
     * Zero-based position in survey.questions; advanceQuestion never moves it past the last index.
     */
    private var questionIndex: Int = 0
    private val _effects = MutableStateFlow<SurveyEffect>(SkipViewHolder)
    val effects: StateFlow<SurveyEffect> = _effects.asStateFlow()
    private val _uiEvents = MutableStateFlow<SurveyUiEvent>(IdleUiEvent)
    val uiEvents: StateFlow<SurveyUiEvent> = _uiEvents.asStateFlow()
    val maxQuestions: Int = 100
    /**
     * Keyed by question index, so answering the same question again replaces the earlier entry
     * while keeping its first insertion position.
     */
    val answeredChoices = LinkedHashMap<Int, ChosenAnswers>()

    /**
     * Records a choice answer. On the last question outside onboarding, it waits for refreshData
     * and lets handlePostSurvey choose the next effect. Otherwise it starts the submit in the
     * background and advances at once without waiting. navigateToNextQuestion runs before
     * advanceQuestion so that the answer event names the answered question.
     */
    fun markQuestionAnswered(choice: Int?) {
        val currentQuestion = this.currentQuestion()
        val chosenAnswers = ChosenAnswers(currentQuestion, choice, null, null)
        this.answeredChoices.put(this.questionIndex, chosenAnswers)
        if (!this.isFromOnBoarding && this.isLastQuestion()) {
            markSurveyComplete()
            viewModelScope.launch(AnswerErrorHandler(this, choice)) {
                handlePostSurvey(refreshData(choice = choice) as? AppQuestionnaireResponse)
            }
            return
        }
        navigateToNextQuestion(choice = choice)
        advanceQuestion()
    }

    /**
     * If this is not the last question, it only advances. On the last question, a non-null
     * response shows the post-survey. A null response exits, and so does a response of another
     * type, because callers use a safe cast.
     */
    private fun handlePostSurvey(response: AppQuestionnaireResponse?) {
        if (!this.isLastQuestion()) {
            advanceQuestion()
            return
        }
        if (response != null) {
            emit(ShowPostSurvey(response))
            return
        }
        emit(ExitStep)
        emit(SkipViewHolder)
    }

    private fun handleTypeformResult(destination: DeepLinkDestination) {
        if (isFromOnBoarding) {
            if (typeformScreen?.onboardingPhase == SurveyStage.POST_SURVEY) {
                emit(TypeformStep(typeformScreen!!, isFromOnBoarding))
                return
            }
            emit(AnimationStep(destination, isFromOnBoarding))
            return
        }
        emit(NavigationStep(MainScreen(MainNavActivity.MainTab.HOME), isFromOnBoarding))
    }

    /**
     * Starts a kind 0 submit that nothing waits for; failures go to SubmitAnswerErrorHandler.
     */
    private fun navigateToNextQuestion(choice: Int? = null, answers: List<Any?>? = null, text: String? = null) {
        trackQuestionShown()
        viewModelScope.launch(SubmitAnswerErrorHandler(this, choice, answers, text)) {
            SubmitAnswerJob(this@SurveyViewModel, choice, answers, text, 0).run()
        }
    }

    /**
     * Waits for the kind 1 submit and returns what the job returns, the response's data; callers
     * cast it to AppQuestionnaireResponse.
     */
    suspend fun refreshData(choice: Int? = null, answers: List<Any?>? = null, text: String? = null): Any? {
        return withContext(Dispatchers.IO) {
            SubmitAnswerJob(this@SurveyViewModel, choice, answers, text, 1).run()
        }
    }

    /**
     * Each call launches its own coroutine, and sendCommand below does the same; a value equal to
     * the flow's current one is not delivered again.
     */
    fun emit(effect: SurveyEffect) {
        viewModelScope.launch {
            _effects.emit(effect)
        }
    }

    fun sendCommand(command: SurveyUiEvent) {
        viewModelScope.launch {
            _uiEvents.emit(command)
        }
    }

    /**
     * Fetches this survey's post-survey and passes it to handlePostSurvey; failures go to
     * SurveyErrorHandler.
     */
    fun fetchSurvey() {
        viewModelScope.launch(SurveyErrorHandler(this, 0)) {
            val response = questionnaireRepository.getPostSurvey(survey.id)
            handlePostSurvey(response)
        }
    }

    /**
     * Throws if survey is not yet set or if questionIndex is outside the question list.
     */
    fun currentQuestion(): Question {
        val questions = survey.questions
        return questions[questionIndex]
    }

    /**
     * The when has no else, so it must cover every AnswerType case.
     */
    fun resolveStep(): SurveyEffect {
        return when (currentQuestion().type) {
            AnswerType.NUMERIC_AND_TEXT_OPTIONS -> NumericOptionsStep
            AnswerType.FREE_TEXT -> FreeInputStep
            AnswerType.TEXT_OPTIONS_ONLY -> SelectionStep
        }
    }

    fun currentQuestionTitle(): String {
        return currentQuestion().questionText
    }

    /**
     * On the last question, a survey with a completedMessage exits right away; otherwise the
     * post-survey is fetched. In any other case the index moves forward by one, and the new step
     * is emitted followed by SkipViewHolder, which resets effects so the same step can be sent
     * again later. A view event is then logged. For example, with 3 questions at index 1, the
     * index becomes 2 and the event carries "2".
     */
    fun advanceQuestion() {
        if (isLastQuestion()) {
            if (survey.completedMessage != null) {
                emit(ExitStep)
                emit(SkipViewHolder)
                return
            }
            fetchSurvey()
            return
        }
        if (questionIndex < survey.questions.size - 1) {
            questionIndex++
        }
        emit(resolveStep())
        emit(SkipViewHolder)
        val surveyId = survey.id
        val isFromOnboard = isFromOnBoarding
        val questionId = currentQuestion().id
        val index = questionIndex.toString()
        val typeName = questionTypeName(currentQuestion().type)
        analyticsManager.logEvent(
            ViewQuestionOnEvalSurvey(surveyId, questionId, index, typeName, isFromOnboard)
        )
    }

    /**
     * With an empty question list this compares against -1 and so is false.
     */
    fun isLastQuestion(): Boolean {
        return questionIndex == survey.questions.size - 1
    }

    fun isCurrentRequired(): Boolean {
        return !currentQuestion().isOptional
    }

    /**
     * Follows the same flow as markQuestionAnswered but records free text instead of a choice.
     */
    fun submitAnswer(text: String?) {
        val currentQuestion = this.currentQuestion()
        val chosenAnswers = ChosenAnswers(currentQuestion, null, null, text)
        this.answeredChoices.put(this.questionIndex, chosenAnswers)
        if (!this.isFromOnBoarding && this.isLastQuestion()) {
            markSurveyComplete()
            viewModelScope.launch(AnswerErrorHandler(this, text)) {
                handlePostSurvey(refreshData(text = text) as? AppQuestionnaireResponse)
            }
            return
        }
        navigateToNextQuestion(text = text)
        advanceQuestion()
    }

    /**
     * Sends the finished event and then IdleUiEvent, so uiEvents goes back to idle.
     */
    fun markSurveyComplete() {
        isSurveyDone = true
        sendCommand(SurveyFinishedEvent())
        sendCommand(IdleUiEvent)
    }

    /**
     * Logs the answer event for the question at the current index; callers call it before
     * advancing, so the event names the answered question.
     */
    fun trackQuestionShown() {
        val surveyId = survey.id
        val isFromOnboard = isFromOnBoarding
        val questionId = currentQuestion().id
        val index = questionIndex.toString()
        val typeName = questionTypeName(currentQuestion().type)
        analyticsManager.logEvent(
            AnswerQuestionOnEvalSurvey(surveyId, questionId, index, typeName, isFromOnboard)
        )
    }
}
