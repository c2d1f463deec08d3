/*
 * Backs the signed-in user's own profile screen by turning repository and config LiveData into UI
 * state and turning clicks into navigation targets. The constructor subscribes to the repository
 * user, which drives myUser, the loyalty state and badge, and a refetch of journeys. It also
 * forwards tech-support config into techSupport and loads reactions once. Each journey fetch zips
 * user journeys with life-challenge summaries into community rows, and caches both lists for
 * onCommunityClick. Click handlers read the latest user or tech-support value and write a
 * NavigationTarget into navigation; reclaim actions call the enroll repo in coroutines and
 * navigate only when a usable deep link comes back.
 */
package com.bralador.bralador.ui.aggregated_architecture.profile.my

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.fragments.chat.conversations.BadgeStyle
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.MyProfileScreen
import com.bralador.bralador.managers.server.chat.models.LifeChallengeItem
import com.bralador.bralador.managers.server.user_journey.models.JourneyStep
import com.bralador.bralador.managers.server.user_journey.models.JourneyStepsResponse
import com.bralador.bralador.managers.server.users.models.LocationInfo
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.network.response.LoyaltyFlowStatus
import com.bralador.bralador.ui.aggregated_architecture.profile.my.MyProfileViewModel.MyCommunitiesProfileUiData
import com.bralador.bralador.network.response.TechSupport
import com.bralador.bralador.network.response.UserReactionsResponse
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.repositories.HelpersEnrollRepo
import com.bralador.bralador.repositories.LifeChallengeRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.repositories.UserJourneyRepo
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import com.bralador.bralador.viewModels.AboutMeViewModelImpl
import com.bralador.bralador.viewModels.BaseViewModel
import com.bralador.bralador.viewModels.CalvaTorViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class MyProfileViewModelImpl(
    private val myUserRepo: MyUserRepo,
    private val journeyRepo: UserJourneyRepo,
    private val lifeChallengeRepo: LifeChallengeRepo,
    val logger: Logger,
    private val configRepo: ConfigRepo,
    private val helpersEnrollRepo: HelpersEnrollRepo,
    private val deepLinkUtils: DeepLinkUtils,
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel(), MyProfileViewModel {

    private val logTag = MyProfileViewModelImpl::class.java.simpleName

    /**
     * Holds null whenever createLoyaltyUiState finds no matching loyalty status.
     */
    private val myLoyaltyUiState = MediatorLiveData<MyProfileViewModel.LoyaltyProgramUiState>()
    private val myLoyaltyBadge = MutableLiveData<BadgeStyle>()
    private val myUser = MediatorLiveData<User>()

    /**
     * The getter hands out whichever instance is current, so observers attached before
     * setReactions stay on the earlier instance.
     */
    private var reactions: MutableLiveData<UserReactionsResponse> = MutableLiveData()
    /**
     * Replaced the same way through setCommunities; getJourneySharedStepsItems writes into
     * whichever instance is current when its result arrives.
     */
    private var communities: MediatorLiveData<List<MyCommunitiesProfileUiData>> =
        MediatorLiveData()
    private val techSupport: MutableLiveData<TechSupport> = MutableLiveData()
    /**
     * Every click handler and both reclaim coroutines write their destination here.
     */
    private val navigation: SingleLiveEvent<MyProfileViewModel.NavigationTarget> =
        SingleLiveEvent()

    /**
     * Stays null until the first journey zip succeeds, and until then onCommunityClick returns
     * without navigating.
     */
    private var challengesSummaries: List<LifeChallengeItem>? = null
    /**
     * Assigned in the same zip callback as challengesSummaries, so it is initialised whenever that
     * list is non-null.
     */
    private lateinit var myJourneys: List<JourneyStepsResponse>

    init {
        // Each user emission refetches journeys; getJourneySharedStepsItems reads the id from
        // myUserRepo.myUser.value, which at this point is the emitted user.
        myUser.addSource(myUserRepo.myUser) {
            logger.action("Init MyProfileViewModelImpl, init with user = $it")
            myUser.value = it
            getJourneySharedStepsItems()
        }
        // Badge and loyalty state are recomputed on every user emission, independently of the
        // myUser mediator.
        myLoyaltyUiState.addSource(myUserRepo.myUser) {
            val badge = BadgeStyle.create(it)
            val loyaltyUiState = createLoyaltyUiState(it)
            myLoyaltyUiState.value = loyaltyUiState
            myLoyaltyBadge.value = badge
        }
        // Tech support is attached as a source of myUser, so like any MediatorLiveData source it
        // only flows while myUser has an active observer.
        myUser.addSource(configRepo.techSupport) {
            techSupport.value = it
        }
        // Reactions are requested once per ViewModel; nothing else in the class triggers a reload.
        myReactions()
    }

    override fun getMyLoyaltyUiState(): MediatorLiveData<MyProfileViewModel.LoyaltyProgramUiState> =
        myLoyaltyUiState

    override fun getMyLoyaltyBadge(): MutableLiveData<BadgeStyle> = myLoyaltyBadge

    override fun getMyUser(): MediatorLiveData<User> = myUser

    override fun getReactions(): MutableLiveData<UserReactionsResponse> = reactions

    fun setReactions(reactions: MutableLiveData<UserReactionsResponse>) {
        this.reactions = reactions
    }

    override fun getCommunities(): MediatorLiveData<List<MyCommunitiesProfileUiData>> = communities

    fun setCommunities(communities: MediatorLiveData<List<MyCommunitiesProfileUiData>>) {
        this.communities = communities
    }

    override fun getTechSupport(): MutableLiveData<TechSupport> = techSupport

    override fun getNavigation() = navigation

    /**
     * Converts the status to LoyaltyFlowStatus by enum name, so a name missing from that enum
     * makes valueOf throw. A null user, loyalty or status yields null. For NONE with progress 3 of
     * 5 it gives InProcess at 60%, while 5 of 5 or no progress gives InvitedToEnroll; the other
     * statuses map to fixed states.
     */
    private fun createLoyaltyUiState(user: User?): MyProfileViewModel.LoyaltyProgramUiState? {
        return when (user?.loyalty?.status?.let { LoyaltyFlowStatus.valueOf(it.name) }) {
            LoyaltyFlowStatus.NONE -> {
                val loyalty = user.loyalty
                // Equal counts, including 0 of 0, skip the percentage calculation and fall through
                // to InvitedToEnroll.
                if (loyalty?.progress != null && loyalty.progress.completed != loyalty.progress.total) {
                    MyProfileViewModel.LoyaltyProgramUiState.InProcess(
                        LoyaltyFlowStatus.NONE,
                        calculateProgressPercentage(
                            loyalty.progress.completed,
                            loyalty.progress.total
                        ),
                        user?.firstName ?: ""
                    )
                } else {
                    MyProfileViewModel.LoyaltyProgramUiState.InvitedToEnroll(
                        LoyaltyFlowStatus.NONE,
                        user?.firstName ?: ""
                    )
                }
            }
            LoyaltyFlowStatus.RECLAIM_HELPER -> MyProfileViewModel.LoyaltyProgramUiState.ReclaimHelper
            LoyaltyFlowStatus.HELPER -> MyProfileViewModel.LoyaltyProgramUiState.Enrolled(
                LoyaltyFlowStatus.HELPER
            )
            LoyaltyFlowStatus.RECLAIM_TRAINEE -> MyProfileViewModel.LoyaltyProgramUiState.ReclaimTrainee
            LoyaltyFlowStatus.TRAINEE -> MyProfileViewModel.LoyaltyProgramUiState.Trainee
            else -> null
        }
    }

    /**
     * Returns early until a user has been emitted, and maps status by name as createLoyaltyUiState
     * does. HELPER and unknown statuses fall into the empty branch, so tapping does nothing for
     * them.
     */
    override fun onLoyaltyActionButtonClick() {
        val user = getMyUser().value ?: return
        val loyalty = user.loyalty
        when (loyalty?.status?.let { LoyaltyFlowStatus.valueOf(it.name) }) {
            LoyaltyFlowStatus.NONE -> {
                analyticsManager.sendAnalyticsEvent(MyProfileScreen.TappedBecomeHelperFromMyProfile())
                getNavigation().value =
                    MyProfileViewModel.NavigationTarget.LoyaltyScreen("NONE")
            }
            LoyaltyFlowStatus.RECLAIM_HELPER -> {
                analyticsManager.sendAnalyticsEvent(MyProfileScreen.TappedReclaimHelperFromMyProfile)
                reclaimHelper()
            }
            LoyaltyFlowStatus.RECLAIM_TRAINEE -> {
                analyticsManager.sendAnalyticsEvent(MyProfileScreen.TappedReclaimTraineeFromMyProfile)
                reclaimTrainee()
            }
            LoyaltyFlowStatus.TRAINEE -> {
                analyticsManager.sendAnalyticsEvent(MyProfileScreen.TappedBecomeCertifiedFromMyProfile)
                // Without a training URL only the analytics event is sent.
                user.loyalty?.trainingUrl?.let { url ->
                    getNavigation().value = MyProfileViewModel.NavigationTarget.HelperCourse(url)
                }
            }
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Any exception from the repo call is caught by the handler and logged, with no navigation. A
     * response without a deep link, or one deepLinkUtils.from cannot resolve, leaves navigation
     * untouched because return@let skips the assignment.
     */
    private fun reclaimHelper() {
        val exceptionHandler = CoroutineExceptionHandler { _, e ->
            logger.e(logTag, "Failed to reclaim helper badge", e)
        }

        viewModelScope.launch(exceptionHandler) {
            val response = helpersEnrollRepo.reclaimHelperBadge()
            response.deeplink?.let { deeplink ->
                navigation.value =
                    MyProfileViewModel.NavigationTarget.DeepLinkNavigate(deepLinkUtils.from(deeplink) ?: return@let)
            }
        }
    }

    /**
     * Same flow as reclaimHelper, but against the trainee reclaim endpoint with its own log
     * message.
     */
    private fun reclaimTrainee() {
        val exceptionHandler = CoroutineExceptionHandler { _, e ->
            logger.e(logTag, "Failed to reclaim trainee badge", e)
        }

        viewModelScope.launch(exceptionHandler) {
            val response = helpersEnrollRepo.reclaimHelperTraineeStatus()
            response.deeplink?.let { deeplink ->
                navigation.value =
                    MyProfileViewModel.NavigationTarget.DeepLinkNavigate(deepLinkUtils.from(deeplink) ?: return@let)
            }
        }
    }

    override fun onProfileImageClick() {
        // Navigates even when there is no user or image, passing a null image through.
        navigation.value = MyProfileViewModel.NavigationTarget.FullImageScreen(myUser.value?.image)
    }

    /**
     * An existing location opens the edit confirmation for it; otherwise the country picker opens.
     */
    override fun onLocationClick() {
        getMyUser().value?.locationInfo?.let {
            navigation.value = MyProfileViewModel.NavigationTarget.LocationEditConfirmation(it)
        } ?: run {
            navigation.value = MyProfileViewModel.NavigationTarget.CountrySelection
        }
    }

    /**
     * A stored birth date offers deletion; a missing one opens the setter.
     */
    override fun onBirthDateClick() {
        if (getMyUser().value?.dateOfBirth != null)
            navigation.value = MyProfileViewModel.NavigationTarget.DeleteBirthDay
        else
            navigation.value = MyProfileViewModel.NavigationTarget.SetBirthDay
    }

    /**
     * An existing college opens the edit confirmation; a missing one, or no user yet, opens the
     * college setter.
     */
    override fun onCollegeClick() {
        getMyUser().value?.userCollegeInfo?.let { collegeInfo ->
            navigation.value =
                MyProfileViewModel.NavigationTarget.CollegeEditConfirmation(collegeInfo)
        }
            ?: run {
                navigation.value = MyProfileViewModel.NavigationTarget.SetCollege
            }
    }

    /**
     * Needs tech support loaded and an email present; the subject is passed as is and may be null.
     */
    override fun onEmailClick() {
        getTechSupport()
            .value?.let {
                it.email?.let { email ->
                    getNavigation().value =
                        MyProfileViewModel.NavigationTarget.OpenEmail(email, it.emailSubject)
                }
            }
    }

    /**
     * Opens the dialer only when tech support has a phone number.
     */
    override fun onPhoneClick() {
        getTechSupport()
            .value?.let {
                it.phone?.let { phone ->
                    getNavigation().value =
                        MyProfileViewModel.NavigationTarget.OpenDialer(phone)
                }
            }
    }

    /**
     * Opens the FAQ only when tech support has a URL.
     */
    override fun onFaqClick() {
        getTechSupport()
            .value?.let {
                val faqUrl = it.faqUrl
                if (faqUrl != null) {
                    getNavigation().value = MyProfileViewModel.NavigationTarget.OpenFAQ(faqUrl)
                }
            }
    }

    /**
     * Hides the country only when it equals the configured forced country code.
     */
    override fun shouldHideCountry(locationInfo: LocationInfo): Boolean {
        if (configRepo.getForcedCountryCode() == locationInfo.country.code) {
            return true
        }

        return false
    }

    override fun shouldShowCollege(): Boolean = configRepo.shouldShowCollageInProfile()

    override fun onCommunityClick(journeyId: String) {
        // Unknown ids, or an empty cache before the first journey fetch, end here. A challenge the
        // user has no journey for still navigates, with an empty journey id and an empty step
        // list.
        val lifeChallenge = challengesSummaries?.firstOrNull { it.id == journeyId } ?: return
        val userJourney = myJourneys.firstOrNull { it.lifeChallengeId == lifeChallenge.id }

        val target = MyProfileViewModel.NavigationTarget.ShowUserSteps(
            lifeChallenge,
            CalvaTorViewModel.UserJourneyItem(
                userJourney?.id ?: "",
                userJourney?.steps ?: ArrayList()
            )
        )
        navigation.value = target
    }

    /**
     * Runs the request on the IO scheduler and delivers on the main thread. Errors are only
     * logged, so reactions keep their previous value, which is none at startup.
     */
    private fun myReactions() {
        disposable.add(
            myUserRepo.getMyReactions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    reactions.postValue(response)
                }, { e ->
                    logger.d(logTag, "got error: $e")
                })
        )
    }

    override fun onErrorLoadingFeedbacks(t: Throwable) {
        // Do nothing
    }

    /**
     * Skips the fetch while no user id is known. The zip emits only after both requests succeed,
     * and a failure in either one is logged and leaves communities unchanged. The zipper assigns
     * both caches on the IO thread before building the rows.
     */
    override fun getJourneySharedStepsItems() {
        val userId = myUserRepo.myUser.value?.id ?: return
        disposable.add(
            Singles.zip(
                journeyRepo.getUserJourneysSingle(userId),
                lifeChallengeRepo.getLifeChallengeSummariesSingle(),
                { myJourneys, challengesSummaries ->
                    this.challengesSummaries = challengesSummaries
                    this.myJourneys = myJourneys
                    buildCommunitiesWithSharedSteps(myJourneys, challengesSummaries)
                }
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    communities.value = data
                }, { e ->
                    logger.e(logTag, "got error: $e")
                })
        )
    }

    /**
     * Produces one row per journey in journey order. Steps are counted by status string:
     * BEEN_THERE, FOLLOWING, BEEN_THERE and an unrelated status give 2 and 1, and null steps give
     * 0 and 0. A journey whose challenge is missing from the summaries gets blank id, title and
     * cover.
     */
    private fun buildCommunitiesWithSharedSteps(
        myJourneys: List<JourneyStepsResponse>,
        challengeSummaries: List<LifeChallengeItem>
    ): List<MyCommunitiesProfileUiData> {
        val buildCommunitiesWithSharedSteps = myJourneys.map { journey ->
            var beenThereCount = 0
            var followingCount = 0
            journey.steps?.forEach { step ->
                when (step.status) {
                    JourneyStep.StepStatus.BEEN_THERE.type -> beenThereCount++
                    JourneyStep.StepStatus.FOLLOWING.type -> followingCount++
                }
            }

            val item = challengeSummaries.firstOrNull { getItem ->
                getItem.id == journey.lifeChallengeId
            }

            MyCommunitiesProfileUiData(
                item?.id ?: "",
                item?.title ?: "",
                item?.coverImageUrl ?: "",
                beenThereCount,
                followingCount
            )
        }

        logger.d(logTag, "buildCommunitiesWithSharedSteps return: $buildCommunitiesWithSharedSteps")

        return buildCommunitiesWithSharedSteps
    }

    override fun onFeedbackClick(userId: String) {
        navigation.value = MyProfileViewModel.NavigationTarget.OtherUserProfile(userId)
    }

    override fun onSeeAllFeedbacksClick() {
        // Does nothing until the user has an id.
        val userId = myUserRepo.myUser.value?.id ?: return
        navigation.value = MyProfileViewModel.NavigationTarget.AllFeedbacksScreen(userId)
    }

    override fun onAboutMeClick(type: AboutMeViewModelImpl.AboutMeType) {
        navigation.value = MyProfileViewModel.NavigationTarget.AboutMeUpdateScreen(type)
    }

    /**
     * Returns a 0–100 scale; for example 3 completed of 5 total gives 3/5 × 100 = 60.0.
     */
    private fun calculateProgressPercentage(completed: Int, total: Int): Float =
        (completed.toFloat() / total) * 100
}
