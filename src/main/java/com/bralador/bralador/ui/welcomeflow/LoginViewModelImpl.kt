/*
 * Drives the login screen by turning registration config into LoginState values on a replaying
 * shared flow. On construction it sends a sign-up attribution event and starts a coroutine. That
 * coroutine first reports whether a campaign deep link is stored, then collects registration data
 * from the pre-onboarding repo, emitting a Success state, plus a PromoCode state when a code is
 * present. If no data arrives within four seconds, it passes the stored campaign URL to the repo.
 * show17PlusDialog is seeded from ConfigRepo, overwritten by each config, and combined with a
 * preference in isNeed17PlusDialog.
 */
package com.bralador.bralador.ui.welcomeflow

import androidx.lifecycle.viewModelScope

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.PreferencesManager
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.AnalyticsAttributionEventType
import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType
import com.bralador.bralador.managers.analytics.base.v2.events.AnalyticsEventTypeLogin
import com.bralador.bralador.managers.server.bralador.DefaultRegistrationConfig
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.repositories.PreOnBoardingRepo
import com.bralador.bralador.sharedprefers.SharedPrefsUtils
import com.bralador.bralador.ui.welcomeflow.dto.LoginDto
import com.bralador.bralador.ui.welcomeflow.dto.PreRegistrationNeededData
import com.bralador.bralador.ui.welcomeflow.dto.TechSupportData
import com.bralador.bralador.utils.logTag
import com.bralador.bralador.viewModels.BaseViewModel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class LoginViewModelImpl constructor(
    private val configRepo: ConfigRepo,
    private val preOnBoardingRepo: PreOnBoardingRepo,
    private val prefsUtils: SharedPrefsUtils,
    private val preferencesManager: PreferencesManager,
    private val logger: Logger,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel(), LoginViewModel {

    val TAG = "LoginViewModelImpl"

    /**
     * replay = 1 lets a collector that subscribes late still get the latest state, such as the
     * DeepLink state emitted during init.
     */
    private val _loginState = MutableSharedFlow<LoginViewModel.LoginState>(replay = 1)
    override val loginState: SharedFlow<LoginViewModel.LoginState> = _loginState.asSharedFlow()

    /**
     * Stays true until the first registration item arrives; it is read after the four-second wait.
     */
    private var isNeedUpdate: Boolean = true
    private var show17PlusDialog = true

    init {
        sendAttributionEvent(AnalyticsAttributionEventType.AttributionEvents.AttrViewSignUp)
        getClientRegistrationData()
    }

    private fun getClientRegistrationData() {
        show17PlusDialog = configRepo.shouldShow17PlusDialog()

        // A failure in the outer coroutine or its child collector is logged and reported to the
        // screen as an Error state.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            logger.e(this@LoginViewModelImpl.logTag, "Failed to get registration data", throwable)
            emit(LoginViewModel.LoginState.Error)
        }

        viewModelScope.launch(coroutineExceptionHandler) {
            prefsUtils.getDynamicLinkCampaignUrl().let {
                emit(LoginViewModel.LoginState.DeepLink(!it.isNullOrEmpty()))
            }
            preOnBoardingRepo.clearSharedFlow()
            // Collection runs in a child coroutine so the timed wait below proceeds alongside it.
            launch {
                preOnBoardingRepo.registrationData.collect {
                    isNeedUpdate = false
                    initConfigRegistrationData(it.defaultRegistrationConfig)

                    // A PromoCode state is emitted after the Success state, and only when the item
                    // carries an access code.
                    it.accessCode?.let { emit(LoginViewModel.LoginState.PromoCode(it)) }
                }
            }
            //await data 4000 mills
            delay(4000)
            // Example: if the first item arrives at 1.5 s, the flag is already false at 4 s and
            // the repo is not notified. If nothing has arrived by then, the stored URL, which may
            // be null, is passed on.
            if (isNeedUpdate) {
                prefsUtils.getDynamicLinkCampaignUrl().also {
                    preOnBoardingRepo.onDynamicLinkCampaignUrlUpdated(it)
                }
            }
        }
    }

    /**
     * Each state is sent from its own coroutine because MutableSharedFlow.emit suspends; this lets
     * non-suspending callers, like the exception handler, post states.
     */
    private fun emit(loginState: LoginViewModel.LoginState) {
        viewModelScope.launch {
            _loginState.emit(loginState)
        }
    }


    /**
     * Called by the init collector for each item and open to outside callers. Each call overwrites
     * show17PlusDialog and emits a new Success state, which re-reads the stored campaign URL for
     * isHasPromoLink.
     */
    override fun initConfigRegistrationData(defaultRegistrationConfig: DefaultRegistrationConfig) {
        defaultRegistrationConfig.let {
            show17PlusDialog = it.show17PlusDialog
            LoginViewModel.LoginState.Success(
                LoginDto(
                    techSupportData = getTechSupportData(it),
                    isValidAge = it.show17PlusDialog,
                    supportEmail = it.email,
                    phoneNumber = it.techSupport,
                    termsAndCondition = it.tosUrl,
                    privacyPolicy = it.privacyUrl,
                    promotionsData = getPreRegistrationNeededData(it),
                    userInvitationType = it.userInvitationType,
                    isHasPromoLink = !prefsUtils.getDynamicLinkCampaignUrl().isNullOrEmpty()
                )
            ).also { loginState -> emit(loginState) }
        }
    }


    private fun getTechSupportData(
        defaultRegistrationConfig: DefaultRegistrationConfig
    ): TechSupportData {
        return TechSupportData(
            defaultRegistrationConfig.text,
            defaultRegistrationConfig.email,
            defaultRegistrationConfig.emailSubject,
            defaultRegistrationConfig.techSupport
        )
    }

    private fun getPreRegistrationNeededData(
        defaultRegistrationConfig: DefaultRegistrationConfig
    ): PreRegistrationNeededData {
        return PreRegistrationNeededData(
            defaultRegistrationConfig.preRegistrationDialog,
            defaultRegistrationConfig.userInvitationType,
            defaultRegistrationConfig.customAuthToken
        )
    }

    override fun sendAnalyticsEvent(event: AnalyticsEventType.TechSupport) {
        analyticsManager.sendAnalyticsEvent(event)
    }

    override fun sendAnalyticsEvent(event: AnalyticsEventTypeLogin) {
        analyticsManager.sendAnalyticsEvent(event)
    }

    override fun sendAttributionEvent(event: AnalyticsAttributionEventType.AttributionEvents) {
        analyticsManager.sendAttributionEvent(event)
    }

    override fun pageViewedEvent(event: String) {
        analyticsManager.pageViewedEvent(event)
    }

    /**
     * Only forwards the config to the repo; no state is emitted from here.
     */
    override fun updateDefConfigData(defaultRegistrationConfig: DefaultRegistrationConfig) {
        preOnBoardingRepo.emitDefClientConfig(defaultRegistrationConfig)
    }

    override fun isNeed17PlusDialog(): Boolean {
        // True only when the age restriction has not been marked as seen and the latest flag
        // allows the dialog. For example, a true flag with seenAgeRestriction set gives false.
        return !preferencesManager.seenAgeRestriction.get() && show17PlusDialog
    }
}
