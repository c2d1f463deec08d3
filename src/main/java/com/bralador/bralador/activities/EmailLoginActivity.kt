package com.bralador.bralador.activities

import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.theme2.BaseActivity
import com.bralador.bralador.R
import com.bralador.bralador.core.utils.Utils
import com.bralador.bralador.databinding.ActivityLoginEmailBinding
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.AnalyticsEventTypeLogin
import com.bralador.bralador.managers.interfaces.Authenticator
import com.bralador.bralador.managers.interfaces.Router
import com.bralador.bralador.managers.server.auth.interfaces.AuthProvider
import org.koin.android.ext.android.inject

/**
 * Email sign-in, started by the router for a result under request code 101: the email step, whose
 * next asks the server which provider holds the email (a new email goes on to create the account,
 * one held by another provider to the account-exists screen), then the password step; sign in
 * sends both to the server's custom-token login through the Authenticator, and a signed-in user
 * goes back through the launcher.
 */
class EmailLoginActivity : BaseActivity() {

    lateinit var binding: ActivityLoginEmailBinding

    private val authenticator: Authenticator by inject()
    private val router: Router by inject()
    private val analyticsManager: AnalyticsManager by inject()
    private val signInOutcome = SignInOutcome(this, close = ::finish, onFailed = {
        hideLoader()
        binding.signIn.isEnabled = true
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        showStep(Step.ENTER_EMAIL)
        binding.isUser.setOnClickListener { checkEmail() }
        binding.signIn.setOnClickListener { signIn() }
        binding.forgotPassword.setOnClickListener {
            analyticsManager.sendAnalyticsEvent(AnalyticsEventTypeLogin.EmailLoginScreen.TappedForgotPassword)
            router.showForgotPassword(binding.email.text, this)
        }
    }

    fun showStep(step: Step) {
        val password = if (step == Step.ENTER_PASSWORD) View.VISIBLE else View.GONE
        binding.signInLayout.visibility = password
        binding.password.visibility = password
        binding.signIn.visibility = password
        binding.isUser.visibility = if (step == Step.ENTER_EMAIL) View.VISIBLE else View.GONE
        if (step == Step.ENTER_PASSWORD) binding.password.requestFocus()
    }

    /** An empty or malformed email is refused here; a well-formed one is looked up on the server. */
    private fun checkEmail() {
        val email = binding.email.text.trim()
        if (!Utils.isEmailValid(email)) {
            Toast.makeText(this, getString(R.string.please_enter_a_valid_email_address), Toast.LENGTH_LONG).show()
            return
        }
        authenticator.isUserExists(email) { provider ->
            when (AuthProvider.from(provider)) {
                AuthProvider.NONE -> router.showCreateAccount(email, this)
                AuthProvider.PASSWORD, AuthProvider.CUSTOM_TOKEN -> showStep(Step.ENTER_PASSWORD)
                else -> router.showAccountAlreadyExists(provider, this)
            }
        }
    }

    private fun signIn() {
        val password = binding.password.text
        // Characters at or below space are trimmed only for the length check.
        if (password.trim { it <= ' ' }.length < MIN_PASSWORD_LEN) {
            Toast.makeText(this, getString(R.string.your_password_must_have_at_least_6_characters), Toast.LENGTH_LONG).show()
            return
        }
        showLoader()
        binding.signIn.isEnabled = false
        analyticsManager.sendAnalyticsEvent(AnalyticsEventTypeLogin.EmailRegistrationScreen.EmailSignInClicked)
        authenticator.loginWithCustomToken(this, password, binding.email.text.trim())
    }

    enum class Step { ENTER_EMAIL, ENTER_PASSWORD }

    companion object {
        private const val MIN_PASSWORD_LEN = 6
    }
}
