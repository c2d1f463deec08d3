/*
 * Shows a "Personal Updates" notification for one NotificationUiData, and is written as a suspend
 * function on a CoroutineScope so it can be launched directly. It turns the optional deep link
 * into a navigation action and builds an intent for the home tab of MainNavActivity. That intent
 * is wrapped in an immutable PendingIntent, and the notification is shown from the IO dispatcher.
 */
package app.chat6

import android.app.PendingIntent
import android.content.Intent
import com.bralador.bralador.activities.MainNavActivity
import app.deeplink.DeepLinkNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PersonalUpdateNotifier(
    private val update: NotificationUiData,
    private val notifier: NotificationHandler
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val navAction = update.deepLink?.let { (notifier.deepLinkHandler as DeepLinkNavigator).parseDeepLink(it) }
        val context = notifier.context
        val isFirstLaunch = MainNavActivity.isFirstLaunch
        val intent = MainNavActivity.createIntent(context, MainNavActivity.MainTab.HOME, null, navAction)
        // NEW_TASK allows the activity to be started from a non-activity context, and CLEAR_TOP
        // brings an existing MainNavActivity to the top instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The mask keeps the low 28 bits of the clock, which always gives a non-negative int; for
        // example, 0x18F00000123 becomes 0x0000123, or 291. A different request code keeps
        // FLAG_UPDATE_CURRENT from overwriting the extras of another notification's PendingIntent.
        val reqCode = (java.lang.System.currentTimeMillis() and 0x0FFFFFFF).toInt()
        val pending = PendingIntent.getActivity(context, reqCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val builder = NotificationHandler.buildNotification(notifier, context, "Personal Updates", update.title, update.subtitle, pending)
        builder.setAutoCancel(true)
        builder.setDefaults(-1)
        withContext(Dispatchers.IO) {
            // The id is read from the clock again, separately from reqCode, so successive updates
            // usually get distinct ids and do not replace each other.
            val nId = (java.lang.System.currentTimeMillis() and 0x0FFFFFFF).toInt()
            notifier.showNotification(notifier.context, nId, builder)
        }
    }
}
