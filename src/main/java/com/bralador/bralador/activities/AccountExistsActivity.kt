package com.bralador.bralador.activities

import android.os.Bundle
import app.theme2.BaseActivity
import com.bralador.bralador.databinding.FragmentAccountExistsBinding

/**
 * Tells that an account already exists for the sign-in provider the router passes in the "provider" extra; shows the account-exists layout.
 */
class AccountExistsActivity : BaseActivity() {

    private lateinit var binding: FragmentAccountExistsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentAccountExistsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
