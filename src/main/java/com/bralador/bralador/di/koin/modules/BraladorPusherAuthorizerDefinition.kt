/*
 * Koin factory that builds a BraladorPusherAuthorizer from the endPoint of the registered
 * PusherManager.Config and a deferred PusherAuthRepo.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.repositories.PusherAuthRepo
import com.bralador.bralador.sockets.PusherManager
import com.bralador.bralador.sockets.BraladorPusherAuthorizer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BraladorPusherAuthorizerDefinition : Function2<Scope, ParametersHolder,
    BraladorPusherAuthorizer> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): BraladorPusherAuthorizer =
      BraladorPusherAuthorizer(lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
          scope.get<PusherAuthRepo>() }, scope.get<PusherManager.Config>().endPoint)
}
