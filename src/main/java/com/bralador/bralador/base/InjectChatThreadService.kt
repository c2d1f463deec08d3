/*
 * Looks up a ChatThreadService in the Koin scope of the given component whenever it is invoked.
 */
package com.bralador.bralador.base

import android.content.ComponentCallbacks
import com.bralador.bralador.managers.server.chat.interfaces.ChatThreadService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
internal class InjectChatThreadService(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ChatThreadService> {
    /**
     * If Koin has no matching definition for the qualifier, the lookup throws instead of returning
     * null.
     */
    override fun invoke(): ChatThreadService = callbacks.getKoinScope().get(qualifier, parameters)
}
