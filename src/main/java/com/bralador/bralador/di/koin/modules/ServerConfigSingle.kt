/*
 * Assembles the ServerConfigImpl that every service factory here reads from, passing it Gson, the
 * three interceptors, the WCallAdapterFactory and a custom base URL from SharedPrefsUtils.
 */
package com.bralador.bralador.di.koin.modules

import com.google.gson.Gson
import com.bralador.bralador.managers.server.base.ConnectivityInterceptor
import com.bralador.bralador.managers.server.base.HeaderInterceptor
import com.bralador.bralador.managers.server.base.LoginResponseInterceptor
import com.bralador.bralador.managers.server.base.ServerConfigImpl
import com.bralador.bralador.managers.server.base.calladapter.WCallAdapterFactory
import com.bralador.bralador.managers.server.interfaces.ServerConfig
import com.bralador.bralador.sharedprefers.SharedPrefsUtils


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ServerConfigSingle : Function2<Scope, ParametersHolder, ServerConfig> {
  override fun invoke(scope: Scope, params: ParametersHolder): ServerConfig {
    // The constructor is positional, so the argument order must match ServerConfigImpl; the base
    // URL is read once per invocation, so later changes to the stored value reach only instances
    // built afterwards.
    return ServerConfigImpl(scope.get<Gson>(),scope.get<HeaderInterceptor>(),scope.get<ConnectivityInterceptor>(),scope.get<WCallAdapterFactory>(),scope.get<LoginResponseInterceptor>(),scope.get<SharedPrefsUtils>().getCustomBaseUrl())
  }
}
