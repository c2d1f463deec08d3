package com.bralador.bralador.activities

import android.os.Bundle
import app.theme2.BaseActivity
import com.bralador.bralador.databinding.ActivityLoginPhoneEnterNameBinding

/**
 * Phone sign-in, the step where a new user enters a name; shows its layout.
 */
class PhoneLoginEnterNameActivity : BaseActivity() {

    private lateinit var binding: ActivityLoginPhoneEnterNameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginPhoneEnterNameBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
