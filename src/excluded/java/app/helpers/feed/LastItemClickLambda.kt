/*
 * Handles taps on the closing card's buttons: kind 0 uses the main action, and any other kind uses
 * the secondary one. When the chosen action has a deep link, it is parsed through the view model's
 * handler and posted on events. The matching analytics event is logged whether or not a link
 * exists.
 */
package app.helpers.feed

import android.view.View
import analytics.AnalyticsManager
import deeplink.MarkerImpl
import app.analytics.events.TappedLastCardPrimary
import app.analytics.events.TappedLastCardSecondary

class LastItemClickLambda(
    private val adapter: HelpersFeedAdapter,
    private val holder: HelpersFeedLastHolder,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val obj = holder.lastItemData
        holder.bindingAdapterPosition
        val vm = adapter.callbacks as HelpersFeedViewModelImpl
        when (kind) {
            0 -> {
                val link = obj.mainAction.deepLink
                if (link != null) {
                    vm.events.value = DeepLinkNavigate((vm.eventHandler as MarkerImpl).parseDeepLink(link))
                }
                (vm.eventBus as AnalyticsManager).logEventWithProperties(TappedLastCardPrimary())
            }

            else -> {
                // A missing secondary action or missing link posts nothing, but the tap is still
                // logged.
                val secondary = obj.secondaryAction
                if (secondary != null) {
                    val link = secondary.deepLink
                    if (link != null) {
                        vm.events.value = DeepLinkNavigate((vm.eventHandler as MarkerImpl).parseDeepLink(link))
                    }
                }
                (vm.eventBus as AnalyticsManager).logEventWithProperties(TappedLastCardSecondary())
            }
        }
    }
}
