/*
 * Koin factory that builds a PreferencesManager from the SharedPreferencesFactory, the Android
 * context, SharedPrefsUtils and the Logger. Each of them must be registered in the same Koin
 * graph, or get throws when this factory runs.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.core.preference.sharedpreferences.SharedPreferencesFactory
import com.bralador.bralador.managers.PreferencesManager
import com.bralador.bralador.sharedprefers.SharedPrefsUtils
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PreferencesManagerDefinition : Function2<Scope, ParametersHolder,
    PreferencesManager> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): PreferencesManager =
      PreferencesManager(scope.get<SharedPreferencesFactory>(), scope.androidContext(),
          scope.get<SharedPrefsUtils>(), scope.get<Logger>())
}
