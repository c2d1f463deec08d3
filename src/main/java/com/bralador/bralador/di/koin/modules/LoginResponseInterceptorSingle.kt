/*
 * Builds a LoginResponseInterceptor from a lazily resolved Authenticator plus the JWTTokenStore
 * and Logger resolved eagerly from the Koin scope.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.interfaces.Authenticator
import com.bralador.bralador.managers.server.auth.interfaces.JWTTokenStore
import com.bralador.bralador.managers.server.base.LoginResponseInterceptor

import kotlin.LazyThreadSafetyMode

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginResponseInterceptorSingle : Function2<Scope, ParametersHolder, LoginResponseInterceptor> {
  override fun invoke(scope: Scope, params: ParametersHolder): LoginResponseInterceptor {
    // Authenticator is resolved lazily on first use
    return LoginResponseInterceptor(scope.inject<Authenticator>(mode = LazyThreadSafetyMode.SYNCHRONIZED),scope.get<JWTTokenStore>(),scope.get<Logger>())
  }
}
