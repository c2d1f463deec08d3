package com.bralador.bralador.activities

import android.os.Bundle
import app.theme2.BaseActivity
import com.bralador.bralador.databinding.ActivityLoginPhoneEnterNumberBinding

/**
 * Phone sign-in, first step (the phone number); shows its layout.
 */
class PhoneLoginEnterNumberActivity : BaseActivity() {

    private lateinit var binding: ActivityLoginPhoneEnterNumberBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginPhoneEnterNumberBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
