package com.bralador.bralador.activities

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import app.theme2.BaseActivity
import com.bralador.bralador.R
import com.bralador.bralador.core.event.EventBus
import com.bralador.bralador.core.event.UiThreadEventListener
import com.bralador.bralador.databinding.ActivityLoginPhoneEnterCodeBinding
import com.bralador.bralador.managers.interfaces.Authenticator
import com.bralador.bralador.managers.interfaces.Router
import com.bralador.bralador.managers.server.auth.interfaces.AuthProvider
import com.bralador.bralador.managers.server.auth.interfaces.events.AuthActionResult
import com.bralador.bralador.managers.server.auth.models.AuthAdditionalDetails
import com.bralador.bralador.managers.server.users.models.User
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthProvider
import org.koin.android.ext.android.inject

/**
 * Phone sign-in, the step where the code sent by SMS is entered: six digits and done sign the
 * number in with the code screen's verification id; a new user goes on to the name step, a known
 * one is signed in to the server; a wrong code shows the wrong-code text.
 */
@UiThreadEventListener
class PhoneLoginEnterCodeActivity : BaseActivity(), AuthActionResult {

    lateinit var binding: ActivityLoginPhoneEnterCodeBinding

    private val authenticator: Authenticator by inject()
    private val router: Router by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginPhoneEnterCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.etPinView.setOnEditorActionListener { _, actionId, _ ->
            // Submits only when exactly 6 characters have been entered.
            if (actionId == EditorInfo.IME_ACTION_DONE && binding.etPinView.length() == 6) submitCode()
            true
        }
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

    fun submitCode() {
        binding.tvWrongCode.visibility = View.GONE
        showLoader()
        val credential = PhoneAuthProvider.getCredential(intent.getStringExtra("verificationId") ?: "", binding.etPinView.text.toString())
        FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(this) { task ->
            // isSuccessful is checked first because reading result on a failed task throws.
            if (task.isSuccessful && task.result != null) {
                val authResult = task.result!!
                authResult.user!!.getIdToken(true).addOnCompleteListener(this) { onPhoneSignedIn(authResult) }
            } else if (task.exception is FirebaseAuthInvalidCredentialsException) {
                // Only invalid-credential failures change the screen.
                hideLoader()
                binding.tvWrongCode.visibility = View.VISIBLE
            }
        }
    }

    /** Firebase signed the number in: a new user names the account, a known one signs in to the server. */
    private fun onPhoneSignedIn(authResult: AuthResult) {
        PhoneLoginEnterNumberActivity.lastAuthResult = authResult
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
}
