package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.BuildConfig
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.bralador.bralador.sockets.PusherManager
import com.bralador.bralador.sockets.BraladorPusherAuthorizer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PusherDefinition : Function2<Scope, ParametersHolder, Pusher> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): Pusher {
    // Config is a factory, so this instance is separate from the one inside the authorizer; both
    // read the same current AppConfig.
    val config = scope.get<PusherManager.Config>()
    val authorizer = scope.get<BraladorPusherAuthorizer>()
    // The cluster and authorizer must be set before the Pusher is constructed, because the options
    // are passed in here. The host is the build's setting (it replaces the cluster's host).
    val options = PusherOptions().setCluster(config.cluster).setHost(BuildConfig.PUSHER_URI).setAuthorizer(authorizer)
    return Pusher(config.apiKey, options)
  }
}
