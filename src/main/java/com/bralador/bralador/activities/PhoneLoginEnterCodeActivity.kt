package com.bralador.bralador.activities

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import app.callbacks4.EnterCodeVerificationCallbacks
import app.theme2.BaseActivity
import com.bralador.bralador.R
import com.bralador.bralador.databinding.ActivityLoginPhoneEnterCodeBinding
import com.bralador.bralador.managers.interfaces.Authenticator
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthProvider
import org.koin.android.ext.android.inject

/**
 * Phone sign-in, the step where the code sent by SMS is entered: six digits and done sign the
 * number in with the code screen's verification id; a new user goes on to the name step, a known
 * one is signed in to the server; a wrong code shows the wrong-code text. Try again sends a new
 * code to the number through the Authenticator with EnterCodeVerificationCallbacks.
 */
class PhoneLoginEnterCodeActivity : BaseActivity() {

    lateinit var binding: ActivityLoginPhoneEnterCodeBinding

    private val authenticator: Authenticator by inject()
    private val signInOutcome = SignInOutcome(this, onFailed = ::hideLoader)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginPhoneEnterCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.etPinView.setOnEditorActionListener { _, actionId, _ ->
            // Submits only when exactly 6 characters have been entered.
            if (actionId == EditorInfo.IME_ACTION_DONE && binding.etPinView.length() == 6) submitCode()
            true
        }
        binding.tvTryAgain.setOnClickListener {
            showLoader()
            authenticator.loginWithPhone(intent.getStringExtra("phoneNumber") ?: "", this, EnterCodeVerificationCallbacks(this))
        }
    }

    fun submitCode() {
        binding.tvWrongCode.visibility = View.GONE
        showLoader()
        val credential = PhoneAuthProvider.getCredential(intent.getStringExtra("verificationId") ?: "", binding.etPinView.text.toString())
        FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(this) { task ->
            // isSuccessful is checked first because reading result on a failed task throws.
            if (task.isSuccessful && task.result != null) {
                val authResult = task.result!!
                authResult.user!!.getIdToken(true).addOnCompleteListener(this) { PhoneLoginEnterNumberActivity.onPhoneSignedIn(this, authResult) }
            } else if (task.exception is FirebaseAuthInvalidCredentialsException) {
                // A wrong code shows the wrong-code text; other failures a toast.
                hideLoader()
                binding.tvWrongCode.visibility = View.VISIBLE
            } else {
                hideLoader()
                Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
            }
        }
    }
}
