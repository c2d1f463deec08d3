/*
 * Builds the app's JsonConverter for Koin as a GsonJsonConverter, passing it the Logger resolved
 * from the same scope.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.json.JsonConverter
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.diimpls.gsonconverter.GsonJsonConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object JsonConverterProvider : Function2<Scope, ParametersHolder, JsonConverter> {
    /**
     * Each call of invoke constructs a new converter instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): JsonConverter =
        GsonJsonConverter(
            scope.get<Logger>()
        )
}
