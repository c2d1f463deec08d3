/*
 * Runs the splash screen's startup flow and decides which screen the app opens next. As soon as
 * the view model is built, one coroutine checks for an app update, checks for a stored login
 * token, loads user, billing and onboarding data, and posts a NavigationTarget. Results reach the
 * UI through three LiveData values: navigationAction, updateVersion and errorMessages.
 * appInitializationJob holds the running flow so restarts from connectivity, token or update
 * callbacks don't overlap. userConfig must be loaded by initUserConfig before
 * navigateToMainActivity reads it, and both paths to the main screen load it first.
 */
package com.bralador.bralador.viewModels

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bralador.bralador.billing.BillingRepo
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.AppInitiationManager
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.notifications.PushNotificationPayload
import com.bralador.bralador.managers.server.auth.interfaces.JWTTokenStore
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.network.ApiErrorHandler
import com.bralador.bralador.network.response.OnboardingPhase
import com.bralador.bralador.network.response.PreTimelineSelectionScreen
import com.bralador.bralador.network.response.TypeformScreenData
import com.bralador.bralador.network.response.UserConfigResponse
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.repositories.PreOnBoardingRepo
import com.bralador.bralador.repositories.PushNotificationManager
import com.bralador.bralador.repositories.conversations.ConversationsRepo
import com.bralador.bralador.repositories.live.sessions.MentorsSessionsRepo
import com.bralador.bralador.sockets.PusherManager
import com.bralador.bralador.utils.SessionManager
import com.bralador.bralador.utils.SingleLiveEvent
import app.deeplink.BaseParcelable
import app.deeplink.DeepLinkNavigator
import app.deeplink.DeepLinkHandler

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

import retrofit2.HttpException

class SplashViewModelImpl(
    private val preOnBoardingRepo: PreOnBoardingRepo,
    private val configRepo: ConfigRepo,
    private val jwtTokenStore: JWTTokenStore,
    private val pusherManager: PusherManager,
    private val storeManager: StoreManager,
    private val conversationsRepo: ConversationsRepo,
    private val myUserRepo: MyUserRepo,
    private val logger: Logger,
    private val appInitiationManager: AppInitiationManager,
    private val sessionManager: SessionManager,
    private val deepLink: BaseParcelable? = null,
    private val pushPayload: PushNotificationPayload? = null,
    private val deepLinkManager: DeepLinkHandler,
    private val analyticsManager: AnalyticsManager,
    pushNotificationManager: PushNotificationManager
) : ViewModel(), SplashViewModel, KoinComponent {

    /**
     * The running startup flow, or null before the first run. startSplashFlow skips a restart
     * while this is active, and token callbacks cancel it first.
     */
    private var appInitializationJob: Job? = null

    /**
     * Loaded at most once per view model by initUserConfig and read by navigateToMainActivity.
     * Reading it before it is loaded throws UninitializedPropertyAccessException.
     */
    private lateinit var userConfig: UserConfigResponse

    private val TAG = "SplashViewModel"

    private val navigationAction = SingleLiveEvent<NavigationTarget>()
    /**
     * Receives any exception the flow's coroutine does not catch, including failures from its
     * child coroutines. The message is posted rather than set so the handler can run off the main
     * thread. The lambda reads errorMessages only when it runs, after that field has been
     * initialized.
     */
    private val handler = CoroutineExceptionHandler { _, exception ->
        logger.e(TAG, "Error catch in exception handler", exception)
        logger.sendCustomException(exception)
        if (exception is HttpException) {
            ApiErrorHandler().onApiFailure(exception)
        }
        errorMessages.postValue(exception.localizedMessage)
    }
    private val updateVersion = MediatorLiveData<UpdateVersion>()
    private val errorMessages = MutableLiveData<String>()

    /**
     * The flow starts during construction, so every injected dependency must be usable by then.
     */
    init {
        pushNotificationManager.setIsInOnboarding(true)
        startSplashFlow()
    }

    override fun getNavigationAction(): SingleLiveEvent<NavigationTarget> {
        return navigationAction
    }

    /**
     * Counts as logged in only when a JWT is stored and is not empty.
     */
    private fun isUserLoggedIn(): Boolean {
        val token = jwtTokenStore.getJWTToken()
        return !token.isNullOrEmpty()
    }

    override fun getUpdateVersion(): MediatorLiveData<UpdateVersion> {
        return updateVersion
    }

    override fun getErrorMessages(): MutableLiveData<String> {
        return errorMessages
    }

    override fun onInternetConnectionEstablished() {
        startSplashFlow()
    }

    /**
     * Cancelling first matters because a cancelled job is no longer active. Without it,
     * startSplashFlow would return early and the new token would not be used.
     */
    override fun onAuthTokenUpdated() {
        appInitializationJob?.cancel()
        startSplashFlow()
    }

    /**
     * Cancelling stops a flow that is still running from posting a later target over the welcome
     * screen.
     */
    override fun onAuthTokenFailed() {
        appInitializationJob?.cancel()
        this.getNavigationAction().postValue(NavigationTarget.WelcomeScreenActivity)
    }

    override fun setDynamicLink(dynamicLinkFromCampaign: String) {
        preOnBoardingRepo.onDynamicLinkCampaignUrlUpdated(dynamicLinkFromCampaign)
    }

    /**
     * Clearing the value keeps the same message from showing again when the observer reattaches.
     */
    override fun onErrorShown() {
        getErrorMessages().value = null
    }

    /**
     * Clears the prompt and restarts with the update check skipped, so the declined update is not
     * offered again in this run.
     */
    override fun onRecommendedUpdateDeclined() {
        getUpdateVersion().value = null
        startSplashFlow(true)
    }

    /**
     * Returns null when the repo has no update info, and the flow then continues without a prompt.
     */
    private suspend fun getPreOnBoardingConfigData(): UpdateVersion? {
        logger.i(TAG, "Call getUpdateVersion")
        return preOnBoardingRepo.getUpdateVersionAsync()?.let {
            UpdateVersion(it.updateTitle, it.updateBody, it.forceUpdate, it.recommendUpdate)
        }
    }

    private fun startSplashFlow(
        skipUpdateCheck: Boolean = false
    ) {
        //avoid duplicate flow
        if (appInitializationJob?.isActive == true) {
            return
        }
        // Each exception in this block, including awaited or child failures, ends the flow in
        // handler instead of posting a target.
        appInitializationJob = viewModelScope.launch(handler) {
            sessionManager.sessionStart()
            //Client config
            if (!skipUpdateCheck) {
                // The prompt value is published even when both flags are false. In that case the
                // flow continues to the login check.
                getPreOnBoardingConfigData()?.let {
                    updateVersion.value = it
                    // An offered update waits for the user's answer: the dialog's button opens the
                    // store, or declining restarts the flow past this check.
                    if (it.forceUpdate || it.recommendUpdate) return@launch
                }
            }

            //check user logged
            if (!isUserLoggedIn()) {
                // Without a token nothing else is loaded, and the user is sent to the welcome
                // screen.
                navigationAction.value = NavigationTarget.WelcomeScreenActivity
                return@launch
            }

            // This short path is taken once a previous full run has set appInitiated. It only
            // loads the user config, which the default screen needs.
            if (appInitiationManager.appInitiated) {
                initUserConfig()
                navigateToMainActivity(pushPayload, deepLink)
                return@launch
            }

            //User config
            val user = initBillingConfigUser()
            // Reached after user config, billing start and the user refresh have all finished,
            // because initBillingConfigUser waits for all three.
            analyticsManager.setUserUpdated()

            //Config
            val onBoardingDataRes = async { configRepo.getOnBoardingData() }

            //User validation
            launch(Dispatchers.IO) {
                myUserRepo.validateUserProvider()
            }

            //init Pusher
            pusherManager.init(user.id)

            storeManager.onLoggedIn()

            // Onboarding data loads in parallel with user validation, Pusher setup and the store
            // login. A failure in getOnBoardingData is rethrown here.
            val onBoardingData = onBoardingDataRes.await()
            if (onBoardingData.showOnboarding) {
                // Set the landing screen for analytics
                onBoardingData.landingScreen?.let { analyticsManager.setLandingScreen(it) }

                val preTimelineSelectionScreen = onBoardingData.preTimelineSelectionScreen

                // For example, a typeform screen in phase PRE_INTRO opens the web screen with
                // isFromOnBoarding true. Otherwise the target is the pre-timeline screen if there
                // is one, or else the join-community screen.
                if (onBoardingData.typeformScreen?.onboardingPhase == OnboardingPhase.PRE_INTRO) {
                    navigationAction.value =
                        NavigationTarget.WebScreenNavigationTarget(
                            preTimelineSelectionScreen,
                            onBoardingData.typeformScreen,
                            true
                        )
                    return@launch
                }

                navigationAction.value =
                    preTimelineSelectionScreen?.let {
                        NavigationTarget.PreOnBoardingScreen(it)
                    } ?: NavigationTarget.OnBoardingJoinCommunityActivity

                return@launch
            }

            // Only users who are not shown onboarding get here. Mentor sessions start, the user's
            // private conversation rooms are subscribed by roomId, and the app is marked initiated
            // so later runs take the short path.
            get<MentorsSessionsRepo>().initiate()
            //region Subscribe to my conversations
            val myConversations = conversationsRepo.getAllPrivateConversationsBasicInfo()
            pusherManager.subscribeToMyConversations(myConversations.map { it.roomId })
            //endregion

            appInitiationManager.appInitiated = true
            navigateToMainActivity(pushPayload, deepLink)
        }
    }

    private fun navigateToMainActivity(
        pushPayload: PushNotificationPayload?,
        deepLink: BaseParcelable?
    ) {
        // An explicit deep link wins over the default screen. For example, with deepLink null and
        // defaultScreen set, the parsed default link is used. The injected handler must also be a
        // DeepLinkNavigator for this cast to succeed.
        val defaultScreenDeepLink = userConfig.defaultScreen?.let { defaultScreen ->
            (deepLinkManager as DeepLinkNavigator).parseDeepLink(defaultScreen).also {
                analyticsManager.setDefaultScreen(defaultScreen)
            }
        }

        navigationAction.value =
            NavigationTarget.MainActivity(pushPayload, deepLink ?: defaultScreenDeepLink)
    }

    /**
     * User config is fully loaded first. Billing then starts while the user refresh runs on IO.
     * The function returns the refreshed User only after the billing child has also finished,
     * because coroutineScope waits for its children.
     */
    private suspend fun initBillingConfigUser(): User {
        return coroutineScope {
            //user config
            initUserConfig()

            //billing: the membership (access, system locks) from the store and the server
            launch { get<BillingRepo>().initiate() }

            //user init
            withContext(Dispatchers.IO) {
                myUserRepo.refreshMyUserAsync()
            }
        }
    }

    /**
     * Calling this again after a load is a no-op. The inner launch still suspends the caller until
     * the config is assigned, because coroutineScope waits for it.
     */
    private suspend fun initUserConfig() {
        coroutineScope {
            if (!::userConfig.isInitialized) {
                launch {
                    userConfig = configRepo.getUserConfig()
                }
            }
        }
    }

    /**
     * Being sealed, each target can be matched exhaustively by the screen that observes
     * navigationAction.
     */
    sealed class NavigationTarget {
        object WelcomeScreenActivity : NavigationTarget()
        data class MainActivity(
            val pushPayload: PushNotificationPayload? = null,
            val deepLink: BaseParcelable? = null
        ) : NavigationTarget()

        data class PreOnBoardingScreen(val preTimelineData: PreTimelineSelectionScreen) :
            NavigationTarget()

        object OnBoardingJoinCommunityActivity : NavigationTarget()

        data class WebScreenNavigationTarget(
            val preTimelineData: PreTimelineSelectionScreen?,
            val typeformScreen: TypeformScreenData,
            val isFromOnBoarding: Boolean
        ) : NavigationTarget()
    }

    /**
     * Mirrors the repo's update response. When either flag is true, the flow stops and waits for
     * the user's choice.
     */
    data class UpdateVersion(
        var title: String,
        var message: String,
        var forceUpdate: Boolean,
        var recommendUpdate: Boolean
    )
}
