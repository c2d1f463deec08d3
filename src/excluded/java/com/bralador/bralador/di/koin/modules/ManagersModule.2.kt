package com.bralador.bralador.di.koin.modules

import com.pusher.client.Pusher
import com.bralador.bralador.managers.PreferencesManager
import com.bralador.bralador.managers.foreground.ForegroundManager
import com.bralador.bralador.managers.foreground.ForegroundStateService
import com.bralador.bralador.managers.network.NetworkManager
import com.bralador.bralador.repositories.PushNotificationManager
import com.bralador.bralador.sockets.PusherManager
import com.bralador.bralador.sockets.BraladorPusherAuthorizer
import com.bralador.bralador.utils.SessionManager
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Singles are built once per Koin container on first request, and factories are built anew on
 * every request. Resolving any single here eagerly resolves all of its constructor dependencies.
 */
val managersModule: Module = module {
  single<SessionManager>(definition = SessionManagerDefinition)
  single<NetworkManager>(definition = NetworkManagerDefinition)
  single<ForegroundManager>(definition = ForegroundManagerDefinition)
  single<ForegroundStateService>(definition = ForegroundStateServiceDefinition)
  single<PreferencesManager>(definition = PreferencesManagerDefinition)
  single<PushNotificationManager>(definition = PushNotificationManagerDefinition)
  single<PusherManager>(definition = PusherManagerDefinition)
  factory<BraladorPusherAuthorizer>(definition = BraladorPusherAuthorizerDefinition)
  // Pusher is a factory, but its only consumer shown is the PusherManager single, so in practice
  // one Pusher exists per container.
  factory<Pusher>(definition = PusherDefinition)
  factory<PusherManager.Config>(definition = PusherConfigDefinition)
}
