/*
 * Creates ContentPostViewModelImpl from two dependencies resolved from the scope and a String
 * taken from the first injection parameter, so callers must pass that string when they request the
 * view model.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.ui.aggregated_architecture.content.post.ContentPostViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContentPostViewModelFactory : (Scope, ParametersHolder) -> ContentPostViewModelImpl {

    override fun invoke(scope: Scope, params: ParametersHolder): ContentPostViewModelImpl =
        ContentPostViewModelImpl(
            scope.get(),
            scope.get(),
            params.elementAt(0, String::class),
        )
}
