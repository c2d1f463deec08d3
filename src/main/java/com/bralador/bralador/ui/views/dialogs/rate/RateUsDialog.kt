/*
 * Shows a rate-us prompt built on SimpleDialog and reports its use to analytics. On creation it
 * reads the context name from the optional RateUsData, keeps it in type and sends an open event.
 * The yes and no button hooks send click events tagged with that same type. The companion factory
 * sets the negative action to open FeatureRequestActivity with the context name. It sets the
 * positive action to hand a market details URI for this package to the Router.
 */
package com.bralador.bralador.ui.views.dialogs.rate

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import com.bralador.bralador.activities.FeatureRequestActivity
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.EventTypeRateUs
import com.bralador.bralador.managers.interfaces.Router
import com.bralador.bralador.network.response.RateUsData
import com.bralador.bralador.ui.views.dialogs.generic.SimpleDialog
import org.koin.java.KoinJavaComponent

class RateUsDialog(private val pusherRateUsResponse: RateUsData?, context: Activity, positiveButtonText: String, isCancelable: Boolean = true, negativeButtonText: String? = null, title: String? = null, subTitle: String? = null, negativeButtonAction: () -> Unit, positiveButtonAction: () -> Unit) :
    SimpleDialog(context, positiveButtonText, isCancelable, negativeButtonText, title, subTitle, negativeButtonAction, positiveButtonAction) {

    /**
     * Stays empty until onCreate runs, and the click events read it afterwards.
     */
    private var type: String = ""

    private val analyticsManager: AnalyticsManager = KoinJavaComponent.get(AnalyticsManager::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null response or a null context both give an empty string, so the events never get a
        // null type.
        type = pusherRateUsResponse?.context?.name ?: ""

        analyticsManager.sendAnalyticsEvent(EventTypeRateUs.OpenScreenEvent(type))
    }

    override fun onButtonYesClicked() {
        analyticsManager.sendAnalyticsEvent(EventTypeRateUs.ButtonYesClicked(type))
    }

    override fun onButtonNoClicked() {
        analyticsManager.sendAnalyticsEvent(EventTypeRateUs.ButtonNoClicked(type))
    }

    companion object {
        /**
         * There is no overload annotation, so Java callers must pass every argument even though
         * defaults exist.
         */
        fun createRateUsDialogFromJava(mRouter: Router, pusherRateUsResponse: RateUsData?, context: Activity, positiveButtonText: String, isCancelable: Boolean = true, negativeButtonText: String? = null, title: String? = null, subTitle: String? = null): RateUsDialog {
            return RateUsDialog(pusherRateUsResponse, context, positiveButtonText, isCancelable, negativeButtonText, title, subTitle,
                    {
                        val rateUsType = pusherRateUsResponse?.context
                        // A missing context still opens the screen, with an empty name instead of
                        // skipping it.
                        if (rateUsType == null) {
                            context.startActivity(FeatureRequestActivity.getIntent(context, ""))
                        } else {
                            context.startActivity(FeatureRequestActivity.getIntent(context, rateUsType.name))
                        }
                    },
                    {
                        // Opens the app's store page
                        val uri: Uri = Uri.parse("market://details?id=${context.packageName}")
                        // The Router is given the host activity and the built URI and decides how
                        // the link is opened.
                        mRouter.openLinkOutTheApp(context, uri)
                    })
        }
    }
}
