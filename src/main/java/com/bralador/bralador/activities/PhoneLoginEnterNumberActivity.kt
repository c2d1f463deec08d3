package com.bralador.bralador.activities

import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.callbacks4.NumberVerificationCallbacks
import app.theme2.BaseActivity
import com.bralador.bralador.R
import com.bralador.bralador.core.event.EventBus
import com.bralador.bralador.core.event.UiThreadEventListener
import com.bralador.bralador.databinding.ActivityLoginPhoneEnterNumberBinding
import com.bralador.bralador.managers.interfaces.Authenticator
import com.bralador.bralador.managers.interfaces.Router
import com.bralador.bralador.managers.server.auth.interfaces.AuthProvider
import com.bralador.bralador.managers.server.auth.interfaces.events.AuthActionResult
import com.bralador.bralador.managers.server.auth.models.AuthAdditionalDetails
import com.bralador.bralador.managers.server.users.models.User
import com.google.firebase.auth.AuthResult
import org.koin.android.ext.android.inject

/**
 * Phone sign-in, first step: the number (country code picker and the local number) is verified
 * through the Authenticator with NumberVerificationCallbacks. A verified number signs in to
 * Firebase; a new user goes on to the name step, a known one is signed in to the server, and a
 * signed-in user goes back through the launcher.
 */
@UiThreadEventListener
class PhoneLoginEnterNumberActivity : BaseActivity(), AuthActionResult {

    private lateinit var binding: ActivityLoginPhoneEnterNumberBinding

    private val authenticator: Authenticator by inject()
    private val router: Router by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginPhoneEnterNumberBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ccp.registerCarrierNumberEditText(binding.etPhone)
        binding.fabNext.setOnClickListener { verifyNumber() }
    }

    override fun onStart() {
        super.onStart()
        // The Authenticator reports the server sign-in on the app's event bus.
        EventBus.getInstance().register(this)
    }

    override fun onStop() {
        EventBus.getInstance().unregister(this)
        super.onStop()
    }

    private fun verifyNumber() {
        if (!binding.ccp.isValidFullNumber) {
            binding.tvAlnError.visibility = View.VISIBLE
            return
        }
        binding.tvAlnError.visibility = View.GONE
        showLoader()
        authenticator.loginWithPhone(binding.ccp.fullNumberWithPlus, this, NumberVerificationCallbacks(this))
    }

    /** Firebase signed the number in: a new user names the account, a known one signs in to the server. */
    fun onPhoneSignedIn(authResult: AuthResult) {
        lastAuthResult = authResult
        if (authResult.additionalUserInfo?.isNewUser == true) {
            hideLoader()
            router.openPhoneLoginEnterName(this)
        } else {
            authenticator.updateUserToken(authResult, AuthAdditionalDetails(AuthProvider.PHONE, null))
        }
    }

    override fun onUserAuthenticationCompleted(userDto: User?) {
        startActivity(SplashScreenActivity.createIntent(this))
        finishAffinity()
    }

    override fun onUserAuthenticationFailed(errorMessage: String?) {
        hideLoader()
        Toast.makeText(this, errorMessage ?: getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
    }

    companion object {
        /** The phone sign-in that the name step completes. */
        var lastAuthResult: AuthResult? = null
    }
}
