/*
 * Backs the trainee helper screen of the loyalty flow. Creating the view model reports the screen
 * as shown and acknowledges the helper trainee status in the background. The view then calls the
 * other methods for image loading, deep-link navigation and click analytics. Enroll and reject
 * clicks follow the same path: they parse the action's deep link and turn its redirect query
 * parameter into a RedirectType for the event. No state is kept between calls; each method hands
 * its work to the injected repository, image manager, deep-link utilities or analytics manager.
 */
package com.bralador.bralador.ui.aggregated_architecture.loyalty.helper

import android.app.Activity
import android.net.Uri
import android.widget.ImageView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.viewModelScope
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.LoyaltyScreen
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.managers.launchmanager.RedirectType
import com.bralador.bralador.network.response.Action
import com.bralador.bralador.repositories.MyLoyaltyProgramRepo
import com.bralador.bralador.utils.getLogTag
import com.bralador.bralador.utils.getRedirectTypeFromQueryParams
import com.bralador.bralador.utils.prepareTraineeUrl
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import com.bralador.bralador.viewModels.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class TraineeHelperViewModelImpl(
    private val loyaltyProgramRepo: MyLoyaltyProgramRepo,
    private val logger: Logger,
    private val imageManager: ImageManager,
    private val deepLinkUtils: DeepLinkUtils,
    private var analyticsManager: AnalyticsManager
) : BaseViewModel(), TraineeHelperViewModel {

    /**
     * Runs once when the view model is created, so the shown event and the acknowledgement are
     * sent once per instance.
     */
    init {
        analyticsManager.sendAnalyticsEvent(LoyaltyScreen.LoyaltyCompleteScreenShown)
        // A thrown exception and a false result both end in the same log line, and the coroutine
        // is cancelled with viewModelScope when the view model is cleared.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
            logger.e(getLogTag(), "Error when try to call acknowledgeHelperTraineeStatus")
        }) {
            val result = loyaltyProgramRepo.acknowledgeHelperTraineeStatus()
            if (!result) {
                logger.e(getLogTag(), "Error when try to call acknowledgeHelperTraineeStatus")
            }
        }
    }

    override fun errorHappens(msg: String?) {
        logger.e(getLogTag(), msg)
    }

    /**
     * A null url returns before anything is requested and leaves the ImageView as it was;
     * otherwise the url is sized from the view's layout height and the screen width in pixels.
     */
    override fun downloadImage(url: String?, imgView: ImageView) {
        val nUrl = prepareTraineeUrl(
            url ?: return,
            imgView.layoutParams.height,
            imgView.context.resources.displayMetrics.widthPixels
        )

        imageManager.displayImage(nUrl, imgView)
    }

    /**
     * Returns true only when the action has a deep link that deepLinkUtils.from resolves; a null
     * action, a null link or an unresolved link all return false.
     */
    override fun navigateToCourseUrl(
        activity: Activity,
        coroutineScope: LifecycleCoroutineScope,
        action: Action?
    ): Boolean {
        action?.deepLink?.let { nDeepLink ->
            deepLinkUtils.from(nDeepLink)?.let { nDeepLinkData ->
                deepLinkUtils.navigate(
                    nDeepLinkData,
                    coroutineScope,
                    activity
                )
                // let is inline, so this return leaves navigateToCourseUrl itself, once navigation
                // has been started.
                return true
            }
        }
        return false
    }

    @Suppress("TooGenericExceptionCaught")
    override fun sendAnalyticsEventEnroll(action: Action?) {
        // Nothing is sent when the action or its deep link is null, and any exception from parsing
        // the link or reading its query parameters is swallowed here rather than reaching the
        // caller.
        action?.let { nAction ->
            try {
                nAction.deepLink?.let { nDeepLink ->
                    val uri = Uri.parse(nDeepLink)
                    val redirectType = uri.getRedirectTypeFromQueryParams()
                    analyticsManager.sendAnalyticsEvent(
                        LoyaltyScreen.LoyaltyCompleteAcceptClicked(
                            RedirectType.from(redirectType)
                        )
                    )
                }
            } catch (ex: Exception) {
                // Analytics failures are ignored
            }
        }
    }

    @Suppress("TooGenericExceptionCaught")
    override fun sendAnalyticsEventReject(action: Action?) {
        // Follows the same path as the enroll event and differs only in the event type sent.
        action?.let { nAction ->
            try {
                nAction.deepLink?.let { nDeepLink ->
                    val uri = Uri.parse(nDeepLink)
                    val redirectType = uri.getRedirectTypeFromQueryParams()
                    analyticsManager.sendAnalyticsEvent(
                        LoyaltyScreen.LoyaltyCompleteRejectClicked(
                            RedirectType.from(redirectType)
                        )
                    )
                }
            } catch (ex: Exception) {
                // Analytics failures are ignored
            }
        }
    }

    /**
     * Passes the event through unchanged, for events that need no deep-link parsing.
     */
    override fun sendAnalyticsEvent(event: LoyaltyScreen) {
        analyticsManager.sendAnalyticsEvent(event)
    }
}
