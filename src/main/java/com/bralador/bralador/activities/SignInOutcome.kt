package com.bralador.bralador.activities

import android.content.Intent
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bralador.bralador.R
import com.bralador.bralador.core.event.EventBus
import com.bralador.bralador.core.event.UiThreadEventListener
import com.bralador.bralador.managers.interfaces.Authenticator
import com.bralador.bralador.managers.server.auth.interfaces.events.AuthActionResult
import com.bralador.bralador.managers.server.users.models.User

/**
 * A sign-in screen's outcome, which the Authenticator reports on the app's event bus while [activity] is started:
 * a signed-in user goes back through the launcher ([close] ends the screen, by default with those below it); a
 * failure runs [onFailed] and shows its message. A [gated] outcome counts only for a flow that answered in the
 * activity's result (Google's account picker): the email and phone screens take their own outcome.
 */
@UiThreadEventListener
class SignInOutcome(
    private val activity: AppCompatActivity,
    private val gated: Boolean = false,
    private val close: () -> Unit = activity::finishAffinity,
    private val onFailed: () -> Unit = {},
) : AuthActionResult, DefaultLifecycleObserver {

    private var signingIn = false

    init {
        activity.lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) = EventBus.getInstance().register(this)

    override fun onStop(owner: LifecycleOwner) = EventBus.getInstance().unregister(this)

    /** The activity's result: true when the Authenticator took it. */
    fun onActivityResult(authenticator: Authenticator, requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        signingIn = authenticator.onActivityResult(requestCode, resultCode, data)
        return signingIn
    }

    override fun onUserAuthenticationCompleted(userDto: User?) {
        if (gated && !signingIn) return
        activity.startActivity(SplashScreenActivity.createIntent(activity))
        close()
    }

    override fun onUserAuthenticationFailed(errorMessage: String?) {
        if (gated && !signingIn) return
        signingIn = false
        onFailed()
        Toast.makeText(activity, errorMessage ?: activity.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
    }
}
