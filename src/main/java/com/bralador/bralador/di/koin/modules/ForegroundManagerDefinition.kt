/*
 * Koin factory that builds a ForegroundManager from the running Android Application and the
 * scope's Logger; androidApplication() throws if Koin was started without an Android context.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.foreground.ForegroundManager
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ForegroundManagerDefinition : Function2<Scope, ParametersHolder, ForegroundManager>
    {
      override fun invoke(scope: Scope, parameters: ParametersHolder): ForegroundManager =
          ForegroundManager(scope.androidApplication(), scope.get<Logger>())
    }
