/*
 * Shows the system splash screen and holds it in place while a view model decides whether to
 * prompt for an update, report an error or move to another screen. The deep-link and
 * push-notification extras from the launching intent become view model parameters. Three LiveData
 * streams drive the screen: update version, error messages and navigation target. Auth token
 * callbacks and a network callback, registered between onStart and onStop, only forward events to
 * the view model. Each navigation target starts one activity and finishes this one, and each
 * update dialog first releases the splash hold so the dialog can be seen.
 */
package com.bralador.bralador.activities

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.widget.Toast
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType
import auth.AuthListener
import app.theme2.BaseActivity
import com.bralador.bralador.R
import com.bralador.bralador.managers.notifications.PushNotificationPayload
import com.bralador.bralador.ui.aggregated_architecture.onboarding.OnBoardingMainActivity
import com.bralador.bralador.ui.aggregated_architecture.onboarding.PreOnBoardingActivity
import com.bralador.bralador.ui.aggregated_architecture.typeform.WebScreenActivity
import com.bralador.bralador.ui.welcomeflow.WelcomeScreenActivity
import app.deeplink.BaseParcelable
import com.bralador.bralador.managers.analytics.base.v2.events.HomeTabScreen
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import scaling.FontScale
import com.bralador.bralador.managers.events.AuthTokenChangeListener
import com.bralador.bralador.viewModels.SplashViewModel
import com.bralador.bralador.viewModels.SplashViewModelImpl
import com.bralador.bralador.viewModels.SplashViewModelImpl.NavigationTarget
import com.bralador.bralador.viewModels.SplashViewModelImpl.UpdateVersion
import uiutils.DialogHelper
import com.bralador.bralador.utils.screenHeightInPixels
import com.bralador.bralador.utils.screenWidthInPixels

class SplashScreenActivity : BaseActivity(), AuthListener, AuthTokenChangeListener {

    /**
     * Reads the same "DEEP_LINK" and "PAYLOAD" keys that buildIntent writes, and either value is
     * null when the extra is absent. The view model receives them by position in this order: deep
     * link first, then push payload.
     */
    private val viewModel: SplashViewModel by viewModel<SplashViewModelImpl> {
        val deepLinkData = intent?.extras?.get("DEEP_LINK")
        val pushNotification = intent?.extras?.get("PAYLOAD")
        parametersOf(deepLinkData, pushNotification)
    }
    /**
     * Stays null when the system service is not a ConnectivityManager, and then no network
     * callback is registered or unregistered.
     */
    private var connectivityManager: ConnectivityManager? = null

    private val analytics: AnalyticsManager by inject()

    private lateinit var splashScreen: SplashScreen

    /**
     * A null value means no prompt. Non-empty title and message from the update override the
     * default strings. forceUpdate wins over recommendUpdate, and if neither is set no dialog
     * opens and the splash stays held. For example, with forceUpdate=false, recommendUpdate=true
     * and an empty title, the default title and the recommended message are shown, unless a
     * message was supplied.
     */
    private fun onVersionUpdateInternal(versionNeedToBeUpdated: UpdateVersion?) {
        versionNeedToBeUpdated ?: return

        var title = getString(R.string.update_version_title)
        var message = if (versionNeedToBeUpdated.forceUpdate) {
            getString(R.string.update_force_version_message)
        } else {
            getString(R.string.update_recommended_version_message)
        }
        if (versionNeedToBeUpdated.title.isNotEmpty()) {
            title = versionNeedToBeUpdated.title
        }
        if (versionNeedToBeUpdated.message.isNotEmpty()) {
            message = versionNeedToBeUpdated.message
        }
        if (versionNeedToBeUpdated.forceUpdate) {
            showForceUpdate(title, message)
        } else if (versionNeedToBeUpdated.recommendUpdate) {
            showRecommendedUpdate(title, message)
        }
    }

    /**
     * The market: URI is tried first, and if no activity can handle it the web store page is
     * opened instead. After either launch the splash finishes, so returning from the store does
     * not come back to it.
     */
    private fun openStore() {
        val packageName = packageName
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (anfe: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
        finish()
    }

    private fun showRecommendedUpdate(title: String, message: String) {
        logger.debug(TAG, "RECOMMEND TO update version")
        // The splash is set to hold while the condition returns true, so it must be released here
        // or it would cover the dialog.
        splashScreen.setKeepOnScreenCondition { false }
        val declineBtnTxt = getString(R.string.update_version_continue_btn)
        val confirmBtnTxt = getString(R.string.update_version_update_btn)

        // The dialog cannot be dismissed, so the user must pick one of its buttons. Confirm leaves
        // for the store, and decline hands control back to the view model to continue the flow.
        DialogHelper.showTwoButtonsDialog(
            this,
            title,
            message,
            confirmBtnTxt,
            {
                openStore()
            },
            declineBtnTxt,
            {
                viewModel.onRecommendedUpdateDeclined()
            },
            isCancelable = false
        )
    }

    /**
     * DENSITY_DEVICE_STABLE is the device's built-in density, while densityDpi reflects the
     * current display-size setting, so the two differ when the user has changed display size. The
     * event is sent on every onStart.
     */
    private fun logDisplayMetrics() {
        val defaultDensity = DisplayMetrics.DENSITY_DEVICE_STABLE
        val density = resources.displayMetrics.densityDpi
        val fontScale = FontScale.getFontScale(this)
        val height = screenHeightInPixels
        val width = screenWidthInPixels
        logger.debug(
            TAG,
            "defaultDensity = $defaultDensity, density = $density, fontScale = $fontScale, " +
                    "screenWidthPixels = $width, " +
                    "screenHeightPixels = $height"
        )
        analytics.sendAnalyticsEvent(
            HomeTabScreen.Display(
                fontScale = fontScale,
                defaultDensity = defaultDensity,
                density = density,
                screenWidthPixels = width,
                screenHeightPixels = height
            )
        )
    }

    /**
     * Null or blank messages are ignored. The raw text goes only to the log, and the user sees a
     * generic string. onErrorShown tells the view model the message was handled.
     */
    private fun showErrorMessage(errorMessage: String?) {
        if (!errorMessage.isNullOrBlank()) {
            logger.info(TAG, "in showErrorMessage, errorMessage = $errorMessage")
            Toast.makeText(applicationContext, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
            viewModel.onErrorShown()
        }
    }

    /**
     * The only button opens the store, which finishes this activity, so the flow cannot continue
     * past a forced update.
     */
    private fun showForceUpdate(title: String, message: String) {
        logger.debug(TAG, "NEED TO force update version")
        splashScreen.setKeepOnScreenCondition { false }
        DialogHelper.showOneButtonDialog(this, message, title, "Update Now", {
            openStore()
        }, isCancelable = false)
    }

    fun requiresAuthentication(): Boolean {
        return false
    }

    /**
     * Both auth callbacks only pass the outcome to the view model, and the header and code values
     * are not used here.
     */
    override fun onAuthTokenUpdated(authHeader: String) {
        logger.info(TAG, "get onAuthTokenUpdated, check the version again and continue with the flow")
        viewModel.onAuthTokenUpdated()
    }

    override fun onAuthFailed(code: String) {
        viewModel.onAuthTokenFailed()
    }

    /**
     * installSplashScreen has to run before super.onCreate, as the androidx splash library
     * requires. The splash is then held until a dialog releases it or a navigation finishes the
     * activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        //Handle splash screen
        splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)

        // Keep the splash screen until a dialog hides it or the activity moves on
        splashScreen.setKeepOnScreenCondition { true }

        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE)
        // The safe cast gives null instead of throwing.
        this.connectivityManager = connectivityManager as? ConnectivityManager

        // The observers are tied to this activity's lifecycle, so they stop delivering values once
        // it is destroyed.
        viewModel.getUpdateVersion().observe(this) {
            onVersionUpdateInternal(it)
        }
        viewModel.getErrorMessages().observe(this) {
            showErrorMessage(it)
        }
        // Each non-null target starts a screen and calls finish, so Back does not return to the
        // splash. A null target does nothing.
        viewModel.getNavigationAction().observe(this) {
            when (val destination = it) {
                is NavigationTarget.WelcomeScreenActivity -> {
                    startActivity(Intent(this, WelcomeScreenActivity::class.java))
                    finish()
                }
                is NavigationTarget.MainActivity -> {
                    startActivity(
                            MainNavActivity.createIntent(
                            this,
                            pushPayload = destination.pushPayload,
                            deepLink = destination.deepLink
                        )
                    )
                    finish()
                }
                is NavigationTarget.OnBoardingJoinCommunityActivity -> {
                    startActivity(
                        OnBoardingMainActivity.createIntent(
                            this
                        )
                    )
                    finish()
                }
                is NavigationTarget.PreOnBoardingScreen -> {
                    // The pre-timeline data fields are copied one by one into the argument object
                    // the pre-onboarding screen expects.
                    val args = with(destination.preTimelineData) {
                        PreOnBoardingActivity.PreOnBoardingArgs(
                            title = title,
                            body = body,
                            ctaText = ctaText,
                            image = image,
                        )
                    }
                    startActivity(
                        PreOnBoardingActivity.createIntent(
                            this,
                            args,
                        )
                    )
                    finish()
                }
                is NavigationTarget.WebScreenNavigationTarget -> {
                    val intent = WebScreenActivity.createIntent(
                        this, WebScreenActivity.WebScreenArgs(
                            destination.typeformScreen,
                            withAbout = true,
                            withSnackBar = false
                        )
                    )
                    startActivity(Intent(intent))
                    finish()
                }
                null -> {}
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the activity becomes visible, so returning from the background sends the
        // launch event and the display metrics again.
        analytics.sendAnalyticsEvent(AnalyticsEventType("launchApp"))
        logDisplayMetrics()
        // Registering here and unregistering in onStop keeps at most one registration of this
        // callback object. ConnectivityManager rejects registering the same callback twice or
        // unregistering one that is not registered.
        connectivityManager?.let {
            val networkRequest = NetworkRequest.Builder().build()
            it.registerNetworkCallback(networkRequest, networkCallback)
        }
    }

    override fun onStop() {
        super.onStop()
        connectivityManager?.let {
            it.unregisterNetworkCallback(networkCallback)
        }
    }

    /**
     * This is created when the activity is constructed, so it already exists by the time onStart
     * registers it, even though it is declared after onCreate.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // onAvailable can fire once for each network that matches, so onInternetConnectionEstablished may
            // be called more than once.
            super.onAvailable(network)
            viewModel.onInternetConnectionEstablished()
        }
    }

    companion object {
        private val TAG = SplashScreenActivity::class.java.simpleName

        /**
         * Builds an intent with no deep link or push payload, so the view model receives null for
         * both.
         */
        fun createIntent(context: Context): Intent {
            return buildIntent(context)
        }

        fun buildIntent(
            context: Context,
            deepLinkData: BaseParcelable? = null,
            pushNotificationData: PushNotificationPayload? = null
        ): Intent {
            // NEW_TASK together with CLEAR_TASK removes any existing task, so the splash becomes
            // the root of a fresh task.
            val intent = Intent(context, SplashScreenActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            // Extras are added only when non-null, and the keys must match the ones the view model
            // factory reads.
            deepLinkData?.let {
                intent.putExtra("DEEP_LINK", it)
            }
            pushNotificationData?.let {
                intent.putExtra("PAYLOAD", it)
            }
            return intent
        }
    }
}
