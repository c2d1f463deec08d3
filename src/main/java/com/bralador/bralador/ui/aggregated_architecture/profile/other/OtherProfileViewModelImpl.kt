/*
 * ViewModel behind another user's profile screen. Each time the current user's LiveData emits, it
 * reloads the other user, that user's reactions, and both users' journeys. The journeys are zipped
 * with the life challenge summaries to build community rows and a count of shared steps. Menu
 * actions (block, report, ban, suspend, flag, watchlist, make helper) call usersRepo through
 * RxJava on the io scheduler, observed on the main thread, or through viewModelScope coroutines.
 * They report each outcome through menuActionStatus and usually replace otherUser with the user
 * the server returns. Community clicks read state that the zip stores, so they do nothing until
 * that load has finished.
 */
package com.bralador.bralador.ui.aggregated_architecture.profile.other

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.OtherProfileScreen
import com.bralador.bralador.managers.server.chat.models.LifeChallengeItem
import com.bralador.bralador.managers.server.user_journey.models.JourneyStep
import com.bralador.bralador.managers.server.user_journey.models.JourneyStepsResponse
import com.bralador.bralador.managers.server.users.models.LocationInfo
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.managers.server.users.models.UserConnectionStatus
import com.bralador.bralador.managers.server.bralador.collaborations.CollaborationValue
import com.bralador.bralador.network.response.UserReactionsResponse
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.repositories.LifeChallengeRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.repositories.PreOnBoardingRepo
import com.bralador.bralador.repositories.UserJourneyRepo
import com.bralador.bralador.repositories.UsersRepo
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.viewModels.BaseViewModel
import com.bralador.bralador.viewModels.CalvaTorViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import kotlin.comparisons.compareBy

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * userId is the profile being shown; the current user's id comes from myUserRepo at runtime
 * instead.
 */
class OtherProfileViewModelImpl(
    internal val usersRepo: UsersRepo,
    myUserRepo: MyUserRepo,
    private val journeyRepo: UserJourneyRepo,
    private val lifeChallengeRepo: LifeChallengeRepo,
    private val configRepo: ConfigRepo,
    internal val storeManager: StoreManager,
    internal val userId: String,
    internal val logger: Logger,
    internal val analyticsManager: AnalyticsManager,
    private val preOnBoardingRepo: PreOnBoardingRepo
) : BaseViewModel(), OtherProfileViewModel {

    /**
     * Tag passed to every logger call in this class.
     */
    internal val logTag = OtherProfileViewModelImpl::class.java.simpleName

    /**
     * Starts empty and is replaced by the responses of the moderation calls below; most menu
     * handlers return early while it has no value.
     */
    override val otherUser: MutableLiveData<User> = MutableLiveData()

    /**
     * Mirrors myUserRepo.myUser through the source added in init, so it is set before any load
     * starts.
     */
    override val myUser = MediatorLiveData<User>()

    /**
     * Filled by getReactions with whatever userReactionsSingle returns.
     */
    override var reactions: MutableLiveData<UserReactionsResponse> = MutableLiveData()
    /**
     * Rows built by buildCommunitiesWithSharedSteps, with shared communities first.
     */
    override var communities = MutableLiveData<List<CommunitiesProfileUiData>>()
    /**
     * Single-shot navigation requests, so a target is delivered once, not again on
     * re-subscription.
     */
    override val navigation: SingleLiveEvent<OtherProfileViewModel.NavigationTarget> = SingleLiveEvent()
    /**
     * Each action status carries a success flag plus the other user's name for the message.
     */
    override val menuActionStatus: MutableLiveData<OtherProfileActivity.MenuActionStatus> = MutableLiveData()
    /**
     * Total of shared steps over all of the other user's communities.
     */
    override val sharedStepsCounter: MutableLiveData<Int> = MutableLiveData()
    override val connectWithUserState = MutableLiveData<OtherProfileViewModel.ConnectWithUserState>()

    /**
     * Null until the journeys zip has run; onCommunityClick does nothing while it is null.
     */
    private var challengesSummaries : List<LifeChallengeItem>? = null

    /**
     * Assigned inside buildCommunitiesWithSharedSteps within the same zip callback that sets
     * challengesSummaries, so it is set whenever onCommunityClick gets past the null check.
     */
    private lateinit var otherJourneys: List<JourneyStepsResponse>


    /**
     * Every emission of the current user triggers all three loads again, so switching the current
     * user refreshes the screen; the repo must not emit null here, because the non-null assertion
     * would throw.
     */
    init {
        myUser.addSource(myUserRepo.myUser) {
            myUser.value = it!!

            getUser(userId)

            getReactions(userId)

            // Both ids are requested so the returned map holds the current user's journeys next to
            // the other user's for comparison.
            getJourneySharedStepsItems(listOf(userId, it.id))
        }

        // Sent once per ViewModel instance, not on every reload.
        analyticsManager.sendAnalyticsEvent(OtherProfileScreen.OtherProfileScreenShown)
    }

    /** region ViewActionHandler **/
    override fun onCommunityClick(journeyId: String) {

        // False when the rows are not loaded yet or no row has this id.
        val otherSharedCommunity = communities.value?.find { it.id == journeyId }?.isSharedCommunity ?: false
        analyticsManager.sendAnalyticsEvent(OtherProfileScreen.ClickExperienceOtherUser(otherSharedCommunity))

        challengesSummaries?.let { summaries ->
            val challengeSummary = summaries.find { it.id == journeyId } ?: return

            // The other user's steps in that challenge; an empty list is passed when they have
            // none.
            val stepsOfUser = otherJourneys.find {
                it.lifeChallengeId == challengeSummary.id
            }
            navigation.value = OtherProfileViewModel.NavigationTarget.ShowUserSteps(
                challengeSummary,
                CalvaTorViewModel.UserJourneyItem(
                    journeyId,
                    stepsOfUser?.steps ?: arrayListOf()
                )
            )
        }
    }

    /**
     * Named myUserValue, but it holds the other user; a banned or deleted user gets no reaction at
     * all.
     */
    override fun onMessageUserClick() {
        val myUserValue = otherUser.value ?: return

        if(!myUserValue.isBanned && !myUserValue.isDeleted) {
            // is the user blocked?
            if (myUserValue.userConnectionStatus == UserConnectionStatus.BLOCKED) {
                // A blocked user gets the UnBlock state instead of a message attempt.
                connectWithUserState.value = OtherProfileViewModel.ConnectWithUserState.UnBlock
                return
            }
            // Loading is set before launching so the UI reacts at once; messageUser runs in
            // viewModelScope.
            connectWithUserState.value = OtherProfileViewModel.ConnectWithUserState.Loading
            viewModelScope.launch {
                messageUser(myUserValue)
            }
        }
    }

    /**
     * Toggles on the current isBanned value and yields Unit when no user is loaded.
     */
    override fun onBanMenuClick() = otherUser.value?.let { myUserValue ->
        if (myUserValue.isBanned) {
            analyticsManager.sendAnalyticsEvent(OtherProfileScreen.ClickMenuUnBanOtherUser)
            unBanUser()
        } else {
            analyticsManager.sendAnalyticsEvent(OtherProfileScreen.ClickMenuBanOtherUser)
            banUser()
        }
    } ?: Unit

    /**
     * Same toggle pattern as banning, keyed on isSuspended.
     */
    override fun onSuspendMenuClick() = otherUser.value?.let { myUserValue ->
        if (myUserValue.isSuspended) {
            analyticsManager.sendAnalyticsEvent(OtherProfileScreen.ClickMenuUnSuspendOtherUser)
            unSuspendUser()
        } else {
            analyticsManager.sendAnalyticsEvent(OtherProfileScreen.ClickMenuSuspendOtherUser)
            suspendUser()
        }
    } ?: Unit

    override fun onBlockMenuClick() {
        otherUser.value ?: return
        analyticsManager.sendAnalyticsEvent(OtherProfileScreen.ClickMenuBlockOtherUser)
        // On success the returned user replaces otherUser, so the profile shows the blocked state;
        // the subscription joins the inherited disposable set.
        usersRepo
            .blockUser(otherUser.value!!.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    menuActionStatus.value = OtherProfileActivity.MenuActionStatus.BlockAction(false,otherUser.value?.fullName)
                    logger.e(logTag, "Block user got error: $it")
                },
                onSuccess = {
                    menuActionStatus.value = OtherProfileActivity.MenuActionStatus.BlockAction(true,otherUser.value?.fullName)
                    otherUser.value = it
                }
            ).let { disposable.add(it) }

    }

    override fun onMenuUnBlockUserClicked() {
        otherUser.value ?: return
        // A failure emits Loading(false) through the handler; success emits Loading(true), then
        // Success, after otherUser is replaced.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            emit(OtherProfileViewModel.UserState.Loading(false))
            logger.e(logTag, "unBlockUser got error: $throwable")
        }) {
            emit(OtherProfileViewModel.UserState.Loading(true))
            val user = usersRepo.unBlockUserAsync(otherUser.value!!.id)
            otherUser.value = user
            emit(OtherProfileViewModel.UserState.Success)

        }
    }

    override fun onReportMenuClick() {
        otherUser.value ?: return
        analyticsManager.sendAnalyticsEvent(OtherProfileScreen.ClickMenuReportOtherUser)
        // Only completion is reported, with no updated user, so otherUser stays as it was.
        usersRepo
            .reportUser(otherUser.value!!.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    menuActionStatus.value = OtherProfileActivity.MenuActionStatus.ReportAction(false, otherUser.value?.fullName)
                    logger.e(logTag, "ReportUser got error: $it")
                },
                onComplete = {
                    menuActionStatus.value = OtherProfileActivity.MenuActionStatus.ReportAction(true, otherUser.value?.fullName)
                }
            ).let { disposable.add(it) }
    }

    override fun onFlagUserClick() {
        // myUserValue is captured before the call, so every isFlagged check below refers to the
        // state before the toggle.
        otherUser.value?.let { myUserValue ->
            viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
                menuActionStatus.postValue(
                    if (myUserValue.isFlagged) {
                        OtherProfileActivity.MenuActionStatus.UnflagAction(false, myUserValue.fullName)
                    } else {
                        OtherProfileActivity.MenuActionStatus.FlagAction(false, myUserValue.fullName)
                    }
                )
                logger.e(logTag, "flagUser got error: $throwable")
            }) {
                analyticsManager.sendAnalyticsEvent(
                    if (myUserValue.isFlagged) OtherProfileScreen.ClickMenuUnFlagOtherUser else OtherProfileScreen.ClickMenuFlagOtherUser
                )

                // For example, if the user was flagged, this unflags them and the status below
                // reports a successful UnflagAction.
                if (myUserValue.isFlagged) {
                    usersRepo.unflagUser(myUserValue.id)
                } else {
                    usersRepo.flagUser(myUserValue.id)
                }

                // Reloads the user after the change rather than using a returned user.
                otherUser.value = usersRepo.userById(myUserValue.id)
                menuActionStatus.value = if (myUserValue.isFlagged) {
                    OtherProfileActivity.MenuActionStatus.UnflagAction(true, myUserValue.fullName)
                } else {
                    OtherProfileActivity.MenuActionStatus.FlagAction(true, myUserValue.fullName)
                }
            }
        }
    }

    override fun onWatchListUserClick() {
        // The analytics event is picked from the watchlist state before the update; failures are
        // only logged, with no status posted.
        otherUser.value?.let { myUserValue ->
            analyticsManager.sendAnalyticsEvent(
                if (myUserValue.isInWatchlist) OtherProfileScreen.ClickMenuRemoveWatchlistOtherUser else OtherProfileScreen.ClickMenuAddWatchlistOtherUser
            )
            viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
                logger.e(logTag, "watchlist update got error: $throwable")
            }) {
                updateWatchList(myUserValue)
            }
        }
    }



    override fun onMakeHelperMenuClick() {
        otherUser.value ?: return
        // Captured before launch so makeHelper receives the user as it was at click time.
        val user = otherUser.value!!

        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            logger.e(logTag, "makeHelper got error: $throwable")
        }) {
            makeHelper(user)
        }
    }

    override fun shouldShowCollege() : Boolean{
        // The answer comes straight from config, with nothing cached here.
        return configRepo.shouldShowCollageInProfile()
    }

    override fun onErrorLoadingFeedbacks(t: Throwable) {
    }

    override fun shouldHideCountry(locationInfo: LocationInfo): Boolean {
        // True when the location's country code equals the config's forced country code.
        return configRepo.getForcedCountryCode() == locationInfo.country.code
    }

    override fun getPerCollaboratorValue(collaboratorType: String): CollaborationValue? {
        // Null when preOnBoardingRepo has no per-collaborator data.
        return preOnBoardingRepo.getPerCollaboratorIfExist()?.getCollaborationValue(collaboratorType)
    }

    override fun onFeedbackClick(userId: String) {
        // The parameter shadows the userId field, so this opens the profile of the feedback's
        // author.
        navigation.value = OtherProfileViewModel.NavigationTarget.OtherUserProfile(userId)
    }

    override fun onSeeAllFeedbacksClick() {
        analyticsManager.sendAnalyticsEvent(OtherProfileScreen.ClickAllReviewsOtherUser)

        // No navigation happens while the other user is not loaded.
        otherUser.value?.id?.let {
            val id = it
            navigation.value = OtherProfileViewModel.NavigationTarget.AllFeedbacksScreen(id)
        }
    }

    override fun onProfileImageClick() {
        // The image is null when no user is loaded, and it is still passed on.
        navigation.value = OtherProfileViewModel.NavigationTarget.FullImageScreen(
            otherUser.value?.image
        )
    }
    //endregion

    //region private actions
    private fun suspendUser() {
        // Checked again here even though onSuspendMenuClick already required a user.
        otherUser.value ?: return

        usersRepo
            .suspendUser(otherUser.value!!.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    menuActionStatus.value = OtherProfileActivity.MenuActionStatus.SuspendAction(false,otherUser.value?.fullName)
                    logger.e(logTag, "suspendUser got error: $it")
                },
                onSuccess = {
                    menuActionStatus.value = OtherProfileActivity.MenuActionStatus.SuspendAction(true, otherUser.value?.fullName)
                    otherUser.value = it
                }
            ).let { disposable.add(it) }
    }

    private fun unSuspendUser() {
        // The returned user replaces otherUser, so a second menu click toggles back.
        otherUser.value ?: return

        usersRepo
            .unSuspendUser(otherUser.value!!.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    menuActionStatus.value = OtherProfileActivity.MenuActionStatus.UnSuspendAction(false,otherUser.value?.fullName)
                    logger.e(logTag, "unSuspendUser got error: $it")
                },
                onSuccess = {
                    menuActionStatus.value = OtherProfileActivity.MenuActionStatus.UnSuspendAction(true, otherUser.value?.fullName)
                    otherUser.value = it
                }
            ).let { disposable.add(it) }
    }

    private fun banUser() {
        // The success status is set before otherUser is replaced, so it carries the name of the
        // user before the ban.
        otherUser.value ?: return

        usersRepo
            .banUser(otherUser.value!!.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    menuActionStatus.value = OtherProfileActivity.MenuActionStatus.BanAction(false,otherUser.value?.fullName)
                    logger.e(logTag, "banUser got error: $it")
                },
                onSuccess = {
                    menuActionStatus.value = OtherProfileActivity.MenuActionStatus.BanAction(true,otherUser.value?.fullName)
                    otherUser.value = it

                }
            ).let { disposable.add(it) }
    }

    private fun unBanUser() {
        // Unlike the other actions, a missing name becomes an empty string here.
        otherUser.value ?: return

        usersRepo
            .unBanUser(otherUser.value!!.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    menuActionStatus.value = OtherProfileActivity.MenuActionStatus.UnBanAction(false,otherUser.value?.fullName ?: "")
                    logger.e(logTag, "unBanUser got error: $it")
                },
                onSuccess = {
                    menuActionStatus.value = OtherProfileActivity.MenuActionStatus.UnBanAction(true,otherUser.value?.fullName ?: "")
                    otherUser.value = it
                }

            ).let { disposable.add(it) }
    }

    //endregion

    // region data
    internal fun getUser(userId: String, forceUpdate: Boolean = false) {
        // loadUser runs on the IO dispatcher; forceUpdate is passed through as given, default
        // false.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                loadUser(userId, forceUpdate)
            }
        }
    }

    private fun getReactions(userId: String) {
        usersRepo
            .userReactionsSingle(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Uses postValue even though results are already observed on the main thread.
                    reactions.postValue(it)
                },
                {
                    logger.e(logTag, "got error: $it")
                }
            )
            .let { disposable.add(it) }
    }

    private fun getJourneySharedStepsItems(usersId: List<String>) {

        // The zip waits for both Singles; if either fails, the error is logged and the community
        // list keeps its previous value.
        val combined = Singles.zip(
            journeyRepo.getUsersJourneysSingle(usersId),
            lifeChallengeRepo.getLifeChallengeSummariesSingle()
        ) { map, response ->
            challengesSummaries = response
            // Runs on the io scheduler, so sharedStepsCounter is updated from there through
            // postValue.
            buildCommunitiesWithSharedSteps(map, response)
        }

        // Community rows are set on the main thread; the disposable is tracked like the others.
        combined.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                communities.value = it
            }, {
                logger.e(logTag, "got error: $it")
            })
            .let { disposable.add(it) }
    }

    /**
     * Builds one row per journey of the other user, counts the steps the current user shares with
     * them, and sorts the rows.
     */
    private fun buildCommunitiesWithSharedSteps(
        journeysByUsersId: Map<String, List<JourneyStepsResponse>>?,
        challengeSummaries: List<LifeChallengeItem>
    ): List<CommunitiesProfileUiData> {

        // my steps by community id
        val myStepsMap = myUser.value?.id?.let {
            // Null when myUser has no value or has no entry in the map; every row is then
            // non-shared. If two journeys share a lifeChallengeId, the later one wins.
            journeysByUsersId?.get(it)
        }?.associate {
            it.lifeChallengeId to it.steps
        }

        // A missing map or a missing entry yields an empty list, so no rows and a total of 0.
        otherJourneys = journeysByUsersId?.get(userId) ?: listOf()

        var totalSharedStepsCounter = 0
        val communities = otherJourneys.map { otherJourney ->
            val myUserCommunitySteps = myStepsMap?.get(otherJourney.lifeChallengeId)

            // steps both users share with the same status
            var beenThereCounter = 0
            var followingCounter = 0
            // A step counts only when the other user has the same stepId with the same status, and
            // that status is BEEN_THERE or FOLLOWING. Example: mine A=been there, B=following;
            // theirs A=been there, B=been there gives beenThere 1, following 0, shared 1.
            myUserCommunitySteps?.forEach { myStep ->
                val otherStep = otherJourney.steps.find { otherStep ->
                    otherStep.stepId == myStep.stepId && otherStep.status == myStep.status
                }
                when (otherStep?.status) {
                    JourneyStep.StepStatus.BEEN_THERE.type -> beenThereCounter++
                    JourneyStep.StepStatus.FOLLOWING.type -> followingCounter++
                }
            }
            // This per-community count feeds both the row and the running total.
            val sharedStepsCounter = beenThereCounter + followingCounter

            totalSharedStepsCounter += sharedStepsCounter

            val relativeLifeChallenge = challengeSummaries.find { it.id == otherJourney.lifeChallengeId }
            // A journey with no matching summary gets an empty id, so onCommunityClick cannot open
            // that row.
            val relativeId = relativeLifeChallenge?.id ?: ""
            val relativeTitle = relativeLifeChallenge?.title ?: ""
            val relativeImageUrl = relativeLifeChallenge?.coverImageUrl ?: ""

            // The community counts as shared whenever the current user has steps in it, even when
            // zero steps match.
            CommunitiesProfileUiData(
                id = relativeId,
                title = relativeTitle,
                imageUrl = relativeImageUrl,
                sharedStepsCounter = sharedStepsCounter,
                isSharedCommunity = myUserCommunitySteps != null
            )
        }.sortedWith(compareBy<CommunitiesProfileUiData>({ it.isSharedCommunity }, { it.sharedStepsCounter })).reversed()

        // Posts the total across all communities, not only the shared ones.
        sharedStepsCounter.postValue(totalSharedStepsCounter)

        logger.d(logTag, "buildCommunitiesWithSharedSteps return: $communities")
        return communities
    }

    //endregion

    data class CommunitiesProfileUiData(
        val id: String,
        val title: String,
        val imageUrl: String?,
        val sharedStepsCounter: Int,
        val isSharedCommunity: Boolean
    )

    /**
     * A replay of 1 lets a late collector receive the latest user state.
     */
    private val _userFlow = MutableSharedFlow<OtherProfileViewModel.UserState>(1)
    override val userFlow: SharedFlow<OtherProfileViewModel.UserState> = _userFlow.asSharedFlow()

    /**
     * tryEmit does not suspend, so this can be called from coroutine exception handlers as well as
     * from coroutine bodies.
     */
    internal fun emit(state: OtherProfileViewModel.UserState) {
        _userFlow.tryEmit(state)
    }
}
