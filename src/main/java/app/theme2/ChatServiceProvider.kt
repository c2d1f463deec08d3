package app.theme2

import analytics.AnalyticsManager
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.interfaces.Router
import com.bralador.bralador.managers.server.chat.ChatManager
import com.bralador.bralador.repositories.PushNotificationManager
import org.koin.android.ext.android.getKoin

/**
 * Looks up one of the chat screen's injected services by kind: 1 analytics, 2 and 4 the chat
 * manager, 3 the router, 7 the push notification manager, 8 the store.
 */
class ChatServiceProvider(
    private val activity: BaseChatActivity,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        val koin = activity.getKoin()
        return when (kind) {
            1 -> koin.get<AnalyticsManager>()
            2, 4 -> koin.get<ChatManager>()
            3 -> koin.get<Router>()
            7 -> koin.get<PushNotificationManager>()
            8 -> koin.get<StoreManager>()
            else -> throw IllegalArgumentException("No chat service of kind $kind")
        }
    }
}
