/*
 * Builds a HeaderInterceptor from the ApplicationManager, JWTTokenStore and Logger resolved from
 * the Koin scope, ignoring resolution parameters.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.interfaces.ApplicationManager
import com.bralador.bralador.managers.server.auth.interfaces.JWTTokenStore
import com.bralador.bralador.managers.server.base.HeaderInterceptor


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HeaderInterceptorSingle : Function2<Scope, ParametersHolder, HeaderInterceptor> {
  override fun invoke(scope: Scope, params: ParametersHolder): HeaderInterceptor {
    // Arguments are evaluated left to right, so a failure to resolve any dependency throws before
    // the interceptor is constructed.
    return HeaderInterceptor(scope.get<ApplicationManager>(),scope.get<JWTTokenStore>(),scope.get<Logger>())
  }
}
