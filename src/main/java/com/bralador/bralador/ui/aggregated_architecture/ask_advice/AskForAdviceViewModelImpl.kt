/*
 * Gathers a question's title and message, picks the community it belongs to, lets the user tag
 * steps, and then posts it through the advice repository. Communities are loaded once when the
 * view model is created and decide what "next" does: with none, the question posts at once; with
 * one, the flow goes straight to step selection; with several, the selection screen opens. The
 * chosen room id and name are stored on the way to step selection, and posting and skip analytics
 * read them later. Every outcome reaches the screen as a one-shot navigation target.
 */
package com.bralador.bralador.ui.aggregated_architecture.ask_advice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.AskForAdviceScreen
import com.bralador.bralador.managers.server.chat.models.rooms.ParticipationInfo
import com.bralador.bralador.network.request.AskForAdviceRequest
import com.bralador.bralador.network.response.Community
import com.bralador.bralador.repositories.AskForAdviceRepo
import com.bralador.bralador.repositories.MyCommunitiesRepo
import com.bralador.bralador.ui.aggregated_architecture.ask_advice.AskForAdviceViewModel.NavigationTarget
import com.bralador.bralador.ui.aggregated_architecture.ask_advice.steps.SelectsStepsFragment
import com.bralador.bralador.ui.communities.select.SelectCommunityAdapter
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.viewModels.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.Pair

class AskForAdviceViewModelImpl(
    private val myCommunitiesRepo: MyCommunitiesRepo,
    private val askForAdviceRepo: AskForAdviceRepo,
    private val analyticsManager: AnalyticsManager,
    val logger: Logger
) : BaseViewModel(), AskForAdviceViewModel {

    /**
     * One-shot navigation targets that the screen observes.
     */
    override val navigation = SingleLiveEvent<NavigationTarget>()
    /**
     * Starts false, turns true while a post request runs, and goes back to false on both success
     * and failure.
     */
    override val showLoader = MutableLiveData<Boolean>(false)
    private var inputScreenTitle: String = ""
    private var inputScreenMessage: String? = null
    /**
     * Stays empty unless steps are tagged, so skipping posts an empty step list.
     */
    private var selectedSteps: List<String> = listOf()
    /**
     * Assigned only in navigateToSelectStepsFragmentScreen, and reading it before that throws.
     */
    private lateinit var roomId: String
    private lateinit var roomName: String

    val logTag = "AskForAdviceViewModelImpl"

    // Communities with a life challenge that are not sub-groups
    private var myCommunities: List<Pair<Community, ParticipationInfo>>? = null

    /**
     * Runs once for each view model, and myCommunities stays null until this fetch finishes.
     */
    init {
        // A failed fetch is only logged and leaves myCommunities null.
        val exceptionHandler: CoroutineExceptionHandler =
            CoroutineExceptionHandler { _, exception ->
                logger.e(logTag, "Failed to retrieve communities", exception)
            }

        // Keeps only communities with a non-null life challenge that are not sub-groups, and a
        // null repository result leaves the list null.
        viewModelScope.launch(exceptionHandler) {
            myCommunities = myCommunitiesRepo.getMyCommunitiesWithParticipation()
                ?.filter { it.first.lifeChallengeId != null && !it.first.isSubGroup }
        }
    }

    override fun onInputScreenBackClicked() {
        navigation.value = NavigationTarget.Exit
    }

    override fun onInputScreenNextClicked(title: String, message: String) {
        // The event is sent before the title check, so titles that are too short are recorded too.
        analyticsManager.sendAnalyticsEvent(
            AskForAdviceScreen.ClickNextInputScreen(
                titleLength = title.length,
                bodyLength = message?.length ?: 0
            )
        )

        // Minimum number of characters required in the title
        if (title.length < MINIMUM_CHARS_IN_TITLE) {
            // Input is not stored, so the earlier title and message stay in place.
            navigation.value = NavigationTarget.NotReachMinChars
            return
        }

        inputScreenTitle = title
        inputScreenMessage = message
        // While communities are still loading or failed to load, the click ends here with no
        // navigation.
        myCommunities?.let {
            when (it.size) {
                0 -> {
                    //No community to choose from, post right away
                    postAdviceToServer()
                    navigation.value = NavigationTarget.Exit
                }
                1 -> {
                    //Single community: go straight to step selection
                    it[0].first.lifeChallengeId?.let { challengeId ->
                        navigateToSelectStepsFragmentScreen(
                            challengeId,
                            it[0].first.title,
                            it[0].first.id
                        )
                    }
                        ?: run {
                            // A community without a life challenge leaves the flow instead of
                            // opening step selection.
                            navigation.value = NavigationTarget.Exit
                        }
                }
                else -> {
                    //Begin to select communities
                    navigation.value = NavigationTarget.SelectCommunitiesScreen
                }
            }
        }
    }

    /**
     * The item's challenge, name and id go straight into step navigation.
     */
    override fun onCommunitySelected(selectCommunityItem: SelectCommunityAdapter.SelectCommunityItem) {
        navigateToSelectStepsFragmentScreen(
            lifeChallengeId = selectCommunityItem.lifeChallengeId,
            roomName = selectCommunityItem.CommunityName,
            communityId = selectCommunityItem.communityId
        )
    }

    private fun navigateToSelectStepsFragmentScreen(
        lifeChallengeId: String,
        roomName: String,
        communityId: String
    ) {
        // The id and name are kept for the later post and the skip event.
        roomId = communityId
        this.roomName = roomName
        navigation.value = NavigationTarget.SelectStepsScreen(
            SelectsStepsFragment.Companion.LifeChallengeStepsUiData(
                lifeChallengeId = lifeChallengeId,
                communityName = roomName,
                communityId = communityId
            )
        )
    }

    override fun onStepsSkipClick() {
        // Posts with whatever steps were stored before, which is an empty list unless steps were
        // tagged.
        postAdviceToServer()
        // Uses the room id and name saved when step selection was opened.
        analyticsManager.sendAnalyticsEvent(com.bralador.bralador.managers.analytics.base.v2.events.SelectStepsScreen.ClickSkipStepsScreen(communityId = roomId, communityName = roomName))
    }

    override fun onStepsDoneClick(taggedSteps: List<String>) {
        // Stored before posting because postAdviceToServer reads the field, not a parameter.
        selectedSteps = taggedSteps
        postAdviceToServer()
    }

    private fun postAdviceToServer() {
        // A failed post is logged and the loader is hidden, with no Exit, so the user stays on the
        // current screen.
        val exceptionHandler: CoroutineExceptionHandler =
            CoroutineExceptionHandler { _, exception ->
                logger.e(logTag, "Failed to post Advice To Server", exception)
                showLoader.postValue(false)
            }

        viewModelScope.launch(exceptionHandler) {
            showLoader.postValue(true)
            askForAdviceRepo.postAdvice(
                AskForAdviceRequest(
                    roomId = roomId,
                    title = inputScreenTitle,
                    body = inputScreenMessage,
                    steps = selectedSteps
                )
            )
            showLoader.postValue(false)
            // Exit is sent only after postAdvice returns without throwing.
            navigation.value = NavigationTarget.Exit
        }
    }
}
