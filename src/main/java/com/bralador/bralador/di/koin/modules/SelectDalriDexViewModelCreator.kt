/*
 * Builds a SelectDalriDexViewModelImpl for Koin, taking the selected CollegeInfo from the caller
 * and the user repository, date manager, logger and Android application from the scope.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.managers.server.users.models.CollegeInfo
import com.bralador.bralador.ui.aggregated_architecture.colleges.selection.dates.SelectDalriDexViewModelImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SelectDalriDexViewModelCreator :
    (Scope, ParametersHolder) -> SelectDalriDexViewModelImpl {
    override fun invoke(scope: Scope, it: ParametersHolder): SelectDalriDexViewModelImpl {
        val creationCollegeInfo = it.component1<CollegeInfo>()

        // androidApplication() only works if an Android context was registered when Koin started.
        return SelectDalriDexViewModelImpl(
            myUserRepo = scope.get(),
            application = scope.androidApplication(),
            dateManager = scope.get(),
            logger = scope.get(),
            selectedCollege = creationCollegeInfo
        )
    }
}
