/*
 * Koin factory that builds the PusherManager.Config from the current AppConfig's base URL joined
 * with a fixed liveUpdates path, plus two fixed strings; the URL follows whichever config is
 * current when this runs.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.config.AppConfig
import com.bralador.bralador.sockets.PusherManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PusherConfigDefinition : Function2<Scope, ParametersHolder, PusherManager.Config> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): PusherManager.Config =
      PusherManager.Config(AppConfig.currentConfig().baseURL +
          "/api/liveUpdates/mapTokensToAuthorizedRooms",
          "mt1",
          "YOUR_PUSHER_APP_KEY")
}
