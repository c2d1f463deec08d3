package com.bralador.bralador.activities

import android.os.Bundle
import app.theme2.BaseActivity
import com.bralador.bralador.databinding.FragmentAccountExistsBinding
import com.bralador.bralador.managers.interfaces.Authenticator
import com.bralador.bralador.managers.server.auth.interfaces.AuthProvider
import org.koin.android.ext.android.inject

/**
 * Tells that an account already exists for the sign-in provider the router passes in the "provider" extra; its login
 * button signs in with that provider.
 */
class AccountExistsActivity : BaseActivity() {

    private lateinit var binding: FragmentAccountExistsBinding

    private val authenticator: Authenticator by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentAccountExistsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.loginButton.setAuthProvider(AuthProvider.from(intent.getStringExtra("provider")))
        binding.loginButton.setOnClickListener { authenticator.loginWith(binding.loginButton.authProvider, this) }
    }
}
