/*
 * Handles three buttons of the email sign-in screen, chosen by variant. 0 reveals the password
 * container and moves to the password step. 1 checks the password and starts a password login. Any
 * other value logs an event and opens ResetPasswordActivity with the typed email. All branches
 * read the fields from the activity's binding at click time, so they use the latest contents.
 */
package app.callbacks4

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import app.analytics.events.ForgotPasswordButtonEvent
import app.analytics.events.SignInButtonEvent
import auth.AuthProvider
import authentication.AuthRepository
import com.bralador.bralador.R
import com.bralador.bralador.activities.EmailLoginActivity
import com.bralador.bralador.activities.ResetPasswordActivity
import com.bralador.bralador.ui.views.FormField

class EmailLoginClickListener(
    val activity: EmailLoginActivity,
    val variant: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (variant) {
            0 -> {
                val binding = activity.binding
                (binding.passwordContainer as RelativeLayout).visibility = View.VISIBLE
                activity.showStep(EmailLoginActivity.Step.ENTER_PASSWORD)
            }

            1 -> {
                val b = activity.binding

                val passwordField = b.passwordField as FormField
                val password = passwordField.text

                // Manual trim of characters <= ' ' on both ends
                val length = password.length
                var start = 0
                var end = length - 1
                var foundNvm = false

                // start moves right until it finds the first character above the space, then
                // foundNvm switches to moving end left. For "  abc  " start stops at 2 and end at
                // 4, giving "abc". An empty or all-blank password ends with start one past end, so
                // the result is empty.
                while (start <= end) {
                    val value = if (!foundNvm) {
                        password[start]
                    } else {
                        password[end]
                    }

                    val isWhiteSpace = value <= ' '

                    if (!foundNvm) {
                        if (!isWhiteSpace) {
                            foundNvm = true
                        } else {
                            start++
                        }
                    } else {
                        if (!isWhiteSpace) {
                            break
                        }
                        end--
                    }
                }

                val trimmed = password
                    .subSequence(start, end + 1)
                    .toString()

                // The trimmed copy serves only this length check. "abc" above has 3 characters, so
                // the toast is shown, and the loader, event and login are all skipped.
                if (trimmed.length < 6) {
                    activity.toastPresenter.showToast(
                        0,
                        activity.getString(
                            R.string.your_password_must_have_at_least_6_characters,
                        ),
                    )
                    return
                }

                // The loader is shown and the sign-in event logged before the repository's
                // availability is checked.
                activity.showLoader()

                val eventSink = activity.eventSink
                val event = SignInButtonEvent
                eventSink.logEventWithProperties(event)

                val authRepo = activity.authRepository as AuthRepository
                val emailField = b.emailField as FormField
                val email = emailField.text

                if (AuthRepository.isAvailable(activity)) {
                    // The password login is stored as the repository's active login before login
                    // is called on it.
                    val passwordLogin = authRepo.loginFor(AuthProvider.PASSWORD)
                    authRepo.activeLogin = passwordLogin
                    passwordLogin.login(activity, email, password)
                }
            }

            else -> {
                val eventSink = activity.eventSink
                val event = ForgotPasswordButtonEvent
                eventSink.logEventWithProperties(event)

                val emailField = activity.binding.emailField as FormField
                val email = emailField.text

                val intent = Intent(activity, ResetPasswordActivity::class.java)
                // The typed email travels as the "email" extra even when it is empty.
                intent.putExtra("email", email)
                activity.startActivity(intent)
            }
        }
    }
}
