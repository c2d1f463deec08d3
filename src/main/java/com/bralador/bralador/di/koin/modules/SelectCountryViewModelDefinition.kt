/*
 * Builds SelectCountryViewModelImpl for Koin from three scope-resolved dependencies plus the
 * Android Application.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.ui.aggregated_architecture.location.selection.country.SelectCountryViewModelImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SelectCountryViewModelDefinition : Function2<Scope, ParametersHolder, SelectCountryViewModelImpl> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SelectCountryViewModelImpl {
        // androidApplication() returns the Application registered with Koin, so Koin must have
        // been started with an Android context before this runs.
        return SelectCountryViewModelImpl(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.androidApplication()
        )
    }
}
