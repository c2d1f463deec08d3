/*
 * Supplies SocialFeedService as a Koin definition, returning the socialFeedService that
 * ServerConfig exposes after ServerConfig is looked up in the scope handed to invoke.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.managers.server.feed.SocialFeedService
import com.bralador.bralador.managers.server.interfaces.ServerConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SocialFeedServiceProvider : Function2<Scope, ParametersHolder, SocialFeedService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SocialFeedService =
        scope.get<ServerConfig>().socialFeedService
}
