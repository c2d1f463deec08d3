/*
 * Returns a predicate that passes every MessageAcceptedData, so no accepted connection is dropped.
 */
package com.bralador.bralador.repositories

import com.bralador.bralador.managers.server.chat.MessageAcceptedData

@Suppress("FunctionName")
internal fun AcceptAllAcceptedConnections(): (MessageAcceptedData) -> Boolean = { true }
