/*
 * Declares the contract between the profile screen for another user and its view model. The screen
 * observes user, reaction, community and step-count data through LiveData, and observes load state
 * through a SharedFlow. It forwards clicks and menu choices to the view model through the handler
 * methods. Results come back as observable values: navigation targets, menu action status and
 * connect state, each modelled by a sealed class declared here.
 */
package com.bralador.bralador.ui.aggregated_architecture.profile.other

import androidx.lifecycle.LiveData
import com.bralador.bralador.managers.server.chat.models.LifeChallengeItem
import com.bralador.bralador.managers.server.users.models.LocationInfo
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.managers.server.bralador.collaborations.CollaborationValue
import com.bralador.bralador.network.response.UserReactionsResponse
import com.bralador.bralador.viewModels.CalvaTorViewModel
import kotlinx.coroutines.flow.SharedFlow

interface OtherProfileViewModel {
    /**
     * Nullable, so observers must tolerate a null target as well as each NavigationTarget subtype.
     */
    val navigation: LiveData<NavigationTarget?>
    /**
     * User data
     */
    val myUser: LiveData<User?>
    val otherUser: LiveData<User?>
    val reactions: LiveData<UserReactionsResponse?>
    /**
     * UI data
     */
    val userFlow: SharedFlow<UserState?>
    /**
     * The item type is nested in the implementation class, so this interface depends on that
     * class.
     */
    val communities: LiveData<List<OtherProfileViewModelImpl.CommunitiesProfileUiData>?>
    val sharedStepsCounter: LiveData<Int?>

    val menuActionStatus: LiveData<OtherProfileActivity.MenuActionStatus?>
    val connectWithUserState: LiveData<ConnectWithUserState?>

    fun onWatchListUserClick()
    fun onMenuUnBlockUserClicked()
    fun onMessageUserClick()
    fun onFlagUserClick()
    fun onCommunityClick(journeyId: String)
    fun onSeeAllFeedbacksClick()
    fun onProfileImageClick()
    fun onFeedbackClick(userId: String)

    /**
     * Menu actions
     */
    fun onBanMenuClick()
    fun onBlockMenuClick()
    fun onSuspendMenuClick()
    fun onReportMenuClick()
    fun onMakeHelperMenuClick()

    fun shouldShowCollege(): Boolean
    fun shouldHideCountry(locationInfo: LocationInfo): Boolean

    /**
     * Callers must handle a null result for a collaborator type.
     */
    fun getPerCollaboratorValue(collaboratorType : String): CollaborationValue?

    sealed class UserState{
        // Success carries no payload; the user data is exposed separately by the LiveData fields
        // above.
        object Success: UserState()
        // The flag lets a single Loading type signal both the start and the end of loading.
        data class Loading(val isLoad: Boolean): UserState()
        data class Error(val error: Throwable): UserState()
    }

    sealed class NavigationTarget{
        data class OtherUserProfile(val userId:String): NavigationTarget()

        data class AllFeedbacksScreen(val userId:String): NavigationTarget()
        data class ShowConversationChat(val roomId: String): NavigationTarget()
        data class ShowUserSteps(val lifeChallenge: LifeChallengeItem, val userJourney: CalvaTorViewModel.UserJourneyItem): NavigationTarget()
        /**
         * The URL is nullable, so the full-image target can be emitted without an image.
         */
        data class FullImageScreen(val imageUrl: String?): NavigationTarget()
    }

    sealed class ConnectWithUserState{
        object Loading : ConnectWithUserState()
        object Connected: ConnectWithUserState()
        object UnBlock: ConnectWithUserState()
        object Error: ConnectWithUserState()
    }

    /**
     * Lets the UI report a failure while loading feedbacks back to the view model.
     */
    fun onErrorLoadingFeedbacks(throwable: Throwable)
}
