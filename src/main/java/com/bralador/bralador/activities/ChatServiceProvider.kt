/*
 * Exposes the owner's scoped ChatService as a plain () -> ChatService value, so consumers depend
 * on a function type rather than on Koin.
 */
package com.bralador.bralador.activities

import android.content.ComponentCallbacks
import com.bralador.bralador.managers.server.chat.interfaces.ChatService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves a ChatService from the owner's Koin scope on each call
class ChatServiceProvider(
        private val owner: ComponentCallbacks,
        private val qualifier: Qualifier? = null,
        private val parameters: (() -> ParametersHolder)? = null
) : () -> ChatService {
    /**
     * A null qualifier picks the unnamed definition; parameters, if given, are forwarded to Koin
     * unchanged.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ChatService =
            owner.getKoinScope().get(ChatService::class, qualifier, parameters)
}
