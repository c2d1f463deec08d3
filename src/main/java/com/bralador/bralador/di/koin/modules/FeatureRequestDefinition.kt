/*
 * Creates a FeatureRequestViewModelImpl for Koin, taking the logger, analytics and feature request
 * repository from the scope and ignoring caller parameters.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.repositories.FeatureRequestRepo
import com.bralador.bralador.viewModels.FeatureRequestViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FeatureRequestDefinition: Function2<Scope, ParametersHolder, FeatureRequestViewModelImpl> {
    override fun invoke(scope: Scope, it: ParametersHolder): FeatureRequestViewModelImpl {
        // Lookups run left to right, and each needs an unqualified definition; a missing one makes
        // Koin throw before the view model exists.
        return FeatureRequestViewModelImpl(
            scope.get<Logger>(Logger::class, null, null),
            scope.get<AnalyticsManager>(AnalyticsManager::class, null, null),
            scope.get<FeatureRequestRepo>(FeatureRequestRepo::class, null, null)
        )
    }
}
