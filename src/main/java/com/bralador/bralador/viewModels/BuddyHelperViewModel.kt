/*
 * Runs a step-by-step buddy pairing flow and publishes each screen step through mFragmentState.
 * Every step change also logs a page view, and button handlers log taps. The expected call order
 * is: loadMyUserLifeChallenges, then showMeMyBuddyClicked or experiencesSelected, then findHelper,
 * then sendIntroductionMessage. findHelper posts challenge ids, and the switchMap and map chain
 * turns the repo response into a helper list and the HELPER_FOUND or NO_HELPER step. The
 * introduction message then starts the pairing request, which ends in PAIRED_SUCCESSFULLY or an
 * error flag. The chained LiveData only run while something observes them.
 */
package com.bralador.bralador.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.server.buddyprogram.HelperItem
import com.bralador.bralador.managers.server.buddyprogram.SuggestedHelperResponse
import com.bralador.bralador.managers.server.chat.models.ExperienceSelectionItem
import com.bralador.bralador.managers.server.chat.models.LifeChallengeItem
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.network.ApiResponse
import com.bralador.bralador.repositories.BuddyProgramRepo

class BuddyHelperViewModel(private val mBuddyProgramRepo: BuddyProgramRepo,
                           private val mAnalyticsManager: AnalyticsManager) : ViewModel() {

    val TAG = BuddyHelperViewModel::class.java.simpleName

    val mFragmentState: MutableLiveData<BuddyHelperStates> = MutableLiveData()
    private var mLifeChallenges: List<LifeChallengeItem> = listOf()
    /**
     * Assigned only by showMeMyBuddyClicked or experiencesSelected. If findHelper runs before
     * either of them, reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var mSelectedLifeChallenges: List<LifeChallengeItem>
    /**
     * Reset to 0 on every helpers response, so pairing uses the first suggested helper.
     */
    private var mSelectedHelperIndex = 0

    private var isFromOnBoarding: Boolean = false
    /**
     * Chooses the analytics event name for the sent message and is returned by
     * shouldRunAutomatedIntroduction.
     */
    private var isAutomatedIntroduction: Boolean = false 
    
    /**
     * Cleared when a pairing request starts and set to true when pairing fails.
     */
    val mErrorLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Ids of the selected life challenges; posting a value starts the suggested helpers request
     */
    private val mMyLifeChallengesIdsLiveData = MutableLiveData<Array<String>>()

    /**
     * Suggested helpers for the posted life challenge ids
     */
    private val mSuggestedHelpersApiLiveData: LiveData<ApiResponse<SuggestedHelperResponse>> = mMyLifeChallengesIdsLiveData.switchMap {
        // Each new id array replaces the earlier request source, so a late response to an older
        // request is dropped.
        mBuddyProgramRepo.getSuggestedHelper(it)
    }

    val mMySuggestedHelpersLiveData: LiveData<ArrayList<HelperItem>> = mSuggestedHelpersApiLiveData.map {
        // The mapping also changes the screen step as a side effect.
        helpersResponseReceived(it)
    }

    /**
     * Introduce Yourself
     */

    val mIntroduceYourselfSendBtnEnabled = MutableLiveData<Boolean>()
    private val mPairWithHelperIntroMessage = MutableLiveData<String>()
    private val mPairWithHelperApiLiveData = mPairWithHelperIntroMessage.switchMap {
        mErrorLiveData.value = false
        // Needs a loaded helper list that is not empty. A null list throws NullPointerException,
        // and an empty one throws IndexOutOfBoundsException.
        val helperId = mMySuggestedHelpersLiveData.value?.get(mSelectedHelperIndex)?.user?.id!!
        // Reuses the ids from the last findHelper call.
        val lifeChallengeIds = mMyLifeChallengesIdsLiveData.value!!
        mBuddyProgramRepo.pairWithHelper(helperId, lifeChallengeIds, it, isFromOnBoarding)
    }

    val mPairWithHelperLiveData = mPairWithHelperApiLiveData.map {
        pairedWithHelperResponseReceived(it)
    }

    /**
     * Starts the flow at INTRO and stores the onboarding flag that later analytics events carry.
     */
    fun init(isFromOnBoarding: Boolean) {
        changeFragmentState(BuddyHelperStates.INTRO)
        this.isFromOnBoarding = isFromOnBoarding
    }

    /**
     * Every step change logs a page view, using the enum name as the screen name.
     */
    private fun changeFragmentState(helperState: BuddyHelperStates) {
        mFragmentState.value = helperState
        sendViewPageEvent(helperState)
    }

    private fun sendViewPageEvent(screenName: BuddyHelperStates) {
        mAnalyticsManager.viewedBuddyFlowPageEvent(screenName.name, isFromOnBoarding)
    }

    /**
     * The screen sent with the event is the one the caller names, which is not always the current
     * step.
     */
    private fun sendClickButtonEvent(button: String, screenName: BuddyHelperStates) {
        mAnalyticsManager.tappedBuddyFlowButtonEvent(button, screenName.name, isFromOnBoarding)
    }

    private fun showSelectExperience() {
        changeFragmentState(BuddyHelperStates.SELECT_EXPERIENCE)
    }

    fun experiencesSelected(challenges: List<ExperienceSelectionItem>) {
        mSelectedLifeChallenges = convertToLifeChallengeItems(challenges)
        // LOADING does not start the search by itself; findHelper posts the ids.
        changeFragmentState(BuddyHelperStates.LOADING)
        sendClickButtonEvent("experiences_selected", BuddyHelperStates.SELECT_EXPERIENCE)
    }

    fun skipClicked() {
        changeFragmentState(BuddyHelperStates.SHOW_SKIP)
        sendClickButtonEvent("skip", BuddyHelperStates.HELPER_FOUND)
    }

    fun performSkip() {
        // Assigned directly, so no page view is logged for PERFORM_SKIP, only the tap event.
        mFragmentState.value = BuddyHelperStates.PERFORM_SKIP
        sendClickButtonEvent("skip_popup_leave", BuddyHelperStates.PERFORM_SKIP)
    }

    fun performStay() {
        // Leaves the step unchanged and only records the tap.
        sendClickButtonEvent("skip_popup_stay", BuddyHelperStates.SHOW_SKIP)
    }

    fun showMeMyBuddyClicked() {
        sendClickButtonEvent("lets_start", BuddyHelperStates.INTRO)
        // With two or more challenges the user picks some. With zero or one, all loaded challenges
        // are used, so an empty list leads findHelper to post an empty array.
        if (mLifeChallenges.size > 1) {
            showSelectExperience()
        } else {
            mSelectedLifeChallenges = mLifeChallenges
            changeFragmentState(BuddyHelperStates.LOADING)
        }
    }

    fun nextClicked(){
        changeFragmentState(BuddyHelperStates.NO_HELPER_FOUND_NEXT)
    }

    fun introduceYourselfClicked() {
        isAutomatedIntroduction = false
        changeFragmentState(BuddyHelperStates.INTRODUCE_YOURSELF)
        sendClickButtonEvent("introduce_yourself", BuddyHelperStates.INTRODUCE_YOURSELF)
    }

    fun letBraladorIntroduceMeClicked(){
        isAutomatedIntroduction = true
        changeFragmentState(BuddyHelperStates.INTRODUCE_YOURSELF)
        sendClickButtonEvent("let_bralador_introduce_me", BuddyHelperStates.INTRODUCE_YOURSELF)
    }

    fun shouldRunAutomatedIntroduction(): Boolean {
        return isAutomatedIntroduction
    }

    fun sendIntroductionMessage(message: String) {
        val eventName = if(isAutomatedIntroduction) "send_automated_introduction_msg" else "send_introduction_msg"
        sendClickButtonEvent(eventName, BuddyHelperStates.INTRODUCE_YOURSELF)
        // postValue dispatches later on the main thread. If several messages are posted before
        // that, only the last one is paired with.
        mPairWithHelperIntroMessage.postValue(message)
    }

    fun findHelper() {
        // Ids keep the order of the selected challenges.
        mMyLifeChallengesIdsLiveData.postValue(mSelectedLifeChallenges.map{ it.id }.toTypedArray())
    }

    private fun helperFound() {
        changeFragmentState(BuddyHelperStates.HELPER_FOUND)
    }

    private fun noHelperFound() {
        changeFragmentState(BuddyHelperStates.NO_HELPER)
    }

    fun goBackToHelper(pressedTopArrow: Boolean) {
        val eventName = if( pressedTopArrow) "back_top_arrow" else "back"
        // Assigned directly, so returning to HELPER_FOUND logs no page view.
        mFragmentState.value = BuddyHelperStates.HELPER_FOUND
        sendClickButtonEvent(eventName, BuddyHelperStates.INTRODUCE_YOURSELF)
    }

    private fun pairedWithHelperSuccessfully() {
        changeFragmentState(BuddyHelperStates.PAIRED_SUCCESSFULLY)
    }

    fun loadMyUserLifeChallenges(lifeChallenges: List<LifeChallengeItem>) {
        this.mLifeChallenges = lifeChallenges
    }

    /**
     * A failure, or a success with null items, gives an empty list and the NO_HELPER step. For
     * example, 3 items select index 0 and give HELPER_FOUND.
     */
    private fun helpersResponseReceived(apiResponse: ApiResponse<SuggestedHelperResponse>): ArrayList<HelperItem> {
        val helpers = if (apiResponse is ApiResponse.ApiSuccess) {
            apiResponse.response?.items ?: arrayListOf()
        } else {
            arrayListOf()
        }

        // Set the first helper
        if (helpers.size > 0) {
            mSelectedHelperIndex = 0
            helperFound()
        } else {
            noHelperFound()
        }

        return helpers
    }

    private fun pairedWithHelperResponseReceived(apiResponse: ApiResponse<User>): User? {
        // A success moves to PAIRED_SUCCESSFULLY even when its response body is null.
        val pairedWithHelper = if (apiResponse is ApiResponse.ApiSuccess) {
            pairedWithHelperSuccessfully()
            apiResponse.response
        } else {
            mErrorLiveData.value = true
            null
        }

        return pairedWithHelper
    }

    fun introductionTextChanged(text: String) {
        // For example, "   " disables the send button and " hi " enables it.
        mIntroduceYourselfSendBtnEnabled.value = text.trim().isNotEmpty()
    }

    /**
     * Output follows the order of selectedItems. Ids missing from mLifeChallenges are dropped, and
     * an id loaded twice is added twice.
     */
    private fun convertToLifeChallengeItems(selectedItems: List<ExperienceSelectionItem>): ArrayList<LifeChallengeItem> {
        val selectedChallenges = ArrayList<LifeChallengeItem>()
        for(selected in selectedItems){
            mLifeChallenges.forEach { challenge ->
                if(selected.id == challenge.id){
                    selectedChallenges.add(challenge)
                }
            }
        }

        return selectedChallenges
    }

    /**
     * Builds one selection item per loaded challenge, in load order.
     */
    fun getExperienceSelectionItems(): ArrayList<ExperienceSelectionItem> {
        val selectionItems = ArrayList<ExperienceSelectionItem>()
        mLifeChallenges.forEach { challenge ->
            selectionItems.add(ExperienceSelectionItem(challenge.id, challenge.title, challenge.coverImageUrl))
        }

        return selectionItems
    }

}
