/*
 * Koin module that declares how the app's managers are built and which of them are shared.
 * Definitions under single are built once and reused; the ones marked createdAtStart are built as
 * soon as Koin starts, and they pull their dependencies in with them. Definitions under factory
 * give a new instance on every lookup. The realtime socket is built in layers: PusherManager takes
 * its Config from a factory, and each Pusher is given a fresh BraladorPusherAuthorizer plus a
 * reconnect config that the caller passes in.
 */
package com.bralador.bralador.di.koin.modules

import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.bralador.bralador.BuildConfig
import com.bralador.bralador.core.preference.JsonPref
import com.bralador.bralador.fragments.search.SearchManager
import com.bralador.bralador.managers.AppInitiationManager
import com.bralador.bralador.managers.ApplicationManagerDelegate
import com.bralador.bralador.managers.DialogManagerImpl
import com.bralador.bralador.managers.ImageManagerImpl
import com.bralador.bralador.managers.KeyboardManagerImpl
import com.bralador.bralador.managers.PopUpDialogsManager
import com.bralador.bralador.managers.PreferencesManager
import com.bralador.bralador.managers.RouterImpl
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.TextFormatManager
import com.bralador.bralador.managers.foreground.ActivityActionHandler
import com.bralador.bralador.managers.foreground.ForegroundManager
import com.bralador.bralador.managers.foreground.ForegroundStateService
import com.bralador.bralador.managers.interfaces.ApplicationManager
import com.bralador.bralador.managers.interfaces.ChatRoomManager
import com.bralador.bralador.managers.interfaces.DialogManager
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.managers.interfaces.KeyboardManager
import com.bralador.bralador.managers.interfaces.Router
import com.bralador.bralador.managers.interfaces.UserManager
import com.bralador.bralador.managers.network.NetworkManager
import com.bralador.bralador.managers.notifications.NotificationDisplayManager
import com.bralador.bralador.managers.notifications.NotificationManager
import com.bralador.bralador.managers.notifications.store.NotificationStore
import com.bralador.bralador.managers.server.chat.ChatManager
import com.bralador.bralador.managers.server.user_journey.JourneyManager
import com.bralador.bralador.repositories.PushNotificationManager
import com.bralador.bralador.sockets.PusherManager
import com.bralador.bralador.sockets.BraladorPusher
import com.bralador.bralador.sockets.BraladorPusherAuthorizer
import com.bralador.bralador.utils.SessionManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.dsl.module
import java.lang.ref.WeakReference

val managersModule = module {
    single(createdAtStart = true) { SessionManager() }
    // The online check is a lambda, so NetworkManager is looked up on each call rather than here.
    // NetworkManager needs ApplicationManager, which needs this manager, so looking it up eagerly
    // would form a cycle.
    single {
        AppInitiationManager(
            application = get(),
            preferencesManager = get(),
            onlineCheck = { get<NetworkManager>().isOnline },
        )
    }

    single {
        com.bralador.bralador.managers.PopUpDialogsManager(applicationContext = get())
    }
    factory<com.bralador.bralador.managers.interfaces.ImageManager> { ImageManagerImpl(application = get()) }

    single<com.bralador.bralador.managers.interfaces.ApplicationManager> {
        ApplicationManagerDelegate(
            application = get(),
            appInitiationManager = get(),
            popUpsManager = get()
        )
    }

    // The router is handed to ApplicationManager through a setter once Router is first resolved.
    // Until that happens, ApplicationManager holds no router.
    single<com.bralador.bralador.managers.interfaces.Router> {
        RouterImpl(
            activityActionHandler = get()
        ).also { router ->
            get<com.bralador.bralador.managers.interfaces.ApplicationManager>().setRouter(router)
        }
    }

    // Like SearchManager and NotificationManager below, this shares the one Router single.
    single {
        StoreManager(
            router = get()
        )
    }

    single {
        NotificationManager(
            application = get(),
            router = get()
        )
    }

    single {
        SearchManager(
            router = get()
        )
    }

    single {
        NetworkManager(
            application = get(),
            applicationManager = get(),
            popUpsManager = get(),
            router = get()
        )
    }

    // Built when Koin starts, so Router, and with it ApplicationManager's router, is created at
    // start too.
    single(createdAtStart = true) {
        ForegroundManager(
            application = get(),
            bluetoothORImageManager = get(),
            appInitiationManager = get(),
            router = get()
        )
    }

    single {
        ForegroundStateService(
            foregroundManager = get()
        )
    }

    single {
        PreferencesManager(
            applicationContext = get()
        )
    }

    // init() runs once, right after construction. Because the single is eager, it runs when Koin
    // starts.
    single(createdAtStart = true) {
        PushNotificationManager(
            application = get()
        )
            .also { manager ->
                manager.init()
            }
    }

    // Only a weak reference to the Android context is kept. The reconnect settings come from the
    // Config factory below.
    single(createdAtStart = true) {
        PusherManager(
            contextWeakReference = WeakReference(androidContext()),
            applicationManager = get(),
            pusherManagerConfig = get()
        )
    }

    // A factory, so each Pusher built below gets its own authorizer. It reads its credentials and
    // fetch host from BuildConfig.
    factory {
        BraladorPusherAuthorizer(
            base64AuthorizationString = BuildConfig.PUSHER_SECRET,
            authorizationFetchUrl = BuildConfig.AUTHENTICATION_HOST,
            preferencesManager = get()
        )
    }

    // The reconnect config is read from the lookup's parameters, so a caller must pass one when
    // asking for a Pusher.
    factory<Pusher> { params: ParametersHolder ->
        BraladorPusher(
            appId = BuildConfig.PUSHER_APP_ID,
            options = PusherOptions().apply {
                setHost(BuildConfig.PUSHER_URI)
                // Connections use TLS on WSS port 443 against the host set in BuildConfig.
                setEncrypted(true)
                setWssPort(443)

                // Resolved through the factory above, so this is a new instance for each Pusher.
                authorizer = get() // BraladorPusherAuthorizer
            },
            pusherReconnectConfig = params.get()
        )
    }

    // The values given here are two attempts in a row and a one-second delay. A new Config is made
    // for each lookup.
    factory {
        PusherManager.Config(
            maxReconnectAttemptsInARow = 2,
            reconnectDelayInSeconds = 1
        )
    }

    single {
        UserManager(
            preferencesManager = get(),
            applicationManager = get()
        )
    }

    single { JsonPref(context = get()) }

    single {
        JourneyManager(
            userManager = get()
        )
    }

    single {
        ChatRoomManager(
            applicationManager = get()
        )
    }

    // Dialog, keyboard and text-format managers are factories, so no state is shared between the
    // places that use them.
    factory<com.bralador.bralador.managers.interfaces.DialogManager> { DialogManagerImpl() }

    factory<KeyboardManager> { KeyboardManagerImpl() }

    // Eager, so UserManager and ApplicationManager are built when Koin starts.
    single(createdAtStart = true) {
        ChatManager(
            applicationManager = get(),
            userManager = get()
        )
    }

    single(createdAtStart = true) {
        NotificationStore()
    }

    factory { TextFormatManager() }

    // Being a factory, each Router gets its own handler. Since Router is a single, that means one
    // handler is in use in practice.
    factory {
        ActivityActionHandler(
            application = get(),
            appInitiationManager = get(),
            bluetoothORImageManager = get()
        )
    }

    // Eager, so NotificationManager, and through it Router, exist from startup.
    single(createdAtStart = true) {
        NotificationDisplayManager(
            application = get(),
            notificationManager = get()
        )
    }
}
