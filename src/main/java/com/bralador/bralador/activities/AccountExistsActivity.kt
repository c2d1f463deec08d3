package com.bralador.bralador.activities

import android.content.Intent
import android.os.Bundle
import app.theme2.BaseActivity
import com.bralador.bralador.databinding.FragmentAccountExistsBinding
import com.bralador.bralador.managers.interfaces.Authenticator
import com.bralador.bralador.managers.server.auth.interfaces.AuthProvider
import org.koin.android.ext.android.inject

/**
 * Tells that an account already exists for the sign-in provider the router passes in the "provider" extra; its login
 * button signs in with that provider. A flow that answers here (Google's account picker) gets its result through the
 * Authenticator, and a signed-in user goes back through the launcher.
 */
class AccountExistsActivity : BaseActivity() {

    private lateinit var binding: FragmentAccountExistsBinding

    private val authenticator: Authenticator by inject()

    private val signInOutcome = SignInOutcome(this, gated = true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentAccountExistsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.loginButton.setAuthProvider(AuthProvider.from(intent.getStringExtra("provider")))
        binding.loginButton.setOnClickListener { authenticator.loginWith(binding.loginButton.authProvider, this) }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!signInOutcome.onActivityResult(authenticator, requestCode, resultCode, data)) super.onActivityResult(requestCode, resultCode, data)
    }
}
