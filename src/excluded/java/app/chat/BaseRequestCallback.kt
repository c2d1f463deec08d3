package app.chat

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.a_2
import androidx.fragment.app.m1_2
import androidx.fragment.app.x1_2

import app.callbacks2.UnauthorizedCallback
import app.common.ToastPresenter
import app.config.ApiEnvironment
import app.focus.Check
import app.network.ActionHandler
import app.startup.MultiTaskHandler

import api.ApiError
import api.ApiSuccess

import di.core.KoinRegistry
import di.context.KoinHolder

import events.EventPoster

import di.lookup.EventParams

import logging.LogFacade

import net.ApiCall
import net.ApiResponse
import net.ResponseCallback

import retrofit2.HttpException

import java.io.IOException

/**
 * Non-2xx responses reach onErrorEvent unless the code is 401.
 */
abstract class BaseRequestCallback(
    val logger: LogFacade,
) : EventPoster, ResponseCallback {

    constructor() : this(
        resolveLogger(),
    )

    open fun onSuccessEvent(
        apiSuccess: ApiSuccess
    ) {
        onSuccess(apiSuccess.response)
    }

    /**
     * Transport failures with no HTTP response are wrapped as ApiError.
     */
    override fun onFailure(apiCall: ApiCall, throwable: Throwable?) {
        onErrorEvent(ApiError(throwable))
    }

    open fun onErrorEvent(
        apiError: ApiError
    ) {
        onError(apiError.throwable)
    }

    override fun onResponse(apiCall: ApiCall, apiResponse: ApiResponse) {
        val response = apiResponse.raw
        val errorBody = apiResponse.errorBody
        val successful = response.isSuccessful
        val code = response.code
        if (successful) {
            val success = ApiSuccess().apply {
                httpCode = code
                response = apiResponse.body
            }
            onSuccessEvent(success)
            return
        }
        // A 401 posts UnauthorizedCallback and returns, so onError is never called for it.
        if (code == 401) {
            post(UnauthorizedCallback::class.java, MultiTaskHandler(10))
            return
        }
        // 413 and 414 are logged as throwables, then handled like any other error.
        if (code == 413 || code == 414) {
            logger.logThrowable(HttpException(apiResponse))
        }
        // onNotFound runs, and the error path still continues to onErrorEvent.
        if (code == 404) {
            onNotFound()
        }
        // Only an IOException from reading the error body is caught; it is printed and handling
        // continues.
        try {
            val koinApplication = KoinHolder.application
                ?: throw IllegalStateException("KoinApplication has not been started")
            val scope = (koinApplication.container as KoinRegistry).rootScope
            val presenter = scope.resolve(null, null, ToastPresenter::class) as ToastPresenter
            val error = "call:${apiCall.request().url} failed, code:$code\nError responseBody:${errorBody!!.string()}"
            // The failure details are only shown on debug builds
            if (ApiEnvironment.currentConfig() == ApiEnvironment.DEBUG) {
                presenter.showToast(0, error)
            }
            logger.debug("a", "call failed:" + errorBody.string())
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // A 5xx also posts ActionHandler before the error callbacks run.
        if (code >= 500) {
            post(ActionHandler::class.java, MultiTaskHandler(11))
        }
        // For example: "onFailure: Error code = 500 - Message = Internal Server Error".
        val message = "onFailure: Error code = $code - Message = ${response.message}"
        onErrorEvent(ApiError(Throwable(message)))
    }

    open fun onNotFound() {}

    open fun onSuccess(body: Any?) {}

    open fun onError(e: Throwable?) {}

    open fun reloadFragment(
        fragmentManager: a_2,
        fragment: Fragment,
    ) {
        // A fragment that is not added is left untouched.
        if (fragment.isAdded) {
            logger.logMessage("Reload fragment:" + fragment.javaClass.simpleName)
            fragmentManager.j(fragment)
            fragmentManager.b(x1_2(fragment, 7))
            fragmentManager.c(null)
        }
    }

    open fun replaceFragmentIfAbsent(
        fragmentManager: m1_2,
        b: a_2,
        type: Class<*>,
        id: Int,
        z: Boolean,
        args: Bundle?,
    ) {
        val logger = logger
        val name: String = type.simpleName
        // The class simple name is used as the tag, so repeating the call with the same type does
        // nothing.
        if (fragmentManager.E(name) == null) {
            try {
                logger.logMessage("Replace fragment if not present started:$name")
                // Needs a public no-argument constructor; instantiation failures are printed and
                // the replace is skipped.
                val fragment = type.newInstance() as Fragment
                fragment.arguments = args
                b.e(id, fragment, name)
                if (!z) {
                    b.l(fragment)
                }
                b.i(true, true)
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
            // Without a started KoinApplication this reports through Check.fail and then throws.
            val koinApplication = KoinHolder.application ?: run {
                Check.fail("KoinApplication has not been started")
                throw NullPointerException()
            }
            return EventParams.get(
                LogFacade::class.java,
                (koinApplication.container as KoinRegistry).rootScope,
                null,
                null,
            ) as LogFacade
        }
    }
}
