/*
 * Gives Koin a LifeChallengeService by fetching ServerConfig from the given scope; ServerConfig
 * must already be registered, otherwise the scope lookup throws.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.managers.server.interfaces.ServerConfig
import com.bralador.bralador.managers.server.life_challenge.interfaces.LifeChallengeService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Suppression covers only the warning about the capitalised function name.
 */
@Suppress("FunctionName")
internal fun LifeChallengeServiceFactory(_scope: Scope, _parameters: ParametersHolder): LifeChallengeService =
    _scope.get<ServerConfig>().lifeChallengeService
