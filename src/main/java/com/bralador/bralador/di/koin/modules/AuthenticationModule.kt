/*
 * Registers authentication dependencies in Koin: a Google sign-in flow created anew on each
 * request, and one shared Authenticator built as a FirebaseAuthenticator. Both need the Android
 * context given to Koin at startup.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.AppInitiationManager
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.interfaces.Authenticator
import com.bralador.bralador.managers.interfaces.Router
import com.bralador.bralador.managers.interfaces.ThreadManager
import com.bralador.bralador.managers.server.auth.FirebaseAuthenticator
import com.bralador.bralador.managers.server.auth.social_authflows.GoogleAuthFlow
import com.bralador.bralador.managers.server.interfaces.ServerConfig
import com.bralador.bralador.repositories.MyCommunitiesRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.repositories.conversations.ConversationsRepo
import com.bralador.bralador.sharedprefers.SharedPrefsUtils
import com.bralador.bralador.sockets.PusherManager
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val authenticationModule = module {
    // Factory scope: every resolution returns a new GoogleAuthFlow. The singleton below takes one
    // through a Lazy, so it keeps that one instance once first accessed.
    factory {
        GoogleAuthFlow(androidContext(), get<ThreadManager>())
    }

    // Built once, on first request. Each get() is resolved then, and a type missing from the Koin
    // graph throws at that point.
    single<Authenticator> {
        // ServerConfig, Router and GoogleAuthFlow are handed over lazily
        FirebaseAuthenticator(
            get<AnalyticsManager>(),
            inject<ServerConfig>(),
            get<Logger>(),
            inject<Router>(),
            inject<GoogleAuthFlow>(),
            get<PusherManager>(),
            get<MyUserRepo>(),
            get<MyCommunitiesRepo>(),
            get<ConversationsRepo>(),
            get<AppInitiationManager>(),
            get<SharedPrefsUtils>(),
            androidContext()
        )
    }
}
