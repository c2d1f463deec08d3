/*
 * Creates CollegeEditConfirmationViewModelImpl for Koin by combining the UserCollegeInfo that the
 * caller passes as its first parameter with the user repository and logger taken from the scope.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.server.users.models.UserCollegeInfo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.ui.aggregated_architecture.colleges.delete.CollegeEditConfirmationViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CollegeEditConfirmationViewModelFactory :
    Function2<Scope, ParametersHolder, CollegeEditConfirmationViewModelImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): CollegeEditConfirmationViewModelImpl {
        // The college info is supplied by the caller rather than bound in the scope, so the view
        // model must be requested with it as parameter zero.
        val info: UserCollegeInfo = params.elementAt(0, UserCollegeInfo::class)
        return CollegeEditConfirmationViewModelImpl(
            scope.get(MyUserRepo::class, null, null),
            scope.get(Logger::class, null, null),
            info
        )
    }
}
