/*
 * Sorts each Retrofit result into overridable hooks. A success goes to onApiSuccess and then
 * onSuccess, and a 401 only raises a token-expiry event. Every other HTTP failure is logged, shown
 * as a debug toast and ends in onApiFailure and onFailure. Subclasses override only the hooks they
 * need.
 */
package com.bralador.bralador.managers.server.base

import com.bralador.bralador.core.event.EventSender
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.interfaces.ToastManager
import com.bralador.bralador.managers.server.auth.interfaces.events.JWTTokenExpirationListener
import com.bralador.bralador.network.ApiResponse
import java.io.IOException
import java.net.HttpURLConnection
import org.koin.core.context.GlobalContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

open class BaseCallback<T> : Callback<T>, EventSender {

    companion object {
        private const val TAG = "BaseCallback"
    }

    /**
     * Resolved from Koin's global context when the callback is constructed, so Koin must be
     * started before any subclass is instantiated.
     */
    private val logger: Logger = GlobalContext.get().get()

    open fun onSuccess(response: T) {
        // Template method
    }

    open fun onFailure(t: Throwable) {
        // Template method
    }

    open fun onNotFound() {
        // Template method
    }

    open fun onApiSuccess(apiResponse: ApiResponse.ApiSuccess<T>) {
        // Delegates to onSuccess
        onSuccess(apiResponse.response as T)
    }

    open fun onApiFailure(apiError: ApiResponse.ApiError<T>) {
        // Delegates to onFailure
        onFailure(apiError.throwable)
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        when {
            response.isSuccessful -> {
                onApiSuccess(ApiResponse.ApiSuccess(response.code(), response.body()))
                return
            }
            // A 401 stops here: listeners hear that the token expired and no failure hook runs.
            response.code() == HttpURLConnection.HTTP_UNAUTHORIZED -> {
                sendEvent(JWTTokenExpirationListener::class.java) { it.onJWTTokenExpired() }
                return
            }
            // 413 and 414 are reported to the logger as an HttpException, then fall through to the
            // common failure path below.
            response.code() == HttpURLConnection.HTTP_ENTITY_TOO_LARGE ||
                response.code() == HttpURLConnection.HTTP_REQ_TOO_LONG -> {
                logger.sendCustomException(HttpException(response))
            }
        }

        // A 404 calls onNotFound and still continues, so subclasses also get onApiFailure for it.
        if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
            onNotFound()
        }

        try {
            val toastManager: ToastManager = GlobalContext.get().get()
            // The error body can only be read once
            val errorBody = response.errorBody()!!.string()
            toastManager.showDebugToast("call:${call.request().url} failed, code:${response.code()}\nError responseBody:$errorBody")
            logger.d(TAG, "call failed:$errorBody")
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Any 5xx code, e.g. 503, also tells ServerErrorListener subscribers the server is
        // unavailable.
        if (response.code() >= 500) {
            sendEvent(ServerErrorListener::class.java, { it.onServerNotAvailable() })
        }

        // The HTTP code travels only in this text, while the ApiError gets 0. A 503 reaches
        // onFailure as "onFailure: Error code = 503 - Message = ...".
        val throwable = Throwable("onFailure: Error code = ${response.code()} - Message = ${response.message()}")
        onApiFailure(ApiResponse.ApiError(0, throwable))
    }

    /**
     * Transport failures with no response skip the toast and events and go straight to the failure
     * hooks.
     */
    override fun onFailure(call: Call<T>, t: Throwable) {
        onApiFailure(ApiResponse.ApiError(0, t))
    }

}
