/*
 * Resolves a PushNotificationManager from the given component's Koin scope whenever it is invoked,
 * passing through the optional qualifier and parameter supplier.
 */
package com.bralador.bralador.base

import android.content.ComponentCallbacks
import com.bralador.bralador.repositories.PushNotificationManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
internal class InjectPushNotificationManager(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<PushNotificationManager> {
    /**
     * The lookup happens at call time, so the component's Koin scope must be available then.
     */
    override fun invoke(): PushNotificationManager = callbacks.getKoinScope().get(qualifier, parameters)
}
