package com.bralador.bralador.activities

import android.os.Bundle
import app.theme2.BaseActivity
import com.bralador.bralador.databinding.ActivityLoginPhoneEnterCodeBinding

/**
 * Phone sign-in, the step where the code sent by SMS is entered; shows its layout.
 */
class PhoneLoginEnterCodeActivity : BaseActivity() {

    private lateinit var binding: ActivityLoginPhoneEnterCodeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginPhoneEnterCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
