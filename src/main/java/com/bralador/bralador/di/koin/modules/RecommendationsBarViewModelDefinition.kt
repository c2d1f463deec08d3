/*
 * Koin factory that builds RecommendationsBarViewModelImpl from five scope-resolved dependencies,
 * ignoring injection parameters.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.ui.aggregated_architecture.recommendations_bar.RecommendationsBarViewModelImpl


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RecommendationsBarViewModelDefinition : Function2<Scope, ParametersHolder, RecommendationsBarViewModelImpl> {
  /**
   * Each scope.get() takes its type from the matching constructor parameter; a missing definition
   * for any of the five makes Koin fail creation.
   */
  override fun invoke(scope: Scope, parameterHolder: ParametersHolder): RecommendationsBarViewModelImpl =
      RecommendationsBarViewModelImpl(
          scope.get(),
          scope.get(),
          scope.get(),
          scope.get(),
          scope.get()
      )
}
