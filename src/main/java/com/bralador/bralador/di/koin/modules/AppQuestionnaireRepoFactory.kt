/*
 * Supplies Koin with an AppQuestionnaireRepo by wrapping the AppQuestionnaireService resolved from
 * the calling scope.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.network.service.AppQuestionnaireService
import com.bralador.bralador.repositories.AppQuestionnaireRepo
import com.bralador.bralador.repositories.AppQuestionnaireRepoImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Matches Koin's definition shape, a function of Scope and ParametersHolder, so the object can be
 * passed straight to a module declaration.
 */
internal object AppQuestionnaireRepoFactory : Function2<Scope, ParametersHolder, AppQuestionnaireRepo> {

    override fun invoke(single: Scope, it: ParametersHolder): AppQuestionnaireRepo {
        return AppQuestionnaireRepoImpl(
            single.get<AppQuestionnaireService>()
        )
    }
}
