/*
 * Builds a new ConnectivityInterceptor on every invocation from the Android context registered
 * with Koin and the NetworkManager resolved from the same scope.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.managers.network.NetworkManager
import com.bralador.bralador.managers.server.base.ConnectivityInterceptor


import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConnectivityInterceptorFactory : Function2<Scope, ParametersHolder, ConnectivityInterceptor> {
  override fun invoke(scope: Scope, params: ParametersHolder): ConnectivityInterceptor {
    // androidContext() requires an Android context to have been supplied to Koin at startup.
    return ConnectivityInterceptor(scope.androidContext(),scope.get<NetworkManager>())
  }
}
