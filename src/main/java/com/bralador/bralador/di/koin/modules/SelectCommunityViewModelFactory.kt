/*
 * Creates SelectCommunityViewModelImpl with three dependencies that the Koin scope resolves by
 * constructor parameter type. Injection parameters are not read.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.ui.communities.select.SelectCommunityViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SelectCommunityViewModelFactory : (Scope, ParametersHolder) -> SelectCommunityViewModelImpl {

    override fun invoke(scope: Scope, it: ParametersHolder): SelectCommunityViewModelImpl =
        SelectCommunityViewModelImpl(
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
