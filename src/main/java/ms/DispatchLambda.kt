package ms

import app.chat6.NotificationErrorHandler
import app.chat6.NotificationHandler
import app.chat6.NotificationUiData
import app.chat6.PersonalUpdateNotifier
import com.bralador.bralador.network.response.PusherMentoredSession
import kotlinx.coroutines.launch

/**
 * Lambda bodies merged into one class; [kind] selects which body runs and [target] is its captured value.
 */
class DispatchLambda(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * Each branch casts target and p to the types its kind expects, so a mismatched pairing throws
     * ClassCastException rather than falling through.
     */
    override fun invoke(p: Any?): Any? {
        when (kind) {
            23 -> {
                val notificationHelper = target as NotificationHandler
                val notification = (p as PusherMentoredSession).notification

                // A session without a notification shows nothing; otherwise the display runs as a
                // coroutine in the handler's scope with its error handler.
                if (notification != null) {
                    val title = notification.title
                    val subtitle = notification.subtitle
                    val imageUrl = notification.imageUrl
                    val deeplink = notification.deeplink
                    val uiData = NotificationUiData(title, subtitle, deeplink, imageUrl)
                    notificationHelper.scope.launch(NotificationErrorHandler(notificationHelper, 0),
                        block = PersonalUpdateNotifier(uiData, notificationHelper))
                }
                return Unit
            }
            // The library-lambda and waiting-screen kinds stand in DispatchLambdaWaitingBranches.kt.
            else -> throw IllegalStateException("DispatchLambda kind $kind is not built")
        }
    }
}
