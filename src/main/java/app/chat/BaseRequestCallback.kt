/*
 * Turns Retrofit callbacks into a small set of overridable hooks. onResponse wraps a 2xx body in
 * ApiSuccess and passes it to onSuccessEvent, which calls onSuccess. Other codes and transport
 * failures become an ApiError passed to onErrorEvent, which calls onError. Along the way it posts
 * app events for 401 and 5xx, logs 413 and 414, calls onNotFound for 404 and shows the error body
 * in a toast on the debug configuration. The class also has helpers that reload or add fragments.
 */
package app.chat

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import app.config.ApiEnvironment
import app.network.ServerErrorReceiver

import com.bralador.bralador.managers.interfaces.ToastManager
import com.bralador.bralador.managers.server.auth.interfaces.events.JWTTokenExpirationListener
import com.bralador.bralador.network.ApiResponse.ApiError
import com.bralador.bralador.network.ApiResponse.ApiSuccess

import events.EventPoster
import events.Listener

import logging.LogFacade

import org.koin.core.context.GlobalContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

import java.io.IOException

abstract class BaseRequestCallback<T>(
    val logger: LogFacade,
) : EventPoster, Callback<T> {

    /**
     * The no-argument constructor takes its logger from Koin, so Koin must be started before a
     * subclass is created this way.
     */
    constructor() : this(
        resolveLogger(),
    )

    open fun onSuccessEvent(
        apiSuccess: ApiSuccess<*>
    ) {
        onSuccess(apiSuccess.response)
    }

    override fun onFailure(apiCall: Call<T>, throwable: Throwable) {
        // Failures with no HTTP response, such as an IOException, end in the same onErrorEvent
        // path as error codes.
        onErrorEvent(ApiError<T>(0, throwable))
    }

    open fun onErrorEvent(
        apiError: ApiError<*>
    ) {
        onError(apiError.throwable)
    }

    override fun onResponse(apiCall: Call<T>, apiResponse: Response<T>) {
        val response = apiResponse.raw()
        val errorBody = apiResponse.errorBody()
        // Success is judged from the raw response, so any 2xx code counts, including a 204 whose
        // body() is null.
        val successful = response.isSuccessful
        val code = response.code
        if (successful) {
            val success = ApiSuccess<T>(0).apply {
                httpCode = code
                this.response = apiResponse.body()
            }
            onSuccessEvent(success)
            return
        }
        // A 401 posts the token-expiry event and returns, so onError is never called for it.
        if (code == 401) {
            post(JWTTokenExpirationListener::class.java, Listener { (it as JWTTokenExpirationListener).onJWTTokenExpired() })
            return
        }
        // 413 and 414 are logged as throwables and then still go through the whole error path
        // below.
        if (code == 413 || code == 414) {
            logger.logThrowable(HttpException(apiResponse))
        }
        // For a 404, onNotFound runs first and onError still follows.
        if (code == 404) {
            onNotFound()
        }
        // The catch covers only an IOException from reading the body; the exception thrown when
        // Koin is not started propagates out of onResponse.
        try {
            val koinApplication = GlobalContext.getOrNull()
                ?: throw IllegalStateException("KoinApplication has not been started")
            val presenter = koinApplication.get<ToastManager>()
            // The error body can only be read once.
            val errorText = errorBody!!.string()
            val error = "call:${apiCall.request().url} failed, code:$code\nError responseBody:$errorText"
            // The failure details are only shown on debug builds
            if (ApiEnvironment.currentConfig() == ApiEnvironment.DEBUG) {
                presenter.showDebugToast(error)
            }
            logger.debug("a", "call failed:" + errorText)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // A 5xx also posts ServerErrorReceiver before the error callbacks run; the delivery calls nothing.
        if (code >= 500) {
            post(ServerErrorReceiver::class.java, Listener { it as ServerErrorReceiver })
        }
        // For example, a 500 with message "Internal Server Error" gives onError a Throwable
        // reading "onFailure: Error code = 500 - Message = Internal Server Error".
        val message = "onFailure: Error code = $code - Message = ${response.message}"
        onErrorEvent(ApiError<T>(0, Throwable(message)))
    }

    open fun onNotFound() {}

    open fun onSuccess(body: Any?) {}

    open fun onError(e: Throwable?) {}

    open fun reloadFragment(
        fragmentManager: FragmentTransaction,
        fragment: Fragment,
    ) {
        // A fragment that is not added is ignored. The caller must commit the transaction, because
        // this method does not.
        if (fragment.isAdded) {
            logger.logMessage("Reload fragment:" + fragment.javaClass.simpleName)
            // Detach then attach in one transaction rebuilds the view of the same instance.
            fragmentManager.detach(fragment)
            fragmentManager.attach(fragment)
            // Putting the reload on the back stack lets Back reverse the detach and attach.
            fragmentManager.addToBackStack(null)
        }
    }

    open fun replaceFragmentIfAbsent(
        fragmentManager: FragmentManager,
        transaction: FragmentTransaction,
        type: Class<*>,
        id: Int,
        visible: Boolean,
        args: Bundle?,
    ) {
        val logger = logger
        val name: String = type.simpleName
        // The simple class name serves as the tag, so calling again for the same type while that
        // tag is present does nothing.
        if (fragmentManager.findFragmentByTag(name) == null) {
            try {
                logger.logMessage("Replace fragment if not present started:$name")
                // newInstance needs a public no-argument constructor; if either reflection
                // exception caught below is thrown, it is printed and no fragment is added.
                val fragment = type.newInstance() as Fragment
                fragment.arguments = args
                transaction.replace(id, fragment, name)
                if (!visible) {
                    transaction.hide(fragment)
                }
                // Allowing state loss lets the commit go through after the host has saved its
                // state, at the cost of the change possibly being lost on restore.
                transaction.commitAllowingStateLoss()
                logger.logMessage("Replace fragment if not present finished:$name")
            } catch (e: InstantiationException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        }
    }

    private companion object {
        private fun resolveLogger(): LogFacade {
            // Without a started KoinApplication this throws IllegalStateException.
            val koinApplication = GlobalContext.getOrNull() ?: run {
                throw IllegalStateException("KoinApplication has not been started")
            }
            return koinApplication.get<LogFacade>()
        }
    }
}
