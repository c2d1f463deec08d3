/*
 * Declares what the trainee helper screen asks of its view model: analytics events, error
 * reporting, opening the course and loading the video thumbnail.
 */
package com.bralador.bralador.ui.aggregated_architecture.loyalty.helper

import android.app.Activity
import android.widget.ImageView
import androidx.lifecycle.LifecycleCoroutineScope
import com.bralador.bralador.managers.analytics.base.v2.events.LoyaltyScreen
import com.bralador.bralador.network.response.Action

interface TraineeHelperViewModel {
    fun sendAnalyticsEvent(event: LoyaltyScreen)

    fun sendAnalyticsEventEnroll(action: Action?)

    fun sendAnalyticsEventReject(action: Action?)

    fun errorHappens(msg: String?)

    /**
     * The fragment calls this only when the DTO has no trainingUrl.
     */
    fun navigateToCourseUrl(
        activity: Activity,
        coroutineScope: LifecycleCoroutineScope,
        action: Action?
    ): Boolean
    fun downloadImage(url: String?, imgView: ImageView)
}
