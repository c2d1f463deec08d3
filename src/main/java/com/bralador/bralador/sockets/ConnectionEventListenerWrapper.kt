/*
 * Logs connection state changes at debug level and connection errors at error level under the
 * given tag; the class is open, so subclasses can override either callback.
 */
package com.bralador.bralador.sockets

import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionStateChange
import com.bralador.bralador.core.logger.Logger

internal open class ConnectionEventListenerWrapper(private val logger: Logger, private val logTag: String) :
    ConnectionEventListener {
    override fun onConnectionStateChange(state: ConnectionStateChange?) {
        logger.d(logTag, "onConnectionStateChange from: ${state?.previousState} to: ${state?.currentState}")
    }

    override fun onError(message: String?, code: String?, e: Exception?) {
        // listOfNotNull passes the exception only when there is one, so a null exception adds no
        // argument.
        logger.e(logTag, "connection failure: $message, code: $code", *listOfNotNull(e).toTypedArray())
    }
}
