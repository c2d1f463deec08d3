/*
 * Builds Koin dependencies for the network core. Each CoreFactory instance holds one fixed index,
 * and each time Koin invokes it with a scope, it either builds the object for that index or
 * returns one read from another binding. Several indices only return a service object from the
 * ServerConfig that the scope resolves, so they need ServerConfig to resolve first. Any index
 * without a branch throws IllegalStateException, naming that index.
 */
package app.di

import com.bralador.bralador.managers.interfaces.ThreadManager
import com.bralador.bralador.managers.server.base.calladapter.WCallAdapterFactory
import com.bralador.bralador.managers.server.interfaces.ServerConfig
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.interfaces.ApplicationManager
import com.bralador.bralador.managers.network.NetworkManager
import com.bralador.bralador.managers.server.auth.interfaces.JWTTokenStore
import com.bralador.bralador.managers.server.base.ConnectivityInterceptor
import com.bralador.bralador.managers.server.base.HeaderInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.Strictness
import com.bralador.bralador.managers.diimpls.gsonconverter.OptionalFieldTypeAdapter
import com.bralador.bralador.utils.InterfaceAdapter
import app.config.ConfigLookup
import analytics.EventSink
import pusher.EndpointConfig
import logging.LogFacade
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import preferences.GeneralPreferences
import app.chat6.NotificationHandler
import app.chat2.ThreadDispatcher
import java.net.Proxy

/** Dependency definitions, the one built is chosen by [kind]. */
class CoreFactory(val kind: Int) : Function2<Scope, ParametersHolder, Any?> {
    /**
     * The parameters Koin passes in are never read, and the result is typed Any?, so Koin's
     * definition has to treat it as the declared type.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any? = when (kind) {
        // The URL is built each time this index resolves, by joining the current configuration's
        // baseURL and the path with no separator check.
        5 -> EndpointConfig(ConfigLookup.findCurrent().baseURL + "/api/liveUpdates/mapTokensToAuthorizedRooms")
        6 -> scope.get<ServerConfig>().chatService
        7 -> scope.get<ServerConfig>().authService
        8 -> WCallAdapterFactory(scope.get<ThreadManager>(), scope.get<Logger>())
        10 -> scope.get<ServerConfig>().uploadService
        18 -> HeaderInterceptor(scope.get<ApplicationManager>(), scope.get<JWTTokenStore>(), scope.get<Logger>())
        // This index returns whatever the HeaderInterceptor binding yields instead of creating
        // another interceptor.
        19 -> scope.get<HeaderInterceptor>()
        24 -> ConnectivityInterceptor(scope.androidContext(), scope.get<NetworkManager>())
        27 -> scope.get<ServerConfig>().searchService
        else -> throw IllegalStateException("CoreFactory definition $kind waits in src/excluded/java/app/di/CoreFactoryWaitingBranches.kt")
    }
}
