/*
 * Exposes the HeaderInterceptor from the Koin scope under the HeaderProvider type, so requests for
 * either type go through the HeaderInterceptor definition.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.managers.interfaces.HeaderProvider
import com.bralador.bralador.managers.server.base.HeaderInterceptor


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HeaderProviderSingle : Function2<Scope, ParametersHolder, HeaderProvider> {
  override fun invoke(scope: Scope, params: ParametersHolder): HeaderProvider {
    // Compiles only because HeaderInterceptor is a HeaderProvider.
    return scope.get<HeaderInterceptor>()
  }
}
