/*
 * Koin factory that binds PusherManager to PusherManagerImpl, passing in the scope's Pusher
 * client, Logger and Gson.
 */
package com.bralador.bralador.di.koin.modules

import com.google.gson.Gson
import com.pusher.client.Pusher
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.repositories.conversations.ConversationsRepo
import com.bralador.bralador.sockets.PusherManager
import com.bralador.bralador.sockets.PusherManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PusherManagerDefinition : Function2<Scope, ParametersHolder, PusherManager> {
  /**
   * ConversationsRepo sits behind a synchronized lazy, so it is looked up on first use and not
   * while the PusherManager is being built.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): PusherManager =
      PusherManagerImpl(scope.get<Pusher>(), scope.get<Logger>(), scope.get<Gson>(),
      lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get<ConversationsRepo>() })
}
