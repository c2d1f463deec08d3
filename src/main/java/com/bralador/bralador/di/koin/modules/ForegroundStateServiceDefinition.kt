/*
 * Koin factory that wraps the scope's ForegroundManager in a ForegroundStateService, so resolving
 * the service also resolves the ForegroundManager from its own registered definition.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.managers.foreground.ForegroundManager
import com.bralador.bralador.managers.foreground.ForegroundStateService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ForegroundStateServiceDefinition : Function2<Scope, ParametersHolder,
    ForegroundStateService> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ForegroundStateService =
      ForegroundStateService(scope.get<ForegroundManager>())
}
