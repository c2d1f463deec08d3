/*
 * Turns one questionnaire response into screen data, tracks which options the user checks, posts
 * the chosen option ids through the repository and picks where to navigate from the reply. The
 * init coroutine fills uiData and listData and sets questionId before it reports the view, so
 * questionId is set before any answer can use it. Taps go through onCheckedItemsCountUpdate:
 * multi-select toggles an item and updates the button, while single-select sends on the first tap.
 * sendResult keeps the repository reply in successData, and onSuccessDoneClick later reads its
 * deep link from it.
 */
package com.bralador.bralador.ui.aggregated_architecture.questionnaire

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.EventTypeAppQuestionnaire
import com.bralador.bralador.network.response.AppQuestionnaireAnswerResponse
import com.bralador.bralador.network.response.AppQuestionnaireResponse
import com.bralador.bralador.network.response.QuestionnaireAnswerType
import com.bralador.bralador.repositories.AppQuestionnaireRepo
import com.bralador.bralador.ui.aggregated_architecture.questionnaire.AppQuestionnaireViewModel.*
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import com.bralador.bralador.viewModels.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class AppQuestionnaireViewModelImpl(
    private val appQuestionnaireRepo: AppQuestionnaireRepo,
    private var analyticsManager: AnalyticsManager,
    private var deepLinkUtils: DeepLinkUtils,
    private val logger: Logger,
    private val questionnaireResponse: AppQuestionnaireResponse
) : BaseViewModel(), AppQuestionnaireViewModel {

    private val logTag = "AppQuestionnaireViewModelImpl"

    /**
     * Set only in createViewsData; reading it before that throws, which is why the init coroutine
     * builds the view data first.
     */
    private lateinit var questionId: String
    /**
     * Reply to the last answer post; it stays null until sendResult gets a reply, and
     * onSuccessDoneClick reads it.
     */
    private var successData: AppQuestionnaireAnswerResponse? = null

    override val listData = MutableLiveData<List<QuestionnaireOptionsUiData>>()
    override val uiData = MutableLiveData<QuestionnaireUiData>()

    /**
     * Starts Disabled; in multi-select it is Enabled only while at least one option is checked.
     */
    override val btnState = MutableLiveData<BtnState>().apply { value = BtnState.Disabled }
    override val showLoader = MutableLiveData(false)
    override val error = SingleLiveEvent<GeneralError?>()
    override val localNavigation = MutableLiveData<NavigationTarget>()

    /**
     * Decides whether a tap only toggles and waits for Done, or sends that single choice at once.
     */
    private var multipleSelection: Boolean = questionnaireResponse.allowsMultipleSelection

    init {
        // Only logs, so a failed view report or analytics call leaves the already built screen
        // data in place.
        val errorHandler = CoroutineExceptionHandler { _, exception ->
            logger.e(logTag, "Error send Questionnaire Viewed", exception)
        }

        viewModelScope.launch(errorHandler) {
            createViewsData()
            appQuestionnaireRepo.onQuestionnaireViewed(questionId)
            analyticsManager.sendAnalyticsEvent(
                EventTypeAppQuestionnaire.ViewQuestionnaire(
                    id = questionnaireResponse.id,
                    context = questionnaireResponse.analyticsContext,
                    isMultiSelect = questionnaireResponse.allowsMultipleSelection,
                    isDismissible = questionnaireResponse.isDismissible
                )
            )
        }
    }

    private fun createViewsData() {
        // The action button only shows for multi-select, because single-select sends on the first
        // tap and needs no Done button.
        uiData.value = QuestionnaireUiData(
            title = questionnaireResponse.title,
            message = questionnaireResponse.body,
            imageData = questionnaireResponse.imageData,
            showActionButton = questionnaireResponse.allowsMultipleSelection,
            isDismissible = questionnaireResponse.isDismissible,
        )
        // Each option keeps its response id, which sendResult later matches back against
        // questionnaireResponse.options.
        val list = questionnaireResponse.options.map {
            QuestionnaireOptionsUiData(
                id = it.id,
                name = it.title
            )
        }.toMutableList()
        questionId = questionnaireResponse.id

        listData.value = list
    }

    override fun onDoneClick() {
        sendResult()
    }

    private fun sendResult() {
        // Any exception in the send coroutine lands here, including a failed post or a DIALOG
        // reply without a dialog. Either case re-enables the button and finishes with no data.
        val errorHandler = CoroutineExceptionHandler { _, exception ->
            logger.e(
                logTag,
                "Error post Questionnaire answers, or getting Null (no dialog to show) in response",
                exception
            )
            btnState.postValue(BtnState.Enabled)
            localNavigation.postValue(NavigationTarget.FinishNoData)
        }
        viewModelScope.launch(errorHandler) {
            btnState.postValue(BtnState.Loading)
            // If listData was never filled, this clears the loader, re-enables the button and
            // sends nothing.
            val answers = listData.value
                ?: run {
                    showLoader.postValue(false)
                    btnState.postValue(BtnState.Enabled)
                    return@launch
                }
            // Ids of the checked options that exist in the questionnaire
            val chosen = answers.asSequence()
                .filter { it.checked }
                .mapNotNull { option -> questionnaireResponse.options.find { it.id == option.id } }
                .map { it.id }
                .toList().let { list ->
                    questionId.let { qid ->
                        successData = appQuestionnaireRepo.postQuestionnaireAnswer(
                            questionId = qid,
                            selectedAnswerId = list.toList(),
                        )
                    }
                    // The post runs inside this let, before the analytics event, and the same ids
                    // come back as chosen. For example, with options A, B and C and only B and C
                    // checked, it posts [B, C] and chosen is [B, C].
                    list
                }

            analyticsManager.sendAnalyticsEvent(
                EventTypeAppQuestionnaire.TapDoneQuestionnaire(
                    answerIds = chosen.toList(),
                    id = questionnaireResponse.id,
                    context = questionnaireResponse.analyticsContext,
                    isMultiSelect = questionnaireResponse.allowsMultipleSelection,
                    isDismissible = questionnaireResponse.isDismissible
                )
            )
            // A null reply goes to FinishNoData. DIALOG needs a non-null dialog. DIRECT passes the
            // converted deep link, or null when the reply has none.
            localNavigation.value = when (successData?.type) {
                null -> NavigationTarget.FinishNoData
                QuestionnaireAnswerType.DIALOG -> {
                    NavigationTarget.FinishWithDialog(successData!!.dialog!!)
                }
                QuestionnaireAnswerType.DIRECT -> {
                    NavigationTarget.FinishWithDirectLink(
                        successData?.deepLink?.let { deepLinkUtils.from(it) }
                    )
                }
            }

            showLoader.postValue(false)
            btnState.postValue(BtnState.Enabled)
        }
    }

    /**
     * Uses the reply from the last sendResult; the deep link comes from the dialog's action and is
     * null if there was no reply or no action link.
     */
    override fun onSuccessDoneClick() {
        analyticsManager.sendAnalyticsEvent(
            EventTypeAppQuestionnaire.DismissOrCloseQuestionnaire(
                id = questionnaireResponse.id,
                context = questionnaireResponse.analyticsContext,
                isMultiSelect = questionnaireResponse.allowsMultipleSelection,
                isDismissible = questionnaireResponse.isDismissible
            )
        )

        localNavigation.value =
            NavigationTarget.SuccessDone(
                successData?.dialog?.action?.deepLink?.let { deepLinkUtils.from(it) }
            )
    }

    /**
     * Sends the same dismiss event as onSuccessDoneClick but sets no navigation.
     */
    override fun sendCloseAnalyticEvent() {
        analyticsManager.sendAnalyticsEvent(
            EventTypeAppQuestionnaire.DismissOrCloseQuestionnaire(
                id = questionnaireResponse.id,
                context = questionnaireResponse.analyticsContext,
                isMultiSelect = questionnaireResponse.allowsMultipleSelection,
                isDismissible = questionnaireResponse.isDismissible
            )
        )
    }

    /**
     * position indexes listData. In single-select it acts only while nothing is checked, and the
     * item stays checked after sending, so later taps are ignored. For example, tapping index 1
     * checks it, shows the loader and posts that option's id.
     */
    override fun onCheckedItemsCountUpdate(position: Int) {
        if (multipleSelection) {
            changeCheckedItemState(position)
            changeActionButtonState()
        } else {
            if (listData.value?.find { it.checked } == null) {
                showLoader.postValue(true)
                changeCheckedItemState(position)
                sendResult()
            }
        }
    }

    private fun changeCheckedItemState(position: Int) {
        // Replaces the list with a changed copy so observers get a new value. It flips checked
        // only at position, and an index outside the list throws.
        listData.value?.let { spModuleViewData ->
            listData.value = spModuleViewData.toMutableList().also { list ->
                spModuleViewData[position].let { spModuleViewData ->
                    list[position] = spModuleViewData.copy(
                        checked = spModuleViewData.checked.not()
                    )
                }
            }
        }
    }

    private fun changeActionButtonState() {
        // Enabled if any option is checked, otherwise Disabled.
        listData.value?.find { it.checked }?.run {
            btnState.value = BtnState.Enabled
        } ?: run {
            btnState.value = BtnState.Disabled
        }
    }

}
