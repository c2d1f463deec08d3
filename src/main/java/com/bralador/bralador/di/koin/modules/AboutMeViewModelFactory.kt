/*
 * Builds an AboutMeViewModelImpl for Koin: the first caller-supplied parameter gives the screen
 * type, and the user repository and logger come from the scope.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.viewModels.AboutMeViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AboutMeViewModelFactory : Function2<Scope, ParametersHolder, AboutMeViewModelImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): AboutMeViewModelImpl {
			// The type comes only from the parameters holder, so callers must pass it at index 0.
			val type: AboutMeViewModelImpl.AboutMeType = params.elementAt(0, AboutMeViewModelImpl.AboutMeType::class)
			return AboutMeViewModelImpl(
					scope.get(MyUserRepo::class, null, null),
					type,
					scope.get(Logger::class, null, null)
			)
		}

}
