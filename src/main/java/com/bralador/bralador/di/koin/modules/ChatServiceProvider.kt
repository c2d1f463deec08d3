/*
 * Provides ChatService to Koin by fetching ServerConfig from the requesting scope and handing back
 * its chatService property without constructing anything here.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.managers.server.chat.interfaces.ChatService
import com.bralador.bralador.managers.server.interfaces.ServerConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChatServiceProvider : Function2<Scope, ParametersHolder, ChatService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChatService =
        scope.get<ServerConfig>().chatService
}
