/*
 * Resolves a ConfigRepo from the component's Koin scope on each invocation.
 */
package com.bralador.bralador.base

import android.content.ComponentCallbacks
import com.bralador.bralador.repositories.ConfigRepo
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
internal class InjectConfigRepo(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<ConfigRepo> {
    /**
     * The qualifier and parameter supplier are forwarded unchanged, so a null for either means an
     * unqualified lookup or one without parameters.
     */
    override fun invoke(): ConfigRepo = callbacks.getKoinScope().get(qualifier, parameters)
}
