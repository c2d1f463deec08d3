/*
 * Resolves an AnalyticsManager from the Koin scope tied to the given component each time it is
 * invoked.
 */
package com.bralador.bralador.base

import android.content.ComponentCallbacks
import com.bralador.bralador.managers.analytics.AnalyticsManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
internal class InjectAnalyticsManager(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<AnalyticsManager> {
    /**
     * A null qualifier selects the unqualified definition, and the parameter supplier is handed to
     * Koin as it is.
     */
    override fun invoke(): AnalyticsManager = callbacks.getKoinScope().get(qualifier, parameters)
}
