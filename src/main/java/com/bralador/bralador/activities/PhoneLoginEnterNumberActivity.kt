package com.bralador.bralador.activities

import android.os.Bundle
import android.view.View
import app.callbacks4.NumberVerificationCallbacks
import app.theme2.BaseActivity
import com.bralador.bralador.databinding.ActivityLoginPhoneEnterNumberBinding
import com.bralador.bralador.managers.interfaces.Authenticator
import com.bralador.bralador.managers.interfaces.Router
import com.bralador.bralador.managers.server.auth.interfaces.AuthProvider
import com.bralador.bralador.managers.server.auth.models.AuthAdditionalDetails
import com.google.firebase.auth.AuthResult
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

/**
 * Phone sign-in, first step: the number (country code picker and the local number) is verified
 * through the Authenticator with NumberVerificationCallbacks. A verified number signs in to
 * Firebase; a new user goes on to the name step, a known one is signed in to the server, and a
 * signed-in user goes back through the launcher.
 */
class PhoneLoginEnterNumberActivity : BaseActivity() {

    private lateinit var binding: ActivityLoginPhoneEnterNumberBinding

    private val authenticator: Authenticator by inject()
    private val signInOutcome = SignInOutcome(this, onFailed = ::hideLoader)

    /** The full number (with its country code) that the code is sent to. */
    val phoneNumber: String get() = binding.ccp.fullNumberWithPlus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginPhoneEnterNumberBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ccp.registerCarrierNumberEditText(binding.etPhone)
        binding.fabNext.setOnClickListener { verifyNumber() }
    }

    private fun verifyNumber() {
        if (!binding.ccp.isValidFullNumber) {
            binding.tvAlnError.visibility = View.VISIBLE
            return
        }
        binding.tvAlnError.visibility = View.GONE
        showLoader()
        authenticator.loginWithPhone(phoneNumber, this, NumberVerificationCallbacks(this))
    }

    fun onPhoneSignedIn(authResult: AuthResult) = onPhoneSignedIn(this, authResult)

    companion object {
        /** The phone sign-in that the name step completes. */
        var lastAuthResult: AuthResult? = null

        /** Firebase signed the number in (here or on the code step): a new user names the account, a known one signs in to the server. */
        fun onPhoneSignedIn(activity: BaseActivity, authResult: AuthResult) {
            lastAuthResult = authResult
            if (authResult.additionalUserInfo?.isNewUser == true) {
                activity.hideLoader()
                activity.get<Router>().openPhoneLoginEnterName(activity)
            } else {
                activity.get<Authenticator>().updateUserToken(authResult, AuthAdditionalDetails(AuthProvider.PHONE, null))
            }
        }
    }
}
