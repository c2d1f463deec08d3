/*
 * Builds a Koin parameter holder on each call, holding the chat room id and then the activity's
 * store manager, in that order.
 */
package com.bralador.bralador.base

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class HandleIntentParameters(private val chatRoomId: String, private val chatActivity: BaseChatActivity) : Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder = parametersOf(
        chatRoomId,
        chatActivity.storeManager
    )
}
