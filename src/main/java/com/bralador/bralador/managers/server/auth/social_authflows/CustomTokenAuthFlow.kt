/*
 * Signs a user in by posting email and password to the custom-token endpoint inside the activity's
 * lifecycle coroutine scope, then broadcasts either the returned token or the error to
 * OnSocialLoginListener receivers. The request runs on the IO dispatcher, while the events are
 * sent back on the scope's main-thread context. The login overload without credentials only opens
 * the email login screen, and logout and activity results do nothing.
 */
package com.bralador.bralador.managers.server.auth.social_authflows

import android.app.Activity
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.bralador.bralador.config.Constants
import com.bralador.bralador.core.event.EventSender
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.interfaces.Router
import com.bralador.bralador.managers.server.auth.interfaces.AuthFlow
import com.bralador.bralador.managers.server.auth.interfaces.AuthService
import com.bralador.bralador.managers.server.auth.interfaces.events.OnSocialLoginListener
import com.bralador.bralador.managers.server.auth.models.CustomTokenAuthRequest

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CustomTokenAuthFlow(
    private val router: Router,
    private val authService: AuthService,
    private val logger: Logger
) : AuthFlow, EventSender, Constants {

    private val logTag = "CustomTokenAuthFlow"

    override fun login(activity: AppCompatActivity, email: String, password: String) {
        // Receives any exception thrown by the request, logs it and sends the failure event.
        // Cancellation when the activity is destroyed is not delivered here, so in that case
        // neither event fires.
        val exceptionHandler = CoroutineExceptionHandler { _, ex ->
            logger.e(logTag, "Failed to login with custom token", ex)
            sendEvent(OnSocialLoginListener::class.java) { it.onCustomTokenLoginFailed(ex) }
        }

        activity.lifecycleScope.launch(exceptionHandler) {
            val request = CustomTokenAuthRequest(email, password)
            val token = withContext(Dispatchers.IO) {
                return@withContext authService.customTokenLogin(request).token
            }

            sendEvent(OnSocialLoginListener::class.java) { it.onCustomTokenLoginCompleted(token, email) }
        }
    }

    override fun login(activity: Activity) {
        router.showEmailLogin(activity)
    }

    override fun logout() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false
}
