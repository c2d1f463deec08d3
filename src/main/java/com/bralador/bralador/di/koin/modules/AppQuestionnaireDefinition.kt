/*
 * Builds an AppQuestionnaireViewModelImpl from a questionnaire response that the caller passes in,
 * plus four services resolved from the Koin scope.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.network.response.AppQuestionnaireResponse
import com.bralador.bralador.repositories.AppQuestionnaireRepo
import com.bralador.bralador.ui.aggregated_architecture.questionnaire.AppQuestionnaireViewModelImpl
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppQuestionnaireDefinition:
    Function2<@ParameterName(name = "\$this\$viewModel") Scope, @ParameterName(name = "it") ParametersHolder, AppQuestionnaireViewModelImpl> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): AppQuestionnaireViewModelImpl {
        // The response must be the first value in the parameters holder. Koin's elementAt throws
        // if that value is missing or is not an AppQuestionnaireResponse, so callers have to
        // supply it when they request this view model.
        val data = params.elementAt<AppQuestionnaireResponse>(0, AppQuestionnaireResponse::class)
        return AppQuestionnaireViewModelImpl(
            scope.get<AppQuestionnaireRepo>(AppQuestionnaireRepo::class, null, null),
            scope.get<AnalyticsManager>(AnalyticsManager::class, null, null),
            scope.get<DeepLinkUtils>(DeepLinkUtils::class, null, null),
            scope.get<Logger>(Logger::class, null, null),
            data
        )
    }
}
