/*
 * Turns the owner's Koin scope into a supplier of NumberFormatter; the qualifier and parameter
 * factory fixed at construction apply to every lookup, and no result is cached here.
 */
package com.bralador.bralador.activities

import android.content.ComponentCallbacks
import com.bralador.bralador.managers.interfaces.NumberFormatter
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves a NumberFormatter from the owner's Koin scope on each call
class NumberFormatterProvider(
        private val owner: ComponentCallbacks,
        private val qualifier: Qualifier? = null,
        private val parameters: (() -> ParametersHolder)? = null
) : () -> NumberFormatter {
    /**
     * Opt-in covers getKoinScope, which Koin marks internal.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): NumberFormatter =
            owner.getKoinScope().get(NumberFormatter::class, qualifier, parameters)
}
