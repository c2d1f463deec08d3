/*
 * Loads the user's own advice requests once, when the view model is created, and publishes them
 * either as list items or as an empty-state flag. The loaded requests are kept in a shared field,
 * and later item clicks look them up there by id to build a thread deep link, so clicks rely on
 * that load having finished. Each screen view and click also sends an analytics event before its
 * result is published.
 */
package com.bralador.bralador.ui.aggregated_architecture.ask_advice.my_questions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralador.bralador.activities.ChatThreadActivity
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.MyQuestionsScreen
import com.bralador.bralador.managers.interfaces.DateManager
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread
import com.bralador.bralador.network.response.AskForAdviceRequests
import com.bralador.bralador.repositories.AskForAdviceRepo
import com.bralador.bralador.ui.aggregated_architecture.ask_advice.my_questions.MyQuestionsAdapter.QuestionUiData
import com.bralador.bralador.ui.aggregated_architecture.ask_advice.my_questions.MyQuestionsViewModel.NavigationTarget
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import com.bralador.bralador.viewModels.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class MyQuestionsViewModelImpl(
    askForAdviceRepo: AskForAdviceRepo,
    private val logger: Logger,
    private val analyticsManager: AnalyticsManager,
    private val dateManager: DateManager
) : BaseViewModel(), MyQuestionsViewModel {

    /**
     * Assigned only inside the init coroutine. Reading it before that assignment throws, so the
     * click path needs the load to have completed.
     */
    private lateinit var askForAdviceRequests: List<AskForAdviceRequests>
    private val logTag: String = MyQuestionsViewModelImpl::class.java.simpleName

    override val uiData: MutableLiveData<List<MyQuestionsAdapter.QuestionUiData>> = MutableLiveData()
    override val emptyState: MutableLiveData<Boolean> = MutableLiveData(false)
    override val navigation: SingleLiveEvent<NavigationTarget> = SingleLiveEvent()

    init {
        // Any failure in the load, including a null repository response, is only logged. The list
        // stays unset and emptyState stays false.
        val handler = CoroutineExceptionHandler { _, exception ->
            logger.e(logTag, "Failed to retrieve life challenge or my User Journeys", exception)
        }

        viewModelScope.launch(handler) {
            analyticsManager.sendAnalyticsEvent(MyQuestionsScreen.MyQuestionsScreenViewed)
            // A null response becomes an exception here and goes to the handler above, so neither
            // branch below runs.
            askForAdviceRequests = askForAdviceRepo.getMyAdviceRequests()!!.askForAdviceRequests

            // Exactly one of the two outcomes is published: either list items or the empty-state
            // flag.
            if (askForAdviceRequests.isNotEmpty()) {
                emptyState.value = false
                uiData.value = buildUiItems(askForAdviceRequests)
            } else {
                analyticsManager.sendAnalyticsEvent(MyQuestionsScreen.MyQuestionsEmptyStateViewed)
                emptyState.value = true
            }
        }
    }

    override fun onAskQuestionClick() {
        analyticsManager.sendAnalyticsEvent(MyQuestionsScreen.ClickOnAskQuestion)
        navigation.value = NavigationTarget.AskQuestionScreen
    }

    /**
     * Maps one item per request, keeping their order. The id is carried over so that a click can
     * find its source request again.
     */
    private fun buildUiItems(askForAdviceRequests: List<AskForAdviceRequests>): List<MyQuestionsAdapter.QuestionUiData> {
        return askForAdviceRequests.map {
            QuestionUiData(
                id = it.id,
                title = it.title,
                replyCount = it.replyCount,
                postDate = it.postDate,
                reactionCounters = it.reactionCounters
            )
        }
    }

    override fun onQuestionClick(data: QuestionUiData, position: Int) {
        logger.d(logTag, "clicking on item with title: ${data.title}")

        // Sums the three reaction kinds into a single like count; for example, 2 HEART, 1
        // LIGHT_BULB and 0 BEEN_THERE give 3.
        val likeCount = data.reactionCounters.HEART +
                data.reactionCounters.LIGHT_BULB +
                data.reactionCounters.BEEN_THERE

        analyticsManager.sendAnalyticsEvent(MyQuestionsScreen.ClickOnQuestionItem(data.replyCount, likeCount))

        onActionNavigateToThread(data)
    }

    private fun onActionNavigateToThread(uiData: QuestionUiData) {
        // Takes the first request with a matching id; if none matches, the click sends its
        // analytics event but navigates nowhere.
        val itemData = askForAdviceRequests.firstOrNull { it.id == uiData.id }

        itemData?.let {
            // With an existing thread, only its id is passed and the thread object is left null,
            // so the deep link has to resolve the thread by that id.
            if (it.threadId != null) {
                navigateToThread(null, threadId = it.threadId!!, itemData = it)
            } else {
                // No thread exists yet, so open a mock thread built from the request
                val chatMessage = ChatMessage().apply {
                    roomId = it.roomId
                    id = it.id
                }
                // The mock thread is built from a message that carries the request's room id and
                // id. Its own id then serves as the thread id in the link.
                val chatThread = ChatThreadActivity.createMockChatThread(chatMessage, dateManager)
                navigateToThread(chatThread, chatThread.id, itemData = it)
            }
        }
    }

    private fun navigateToThread(chatThread: ChatThread?, threadId: String, itemData: AskForAdviceRequests) {
        navigation.value = NavigationTarget.DeepLinkNavigate(
            deepLink = DeepLinkUtils.DeepLink.ThreadChat(
                chatThread = chatThread,
                threadId = threadId,
                // This version's thread link names the question's message, and has no source or my-questions mark.
                messageId = itemData.id
            )
        )
    }
}
