/*
 * Turns a failed Retrofit call into app events by status code. A 401 notifies token-expiration
 * listeners and stops there. A 413 or 414 is reported through the logger. Any 5xx notifies
 * server-error listeners.
 */
package com.bralador.bralador.network

import com.bralador.bralador.core.event.EventSender
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.server.auth.interfaces.events.JWTTokenExpirationListener
import com.bralador.bralador.managers.server.base.ServerErrorListener
import java.io.IOException
import java.net.HttpURLConnection
import org.koin.core.context.GlobalContext
import retrofit2.HttpException

/**
 * Use this class as a delegate for all response failures
 */
class ApiErrorHandler : EventSender {
    /**
     * Resolved from Koin's global context at construction, so Koin must be started before this
     * handler is created.
     */
    private val logger: Logger = GlobalContext.get().get()

    @Throws(IOException::class)
    fun onApiFailure(exceptionResponse: HttpException) {
        logger.d(TAG, "call failed:" + exceptionResponse.response()?.errorBody()?.string())
        // A null response also passes this check, since null is not true.
        if (exceptionResponse.response()?.isSuccessful != true) {
            if (exceptionResponse.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                sendEvent(JWTTokenExpirationListener::class.java) {
                    it.onJWTTokenExpired()
                }
                // Returning here keeps a 401 from reaching the checks below.
                return
            }
            if (exceptionResponse.code() == HttpURLConnection.HTTP_ENTITY_TOO_LARGE || exceptionResponse.code() == HttpURLConnection.HTTP_REQ_TOO_LONG) {
                logger.sendCustomException(exceptionResponse)
            }
            if (exceptionResponse.code() == HttpURLConnection.HTTP_NOT_FOUND) onNotFound()
            // Any code from 500 up, for example 503, alerts server-error listeners.
            if (exceptionResponse.code() >= 500) {
                sendEvent(ServerErrorListener::class.java) {
                    it.onServerNotAvailable()
                }
            }
        }
    }

    private fun onNotFound() {
    }

    companion object {
        private val TAG = ApiErrorHandler::class.java.simpleName
    }
}
