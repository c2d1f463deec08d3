/*
 * Builds an image manager whose only dependency is the logger resolved from the Koin scope; each
 * invocation constructs a new instance.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.diimpls.ImageManagerImpl
import com.bralador.bralador.managers.interfaces.ImageManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ImageManagerFactory : (Scope, ParametersHolder) -> ImageManager {

    override fun invoke(scope: Scope, it: ParametersHolder): ImageManager {
        return ImageManagerImpl(scope.get<Logger>())
    }

}
