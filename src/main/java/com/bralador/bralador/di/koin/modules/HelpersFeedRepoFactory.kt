/*
 * Builds the HelpersFeedRepo for Koin from five dependencies, more than any other factory here:
 * the helpers feed service, the chat service, SharedPrefsUtils, AnalyticsManager and a Logger.
 * They are handed to the implementation in that order.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.server.chat.interfaces.ChatService
import com.bralador.bralador.network.service.HelpersFeedService
import com.bralador.bralador.repositories.HelpersFeedRepo
import com.bralador.bralador.repositories.HelpersFeedRepoRepoImpl
import com.bralador.bralador.sharedprefers.SharedPrefsUtils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HelpersFeedRepoFactory : Function2<Scope, ParametersHolder, HelpersFeedRepo> {

    override fun invoke(single: Scope, it: ParametersHolder): HelpersFeedRepo {
        // Each of the five types must be declared in the graph; the first one that cannot be
        // resolved aborts the whole construction.
        return HelpersFeedRepoRepoImpl(
            single.get<HelpersFeedService>(),
            single.get<ChatService>(),
            single.get<SharedPrefsUtils>(),
            single.get<AnalyticsManager>(),
            single.get<Logger>()
        )
    }
}
