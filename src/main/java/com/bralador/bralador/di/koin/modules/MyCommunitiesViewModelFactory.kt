/*
 * Builds MyCommunitiesViewModelImpl from the communities repository, logger and date manager in
 * the scope, plus a boolean taken from the caller's first parameter.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.interfaces.DateManager
import com.bralador.bralador.repositories.MyCommunitiesRepo
import com.bralador.bralador.viewModels.MyCommunitiesViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyCommunitiesViewModelFactory : Function2<Scope, ParametersHolder, MyCommunitiesViewModelImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): MyCommunitiesViewModelImpl {
			// The boolean goes third, between the logger and the date manager, to match the
			// constructor's order.
			val flag: Boolean = params.elementAt(0, Boolean::class)
			return MyCommunitiesViewModelImpl(
					scope.get(MyCommunitiesRepo::class, null, null),
					scope.get(Logger::class, null, null),
					flag,
					scope.get(DateManager::class, null, null)
			)
		}

}
