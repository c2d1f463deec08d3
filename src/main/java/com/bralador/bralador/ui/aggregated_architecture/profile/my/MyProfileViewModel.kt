/*
 * Defines the contract between the current user's profile screen and its view model, together with
 * the UI-state and navigation types that contract carries. Data reaches the screen through
 * LiveData getters for the user, communities, tech support, reactions, loyalty state, loyalty
 * badge and navigation. The click and error handlers return nothing, so their outcomes can reach
 * the view only through those LiveData streams, for example as a NavigationTarget emitted by
 * getNavigation. LoyaltyProgramUiState and NavigationTarget are sealed, so a when over either can
 * be exhaustive without an else branch.
 */
package com.bralador.bralador.ui.aggregated_architecture.profile.my

import androidx.lifecycle.LiveData

import com.bralador.bralador.fragments.chat.conversations.BadgeStyle
import com.bralador.bralador.managers.server.chat.models.LifeChallengeItem
import com.bralador.bralador.managers.server.users.models.LocationInfo
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.managers.server.users.models.UserCollegeInfo
import com.bralador.bralador.network.response.LoyaltyFlowStatus
import com.bralador.bralador.network.response.LoyaltyQuote
import com.bralador.bralador.network.response.TechSupport
import com.bralador.bralador.network.response.UserReactionsResponse
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import com.bralador.bralador.viewModels.AboutMeViewModelImpl
import com.bralador.bralador.viewModels.CalvaTorViewModel

interface MyProfileViewModel {
    fun getMyUser(): LiveData<User>
    fun getCommunities(): LiveData<List<MyCommunitiesProfileUiData>>
    fun getTechSupport(): LiveData<TechSupport>
    fun getReactions(): LiveData<UserReactionsResponse>
    fun getMyLoyaltyUiState(): LiveData<LoyaltyProgramUiState>
    fun getMyLoyaltyBadge(): LiveData<BadgeStyle>
    fun getNavigation(): LiveData<NavigationTarget>
    /**
     * Despite its name this returns Unit, so whatever it loads must reach the view through one of
     * the LiveData getters rather than as a return value.
     */
    fun getJourneySharedStepsItems()
    fun shouldShowCollege(): Boolean
    /**
     * Takes the location as an argument instead of reading the loaded user, so the caller chooses
     * which LocationInfo is tested.
     */
    fun shouldHideCountry(locationInfo: LocationInfo): Boolean
    fun onAboutMeClick(type: AboutMeViewModelImpl.AboutMeType)
    fun onProfileImageClick()
    fun onLoyaltyActionButtonClick()
    fun onLocationClick()
    fun onCollegeClick()
    fun onBirthDateClick()
    fun onEmailClick()
    fun onPhoneClick()
    fun onFaqClick()
    fun onCommunityClick(journeyId: String)
    fun onFeedbackClick(userId: String)
    fun onErrorLoadingFeedbacks(error: Throwable)
    fun onSeeAllFeedbacksClick()

    /**
     * imageUrl may be null, so the view must handle a missing image; the two counters are plain
     * Int with no range enforced by this type.
     */
    data class MyCommunitiesProfileUiData(
        val id: String,
        val title: String,
        val imageUrl: String?,
        val beenThereCounter: Int,
        val thereNowCounter: Int
    )

    /**
     * Stateless cases are objects, while cases the view must render with a badge, user name or
     * optional quote are data classes.
     */
    sealed class LoyaltyProgramUiState() {
        object ReclaimTrainee : LoyaltyProgramUiState()
        object ReclaimHelper : LoyaltyProgramUiState()
        object Trainee : LoyaltyProgramUiState()
        // quote defaults to null, so callers may omit it when no quote is available.
        data class InvitedToEnroll(
            val badge: LoyaltyFlowStatus,
            val userName: String,
            val quote: LoyaltyQuote? = null
        ) : LoyaltyProgramUiState()

        data class Enrolled(val badge: LoyaltyFlowStatus) : LoyaltyProgramUiState()

        // No range is enforced on percentage here; the producer and the view must agree on its
        // scale.
        data class InProcess(
            val badge: LoyaltyFlowStatus,
            val percentage: Float,
            val userName: String,
            val quote: LoyaltyQuote? = null
        ) : LoyaltyProgramUiState()
    }

    /**
     * Object cases need no arguments, while data-class cases carry exactly what the destination
     * needs to open.
     */
    sealed class NavigationTarget() {
        data class AboutMeUpdateScreen(val type: AboutMeViewModelImpl.AboutMeType) : NavigationTarget()
        data class CollegeEditConfirmation(val userCollegeInfo: UserCollegeInfo) : NavigationTarget()
        data class LocationEditConfirmation(val currentLocation: LocationInfo) : NavigationTarget()
        object SetCollege : NavigationTarget()
        object SetBirthDay : NavigationTarget()
        object DeleteBirthDay : NavigationTarget()
        object CountrySelection : NavigationTarget()
        /**
         * phoneNumber is nullable, so the receiver must handle an absent number before dialing.
         */
        data class OpenDialer(val phoneNumber: String?) : NavigationTarget()
        /**
         * email is required, but subject may be null.
         */
        data class OpenEmail(val email: String, val subject: String?) : NavigationTarget()
        data class OpenFAQ(val faqUrl: String) : NavigationTarget()
        data class GroupChatRoom(val chatRoomId: String, val badgeName: String) :
            NavigationTarget()

        data class ShowUserSteps(
            val lifeChallenge: LifeChallengeItem,
            val userJourney: CalvaTorViewModel.UserJourneyItem
        ) : NavigationTarget()

        data class OtherUserProfile(val userId: String) : NavigationTarget()
        data class AllFeedbacksScreen(val userId: String) : NavigationTarget()
        data class DeepLinkNavigate(val deepLink: DeepLinkUtils.DeepLink) : NavigationTarget()
        data class LoyaltyScreen(val badgeName: String) : NavigationTarget()
        /**
         * imageUrl may be null, so the full-image screen must cope with no image.
         */
        data class FullImageScreen(val imageUrl: String?) : NavigationTarget()
        data class HelperCourse(val trainingUrl: String) : NavigationTarget()
    }
}
