/*
 * Builds the notification manager by resolving its four collaborators from the Koin scope and
 * passing them to the implementation in constructor order.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.interfaces.Router
import com.bralador.bralador.managers.notifications.NotificationManager
import com.bralador.bralador.managers.notifications.NotificationManagerImpl
import com.bralador.bralador.managers.server.chat.interfaces.ChatThreadService
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationManagerSingleton : (Scope, ParametersHolder) -> NotificationManager {

    override fun invoke(scope: Scope, it: ParametersHolder): NotificationManager {
        // Each get call throws if its type has no definition reachable from this scope, so all
        // four types must be registered.
        return NotificationManagerImpl(
                scope.get<StoreManager>(),
                scope.get<Router>(),
                scope.get<ChatThreadService>(),
                scope.get<DeepLinkUtils>()
        )
    }

}
