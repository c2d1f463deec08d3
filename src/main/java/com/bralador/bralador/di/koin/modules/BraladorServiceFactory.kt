/*
 * Gives Koin a BraladorService by fetching ServerConfig from the given scope and returning its
 * braladorService property.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.managers.server.interfaces.ServerConfig
import com.bralador.bralador.managers.server.bralador.BraladorService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Silences the naming inspection for this capitalised function name.
 */
@Suppress("FunctionName")
internal fun BraladorServiceFactory(_scope: Scope, _parameters: ParametersHolder): BraladorService = _scope.get<ServerConfig>().braladorService
