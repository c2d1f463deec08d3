@file:JvmName("ManagersModuleKt")

package com.bralador.bralador.di.koin.modules

import com.pusher.client.Pusher
import com.bralador.bralador.managers.interfaces.ChatRoomManager
import com.bralador.bralador.managers.server.chat.chatroommanager.ChatRoomManagerImpl
import com.bralador.bralador.managers.PreferencesManager
import com.bralador.bralador.managers.foreground.ForegroundManager
import com.bralador.bralador.managers.foreground.ForegroundStateService
import com.bralador.bralador.managers.network.NetworkManager
import com.bralador.bralador.repositories.PushNotificationManager
import com.bralador.bralador.sockets.PusherManager
import com.bralador.bralador.sockets.BraladorPusherAuthorizer
import com.bralador.bralador.utils.SessionManager
import com.bralador.bralador.managers.AppInitiationManager
import com.bralador.bralador.managers.TextFormatManager
import com.bralador.bralador.managers.TextFormatManagerImpl
import com.bralador.bralador.managers.dialogs.DialogManagerImpl
import com.bralador.bralador.managers.interfaces.DialogManager
import com.bralador.bralador.core.preference.JsonPref
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.interfaces.UserManager
import com.bralador.bralador.managers.notifications.NotificationDisplayManager
import com.bralador.bralador.managers.notifications.NotificationDisplayManagerImpl
import com.bralador.bralador.managers.notifications.store.NotificationStore
import com.bralador.bralador.managers.storage.NotificationStorageManager
import com.bralador.bralador.managers.store.impls.MapCachingStrategyFactory
import com.bralador.bralador.managers.server.chat.ChatManager
import com.bralador.bralador.managers.server.chat.ChatManagerImpl
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.managers.users.UserManagerImpl
import org.koin.android.ext.koin.androidContext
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

  // Merged from the managers module declared twice under this name (ManagersModule.kt): the
  // managers the screens and the other modules take, through their definition objects where
  // those exist.
  single(definition = ApplicationManagerSingleton)
  single(definition = RouterSingleton)
  single(definition = StoreManagerSingleton)
  single(definition = NotificationManagerSingleton)
  single(definition = SearchManagerSingleton)
  factory(definition = ImageManagerFactory)
  single { AppInitiationManager() }
  // One popup manager for the app: it keeps the last fetched popup for the pre-survey callback.
  single { com.bralador.bralador.managers.PopUpDialogsManager(get(), get(), get(), get(), get()) }
  factory<DialogManager> { DialogManagerImpl(androidContext(), get()) }
  factory<TextFormatManager> { TextFormatManagerImpl(androidContext()) }
  // The signed-in user is kept as JSON under one key of the shared preferences; an empty user is
  // the default. StoreManager is handed over lazily, as it needs UserManager itself.
  single<UserManager> {
    UserManagerImpl(get(), get(), lazy { get<StoreManager>() }, get(),
        JsonPref<User>(get(), get(), get(), User::class.java, "BraladorUser_CurrentUser", User("")))
  }
  single<ChatManager> { ChatManagerImpl(get(), get(), get(), get(), get(), get(), get()) }
  // Titles, images and membership of a room, by its type (group, personal or thread).
  single<ChatRoomManager<*>> { ChatRoomManagerImpl(get(), get(), androidContext()) }
  single<NotificationDisplayManager> {
    NotificationDisplayManagerImpl(androidContext(), get(), get(), get(), get())
  }
  // The notifications tab's store (the other copy's NotificationStore single): it folds same-kind
  // notifications into one row and takes on-site notifications from realtime.
  single<NotificationStore> {
    NotificationStorageManager(androidContext(), get<MapCachingStrategyFactory>(), get(), get(), get())
  }
}
