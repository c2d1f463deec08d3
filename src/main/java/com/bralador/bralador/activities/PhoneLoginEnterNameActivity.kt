package com.bralador.bralador.activities

import android.os.Bundle
import android.view.View
import app.theme2.BaseActivity
import com.bralador.bralador.R
import com.bralador.bralador.databinding.ActivityLoginPhoneEnterNameBinding
import com.bralador.bralador.managers.interfaces.Authenticator
import com.bralador.bralador.utils.assertNickName
import org.koin.android.ext.android.inject

/**
 * Phone sign-in, the step where a new user names the account: the name (the same rule as the
 * email sign-up's nickname) creates the user on the server from the phone sign-in, and the new
 * user goes back through the launcher.
 */
class PhoneLoginEnterNameActivity : BaseActivity() {

    private lateinit var binding: ActivityLoginPhoneEnterNameBinding

    private val authenticator: Authenticator by inject()
    private val signInOutcome = SignInOutcome(this, close = {
        PhoneLoginEnterNumberActivity.lastAuthResult = null
        finishAffinity()
    }, onFailed = {
        hideLoader()
        binding.signUpButton.isEnabled = true
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginPhoneEnterNameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.signUpButton.setOnClickListener { signUp() }
    }

    private fun signUp() {
        val name = binding.etAlpNickName.text?.toString().orEmpty().trim()
        val authResult = PhoneLoginEnterNumberActivity.lastAuthResult
        if (!assertNickName(name) || authResult == null) {
            binding.tvAlpError.setText(R.string.account_nick_name_error)
            binding.tvAlpError.visibility = View.VISIBLE
            return
        }
        binding.tvAlpError.visibility = View.GONE
        binding.signUpButton.isEnabled = false
        showLoader()
        authenticator.createUser(authResult, name)
    }
}
