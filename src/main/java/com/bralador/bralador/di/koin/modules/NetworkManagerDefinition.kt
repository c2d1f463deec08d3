/*
 * Koin factory that answers requests for the NetworkManager interface with a NetworkManagerImpl,
 * built from the scope's Android context and Logger, so callers depend only on the interface.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.network.NetworkManager
import com.bralador.bralador.managers.network.NetworkManagerImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkManagerDefinition : Function2<Scope, ParametersHolder, NetworkManager> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): NetworkManager =
      NetworkManagerImpl(scope.androidContext(), scope.get<Logger>())
}
