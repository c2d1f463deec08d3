/*
 * Koin definition for BuddyProgramService: resolves ServerConfig from the calling scope and
 * returns its buddyProgramService.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.managers.server.buddyprogram.BuddyProgramService
import com.bralador.bralador.managers.server.interfaces.ServerConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BuddyProgramServiceProvider : Function2<Scope, ParametersHolder, BuddyProgramService> {
    /**
     * Any parameters passed at injection go unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): BuddyProgramService =
        scope.get<ServerConfig>().buddyProgramService
}
