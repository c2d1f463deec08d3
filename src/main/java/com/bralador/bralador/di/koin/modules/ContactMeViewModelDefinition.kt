/*
 * Creates ContactMeViewModelImpl for Koin from two scope-resolved dependencies; if either type has
 * no definition in the scope, Koin fails when resolving it.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.ui.aggregated_architecture.questionnaire.ContactMeViewModelImpl


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContactMeViewModelDefinition : Function2<Scope, ParametersHolder, ContactMeViewModelImpl> {
  override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ContactMeViewModelImpl =
      ContactMeViewModelImpl(
          scope.get(),
          scope.get()
      )
}
