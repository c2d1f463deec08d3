/*
 * Declares the contract that survey question screens share: two StateFlows publish loading state
 * and navigation targets, query methods expose the current step's question, answers, progress and
 * numeric range, and command methods move between steps or store answers. initSurveyFlow receives
 * the survey, the nullable landeNia, an optional typeform screen and the onboarding flag. The
 * nested sealed classes are the values the two flows carry.
 */
package com.bralador.bralador.ui.aggregated_architecture.survey.questions

import com.bralador.bralador.network.response.AppQuestionnaireResponse
import com.bralador.bralador.network.response.LandeNia
import com.bralador.bralador.network.response.Question
import com.bralador.bralador.network.response.Survey
import com.bralador.bralador.network.response.TypeformScreenData
import com.bralador.bralador.ui.aggregated_architecture.survey.dto.ChosenAnswers
import com.bralador.bralador.ui.aggregated_architecture.survey.dto.SurveyUiDto
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import kotlinx.coroutines.flow.StateFlow

interface SurveySharedViewModel {
    /**
     * Loading and BlockedLoading each carry an isLoading flag, so collectors must read that flag
     * and not just match the subtype.
     */
    val surveyDataFlow: StateFlow<SurveyDataFlow>
    val surveyNavigationFlow: StateFlow<SurveyNavigation>
    fun getCurrentStepQuestions(): Question
    fun getCurrentStepQuestion(): String
    fun getTitle(): String
    fun getProgressState(): Int
    fun getAnswersOfCurrentStep(): SurveyUiDto
    fun getChosenAnswer(): ChosenAnswers?
    val survey: Survey
    val landeNia: LandeNia?
    fun getValidRange(): Pair<Int, Int>
    fun startSurvey()
    fun nextSurveyStep()
    fun priorSurveyStep()
    fun goToTheNextStep()
    fun exit()
    fun closeSurvey()
    /**
     * The three savers match the answer kinds: a nullable Int, a list of option id strings, and a
     * nullable String, so callers may pass null for the numeric and text answers.
     */
    fun onNumericQuestionSaved(numericAnswer: Int?)
    fun onSelectionOptionSaved(selectedAnswerIds: List<String>)
    fun onFreeTextQuestionSaved(textAnswer: String?)
    fun isOnBoardingFlow(): Boolean
    val isDismissible: Boolean
    fun isOptionalQuestion(): Boolean
    fun isLastStep(): Boolean
    fun isFirstStep(): Boolean
    val isNavigationBlocked: Boolean
    fun isValidNumericInput(number: Int): Boolean
    /**
     * typeformScreenData may be null, while survey and landeNia must always be passed.
     */
    fun initSurveyFlow(
        startFromOnBoarding: Boolean,
        typeformScreenData: TypeformScreenData?,
        survey: Survey,
        landeNia: LandeNia?,
    )


    sealed class SurveyDataFlow {
        object Init : SurveyDataFlow()
        data class Loading(val isLoading: Boolean) : SurveyDataFlow()
        data class BlockedLoading(val isLoading: Boolean) : SurveyDataFlow()
    }

    /**
     * Exit and AnimationStep carry the same fields, a deep link and the onboarding flag.
     * TypeformStep adds an isDismissible value beside the interface property of that name.
     */
    sealed class SurveyNavigation {
        object Initialized : SurveyNavigation()
        data class Exit(
            val deepLink: DeepLinkUtils.DeepLink,
            val isFromOnBoarding: Boolean,
        ) : SurveyNavigation()

        data class AnimationStep(
            val deepLink: DeepLinkUtils.DeepLink,
            val isFromOnBoarding: Boolean,
        ) : SurveyNavigation()

        data class ShowPostSurvey(val postSurveyData: AppQuestionnaireResponse) : SurveyNavigation()
        /**
         * This Init is a different object from Initialized here and from SurveyDataFlow.Init, so
         * code outside this interface must qualify it by its enclosing class.
         */
        object Init : SurveyNavigation()
        object NumericAndTextOption : SurveyNavigation()
        object FreeText : SurveyNavigation()
        object TextOptions : SurveyNavigation()
        object SurveyFinalStep : SurveyNavigation()
        data class TypeformStep(
            val typeformScreen: TypeformScreenData,
            val isFromOnBoarding: Boolean,
            val isDismissible: Boolean,
        ) : SurveyNavigation()
    }
}
