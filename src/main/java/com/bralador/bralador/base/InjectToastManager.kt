/*
 * Resolves a ToastManager from the Koin scope tied to the given component each time it is invoked.
 */
package com.bralador.bralador.base

import android.content.ComponentCallbacks
import com.bralador.bralador.managers.interfaces.ToastManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
internal class InjectToastManager(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<ToastManager> {
    /**
     * The qualifier and parameter supplier are passed straight to Koin's get.
     */
    override fun invoke(): ToastManager = callbacks.getKoinScope().get(qualifier, parameters)
}
