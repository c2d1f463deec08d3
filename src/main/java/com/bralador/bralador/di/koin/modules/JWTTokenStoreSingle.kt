/*
 * Exposes the PreferencesManager from the Koin scope under the JWTTokenStore type, so token
 * storage is backed by that preferences object.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.managers.PreferencesManager
import com.bralador.bralador.managers.server.auth.interfaces.JWTTokenStore


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object JWTTokenStoreSingle : Function2<Scope, ParametersHolder, JWTTokenStore> {
  override fun invoke(scope: Scope, params: ParametersHolder): JWTTokenStore {
    // Compiles only because PreferencesManager implements JWTTokenStore.
    return scope.get<PreferencesManager>()
  }
}
