package com.bralador.bralador.ui.welcomeflow

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.bralador.bralador.activities.SignInOutcome
import com.bralador.bralador.core.event.UiThreadEventListener
import com.bralador.bralador.databinding.ActivityOnBoardingBinding
import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType
import com.bralador.bralador.managers.analytics.base.v2.events.AnalyticsEventTypeLogin
import com.bralador.bralador.ui.welcomeflow.adapters.WelcomeScreenPagerAdapter
import com.bralador.bralador.managers.interfaces.Authenticator
import com.bralador.bralador.managers.server.auth.interfaces.AuthProvider
import com.bralador.bralador.managers.server.user_journey.AgeRestrictionListener
import app.ui.welcome.BottomSheetLauncher
import com.bralador.bralador.ui.preregistration.accesscode.AccessCodeBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator
import intents.IntentHelper
import org.koin.android.ext.android.inject
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The welcome screen that the launcher opens when no login token is stored: the tutorial pages in
 * a pager with its page dots. The registration data that [LoginViewModel] loads is shared with the
 * pages through [LoginShareViewModel]; a promotion in that data adds the Promotions page after the
 * tutorial. A login flow that answers here (Google's account picker) gets its result through the
 * Authenticator, and a signed-in user goes back through the launcher.
 */
@UiThreadEventListener
class WelcomeScreenActivity : AppCompatActivity(), AgeRestrictionListener {

    lateinit var binding: ActivityOnBoardingBinding

    private val viewModel: LoginViewModel by viewModel<LoginViewModelImpl>()

    private val authenticator: Authenticator by inject()

    private val sharedViewModel: LoginShareViewModel by viewModels()

    private lateinit var pagerAdapter: WelcomeScreenPagerAdapter

    private var hasPromotionsPage = false

    private val signInOutcome = SignInOutcome(this, gated = true, close = ::finish)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnBoardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.sendAnalyticsEvent(AnalyticsEventTypeLogin.WelcomeScreen.WelcomeShowScreen)
        initPager()
        initObservers()
        binding.btStartLogin.setOnClickListener {
            // The age dialog comes first while the server's config asks for it and it is unanswered.
            if (viewModel.isNeed17PlusDialog()) BottomSheetLauncher.show(this) else showLoginSheet()
        }
        binding.btAccessCode.setOnClickListener { showAccessCodeSheet() }
        // A login sheet restored with the activity gets its listener back.
        (supportFragmentManager.findFragmentByTag(LOGIN_TAG) as? LoginBottomSheet)?.loginListener = ::logInClickListener
        (supportFragmentManager.findFragmentByTag(ACCESS_CODE_TAG) as? AccessCodeBottomSheetFragment)?.listener =
            { config, _ -> viewModel.updateDefConfigData(config) }
    }

    override fun onStart() {
        super.onStart()
        // The age dialog reports on the app's second event bus.
        events.EventBus.getInstance().register(this)
    }

    override fun onStop() {
        events.EventBus.getInstance().unregister(this)
        super.onStop()
    }

    private fun showLoginSheet() {
        // The listener is set before the sheet shows: the sheet drops clicks while it has none.
        LoginBottomSheet().apply { loginListener = ::logInClickListener }
            .show(supportFragmentManager, LOGIN_TAG)
    }

    override fun onAbove18Tapped() = showLoginSheet()

    override fun onUnder18Closed() {
        // Under 17: no login; the welcome screen stays.
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!signInOutcome.onActivityResult(authenticator, requestCode, resultCode, data)) super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A login method chosen on the sheet starts its flow through the Authenticator; the terms,
     * privacy and tech support links open the registration data's pages and contacts.
     */
    fun logInClickListener(login: SocialLogin) {
        val loginData = sharedViewModel.commonLoginData.value
        val provider = when (login) {
            SocialLogin.Email -> AuthProvider.PASSWORD
            SocialLogin.Google -> AuthProvider.GOOGLE
            SocialLogin.Phone -> AuthProvider.PHONE
            SocialLogin.TermsOfUse -> {
                viewModel.sendAnalyticsEvent(AnalyticsEventTypeLogin.SignIn.ClickOnTerms)
                loginData.termsAndCondition?.let { openLink(Intent.ACTION_VIEW, it) }
                return
            }
            SocialLogin.Privacy -> {
                viewModel.sendAnalyticsEvent(AnalyticsEventTypeLogin.SignIn.ClickOnPrivacy)
                loginData.privacyPolicy?.let { openLink(Intent.ACTION_VIEW, it) }
                return
            }
            SocialLogin.TechSupportEmail -> {
                viewModel.sendAnalyticsEvent(AnalyticsEventType.TechSupport.ClickSupportMailFromSignUpScreen)
                loginData.techSupportData?.let { IntentHelper.sendEmail(this, it.email, it.emailSubject, "") }
                return
            }
            SocialLogin.TechSupportPhone -> {
                viewModel.sendAnalyticsEvent(AnalyticsEventType.TechSupport.ClickSupportPhoneFromSignUpScreen)
                loginData.techSupportData?.techSupport?.let { openLink(Intent.ACTION_DIAL, "tel:$it") }
                return
            }
            else -> return
        }
        viewModel.sendAnalyticsEvent(AnalyticsEventTypeLogin.SignIn.ClickOnLoginButton(provider.analyticsName))
        authenticator.loginWith(provider, this)
    }

    private fun openLink(action: String, uri: String) = startActivity(Intent(action, Uri.parse(uri)))

    /**
     * Opens the access code sheet once (an open login sheet closes first) with the server's dialog
     * texts and support address; an accepted code's registration config goes to the view model.
     */
    private fun showAccessCodeSheet() {
        viewModel.sendAnalyticsEvent(AnalyticsEventTypeLogin.WelcomeScreen.TappedAccessCode)
        if (supportFragmentManager.findFragmentByTag(ACCESS_CODE_TAG) != null) return
        (supportFragmentManager.findFragmentByTag(LOGIN_TAG) as? BottomSheetDialogFragment)?.dismiss()
        val loginData = sharedViewModel.commonLoginData.value
        AccessCodeBottomSheetFragment().apply {
            listener = { config, _ -> viewModel.updateDefConfigData(config) }
            accessCode = loginData.accessCode
            supportEmail = loginData.supportEmail
        }.show(supportFragmentManager, ACCESS_CODE_TAG)
    }

    private fun initPager() {
        pagerAdapter = WelcomeScreenPagerAdapter(this)
        binding.viewPager.adapter = pagerAdapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }.attach()
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.sendAnalyticsEvent(AnalyticsEventTypeLogin.WelcomeScreen.WelcomeScroll(position))
            }
        })
    }

    private fun initObservers() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.loginState.collect { onLoginState(it) }
                }
                sharedViewModel.commonLoginData.collect { loginData ->
                    // The adapter appends a page on every updateData call, so the page is added once.
                    if (loginData.promotionsData?.preRegistrationDialog != null && !hasPromotionsPage) {
                        hasPromotionsPage = true
                        pagerAdapter.updateData()
                    }
                }
            }
        }
    }

    /**
     * A deep link keeps the screen loading until its registration data arrives; the data replaces
     * the shared login data, keeping an access code that came before it.
     */
    private fun onLoginState(state: LoginViewModel.LoginState) {
        val current = sharedViewModel.commonLoginData.value
        when (state) {
            is LoginViewModel.LoginState.DeepLink ->
                sharedViewModel.emit(current.copy(isHasPromoLink = state.isHasPromoLink, isLoading = state.isHasPromoLink))
            is LoginViewModel.LoginState.Success ->
                sharedViewModel.emit(state.loginData.copy(accessCode = current.accessCode))
            is LoginViewModel.LoginState.PromoCode ->
                sharedViewModel.emit(current.copy(accessCode = state.accessCode))
            LoginViewModel.LoginState.Error ->
                sharedViewModel.emit(current.copy(isLoading = false))
        }
    }

    private companion object {
        const val ACCESS_CODE_TAG = "AccessCodeBottomSheetFragment"
        const val LOGIN_TAG = "LoginBottomSheet"
    }
}
