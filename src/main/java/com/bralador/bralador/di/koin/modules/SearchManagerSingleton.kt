/*
 * Builds the search manager, handing it the server configuration resolved from the Koin scope;
 * invoking this object yields a new implementation each time.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.fragments.search.SearchManager
import com.bralador.bralador.fragments.search.SearchManagerImpl
import com.bralador.bralador.managers.server.interfaces.ServerConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchManagerSingleton : (Scope, ParametersHolder) -> SearchManager {

    override fun invoke(scope: Scope, it: ParametersHolder): SearchManager {
        return SearchManagerImpl(scope.get<ServerConfig>())
    }

}
