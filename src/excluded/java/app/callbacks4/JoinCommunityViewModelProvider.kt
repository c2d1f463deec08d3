/*
 * Returns one dependency of the join-community activity per call, with mode choosing which. Modes
 * 0 to 2 resolve ChatSender, EventSink or CommunityFlowLauncher through DependencyResolver, and
 * any other mode builds a JourneyViewModel. Every branch passes the same scope value derived from
 * the activity.
 */
package app.callbacks4

import analytics.EventSink
import app.chat7.JourneyViewModel
import app.di.DependencyResolver
import app.feature.CommunityFlowLauncher
import app.threading2.ChatSender
import com.bralador.bralador.activities.JoinCommunityActivity
import kotlin.jvm.functions.Function0

// Supplies the activity's lazily created dependencies, one per mode.
class JoinCommunityViewModelProvider(
    val activity: JoinCommunityActivity,
    val mode: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> DependencyResolver.resolve(ChatSender::class.java, android.support.v4.media.session.b_2.w(activity), null, null)
            1 -> DependencyResolver.resolve(EventSink::class.java, android.support.v4.media.session.b_2.w(activity), null, null)
            2 -> DependencyResolver.resolve(CommunityFlowLauncher::class.java, android.support.v4.media.session.b_2.w(activity), null, null)
            else -> {
                // Unlike the first three modes, this one also passes the activity's ViewModelStore
                // and default creation extras.
                val viewModelStore = activity.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val scope = android.support.v4.media.session.b_2.w(activity)
                com.bumptech.glide.f_2.s(JourneyViewModel::class, viewModelStore, defaultViewModelCreationExtras, scope, null)
            }
        }
    }
}
