/*
 * Koin definition producing SelectCollegeViewModelImpl. Its only constructor argument is looked up
 * in the scope by type, and any parameters supplied when requesting it go unused.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.ui.aggregated_architecture.colleges.selection.college.SelectCollegeViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SelectCollegeViewModelDefinition : Function2<Scope, ParametersHolder, SelectCollegeViewModelImpl> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SelectCollegeViewModelImpl {
        return SelectCollegeViewModelImpl(
                scope.get()
        )
    }

}
