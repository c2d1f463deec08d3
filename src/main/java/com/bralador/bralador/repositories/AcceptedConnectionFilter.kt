/*
 * Builds a predicate that passes only accepted-connection data whose accepting user equals the
 * given otherUserId.
 */
package com.bralador.bralador.repositories

import com.bralador.bralador.managers.server.chat.MessageAcceptedData

@Suppress("FunctionName")
internal fun AcceptedConnectionFilter(
    otherUserId: String
): (MessageAcceptedData) -> Boolean = { data: MessageAcceptedData ->
    data.acceptingUserId == otherUserId
}
