// Not compiled: the branches of app.di.CoreFactory.invoke (and the helpers only they call) whose classes
// are not built yet (their decompiled class names have no built counterpart in src/main/java yet,
// or the class waits in src/excluded/java). Moved here verbatim with their index numbers, so those
// indices fall to the throwing branch of CoreFactory; a branch goes back into the `when` once its classes build.

package app.di

import app.chat2.AppSessionStore
import app.chat6.GoalsCheckupRepository
import app.chat9.ChatHeader
import app.events3.AppContainer
import app.network.ApiClient
import app.network.ConnectivityInterceptor
import app.network.HeaderInterceptor
import app.network2.CallAdapterFactory
import auth.token.TokenRefreshInterceptor
import com.bralador.bralador.managers.diimpls.gsonconverter.JsonConverter
import device.AppInfo
import device.DeviceInfo
import liveupdates.LiveUpdatesManager
import netconfig.NetworkConfig
import network.NetworkModule
import pusher.AnalyticsTracker
import pusher.EndpointAuthorizer
import pusher.PusherChannels
import session.SessionManager
import state.SessionStore

// when (kind) {
        0 -> AppSessionStore(scope.get<NetworkConfig>(), scope.androidContext(), scope.get<GeneralPreferences>(), scope.get<LogFacade>())
        1 -> NotificationHandler(scope.get<LogFacade>(), scope.androidContext(), scope.get<LiveUpdatesManager>(), scope.get<AnalyticsTracker>(), scope.get<GoalsCheckupRepository>(), scope.get<SessionManager>(), scope.get<EventSink>(),
            scope.get<AppInfo>()
        )
        /**
         * The last argument is a synchronized lazy, so its lookup through LazyDependency waits
         * until PusherChannels first reads it and then runs at most once, even when several
         * threads read it at the same time.
         */
        2 -> PusherChannels(scope.get<dg.b_2>(), scope.get<LogFacade>(), scope.get<Gson>(), lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyDependency(scope, 4))
        )
        /**
         * The authorizer gets its own deferred dependency, but the endpoint string is read right
         * away from EndpointConfig, which CoreFactory builds from the current base URL plus a
         * fixed path.
         */
        3 -> EndpointAuthorizer(lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyDependency(scope, 5)), scope.get<EndpointConfig>().endPoint)
        4 -> {
            scope.get<EndpointConfig>()
            val authorizer = scope.get<EndpointAuthorizer>()
            // Pusher connection options
            val options = dg.c_2()
            options.a = "ws.pusherapp.com"
            options.c = Proxy.NO_PROXY
            options.d = 6
            options.e = 30
            options.a = "ws-mt1.pusher.com"
            options.b = authorizer
            // The block's value is this last expression, so the scope receives the newly built
            // object and not the options.
            dg.b_2(options)
        }
        /**
         * This branch and the other API branches read a member off the shared container, which
         * must be bound to an ApiClient instance, or the cast throws ClassCastException.
         */
        9 -> (scope.get<AppContainer>() as ApiClient).accountApi
        11 -> (scope.get<AppContainer>() as ApiClient).analyticsApi
        12 -> (scope.get<AppContainer>() as ApiClient).feedApi
        13 -> (scope.get<AppContainer>() as ApiClient).videoApi
        14 -> (scope.get<AppContainer>() as ApiClient).profileApi
        15 -> (scope.get<AppContainer>() as ApiClient).walletApi
        16 -> {
            // The logger and Gson are set as properties after construction, not passed in, so the
            // converter is returned only after both are assigned.
            val converter = JsonConverter()
            converter.logger = scope.get<LogFacade>()
            // LENIENT strictness lets Gson accept JSON that strict parsing rejects, such as
            // unquoted names or single-quoted strings.
            converter.gson = GsonBuilder()
                .registerTypeAdapterFactory(OptionalFieldTypeAdapter.FACTORY)
                .registerTypeAdapter(ChatHeader::class.java, InterfaceAdapter<ChatHeader>())
                .setStrictness(Strictness.LENIENT)
                .create()
            converter
        }
        17 -> (scope.get<AppContainer>() as ApiClient).shareApi
        /**
         * The last argument comes from the dev-settings preferences, and the !! throws
         * NullPointerException if getString returns null.
         */
        20 -> ApiClient(scope.get<Gson>(), scope.get<HeaderInterceptor>(), scope.get<ConnectivityInterceptor>(), scope.get<CallAdapterFactory>(), scope.get<TokenRefreshInterceptor>(), scope.get<GeneralPreferences>().getPreferences("preferences_dev_settings").getString("sp_custom_environment_url", "")!!)
        /**
         * This index resolves through AppSessionStore's own binding instead of building a second
         * store here.
         */
        21 -> scope.get<AppSessionStore>()
        /**
         * The first dependency is a synchronized lazy, so it is looked up on first use rather than
         * while the interceptor is being built.
         */
        22 -> TokenRefreshInterceptor(lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyDependency(scope, 8)), scope.get<AppSessionStore>(), scope.get<LogFacade>())
        23 -> (scope.get<AppContainer>() as ApiClient).commentApi
        25 -> (scope.get<AppContainer>() as ApiClient).groupApi
        26 -> (scope.get<AppContainer>() as ApiClient).bookmarkApi
        28 -> (scope.get<AppContainer>() as ApiClient).messageApi
        else -> (scope.get<AppContainer>() as ApiClient).subscriptionApi
// }
