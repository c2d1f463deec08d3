/*
 * Creates ContentPostsViewModelImpl with three dependencies resolved from the Koin scope. The
 * parameters argument is ignored, so callers need not pass injection parameters.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.ui.aggregated_architecture.content.home.ContentPostsViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContentPostsViewModelFactory : (Scope, ParametersHolder) -> ContentPostsViewModelImpl {

    override fun invoke(scope: Scope, it: ParametersHolder): ContentPostsViewModelImpl =
        ContentPostsViewModelImpl(
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
