/*
 * Resolves a StoreManager from the component's Koin scope on each invocation, forwarding the
 * optional qualifier and parameter supplier.
 */
package com.bralador.bralador.base

import android.content.ComponentCallbacks
import com.bralador.bralador.managers.StoreManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
internal class InjectStoreManager(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<StoreManager> {
    /**
     * Holds no instance itself, so each call asks Koin again.
     */
    override fun invoke(): StoreManager = callbacks.getKoinScope().get(qualifier, parameters)
}
