/*
 * Chooses which router implementation to build from the current app configuration; both variants
 * take the same four dependencies from the Koin scope, so only the class differs.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.config.AppConfig
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.interfaces.Router
import com.bralador.bralador.managers.interfaces.UserManager
import com.bralador.bralador.managers.router.DebugRouter
import com.bralador.bralador.managers.router.MainRouter
import com.bralador.bralador.repositories.UsersRepo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RouterSingleton : (Scope, ParametersHolder) -> Router {

    override fun invoke(scope: Scope, it: ParametersHolder): Router {
        // Release builds get the main router, all others the debug router
        if (AppConfig.currentConfig().isRelease) {
            // Both branches pass store manager, user manager, logger and users repository in the
            // same order, so a constructor change must be mirrored in both.
            return MainRouter(scope.get<StoreManager>(), scope.get<UserManager>(), scope.get<Logger>(), scope.get<UsersRepo>())
        } else {
            return DebugRouter(scope.get<StoreManager>(), scope.get<UserManager>(), scope.get<Logger>(), scope.get<UsersRepo>())
        }
    }

}
