/*
 * Creates ContentPostCommentsViewModelImpl. The first three constructor arguments come from the
 * Koin scope by their declared types, and the fourth is the CommentFragmentData the caller passes
 * first.
 */
package com.bralador.bralador.di.koin.modules

import app.comments.CommentFragmentData
import com.bralador.bralador.ui.aggregated_architecture.content.comments.ContentPostCommentsViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContentPostCommentsViewModelFactory : (Scope, ParametersHolder) -> ContentPostCommentsViewModelImpl {

    override fun invoke(scope: Scope, params: ParametersHolder): ContentPostCommentsViewModelImpl =
        ContentPostCommentsViewModelImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            params.elementAt(0, CommentFragmentData::class),
        )
}
