/*
 * Creates an UploadMediaViewModelImpl from the logger and upload media repository in the Koin
 * scope, taking nothing from the caller's parameters.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.repositories.UploadMediaRepo
import com.bralador.bralador.ui.aggregated_architecture.upload_media.UploadMediaViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UploadMediaDefinition:
    Function2<@kotlin.ParameterName(name = "\$this\$viewModel") Scope, @kotlin.ParameterName(
        name = "it"
    ) ParametersHolder, UploadMediaViewModelImpl> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): UploadMediaViewModelImpl {
        // Both lookups pass a null qualifier and null parameters, so the default definitions of
        // Logger and UploadMediaRepo are used.
        return UploadMediaViewModelImpl(
            scope.get<Logger>(Logger::class, null, null),
            scope.get<UploadMediaRepo>(UploadMediaRepo::class, null, null)
    )
    }
}
