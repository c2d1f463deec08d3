package com.bralador.bralador.activities

import android.os.Bundle
import app.theme2.BaseActivity
import com.bralador.bralador.databinding.ActivityLoginEmailBinding

/**
 * Email sign-in, started by the router for a result under request code 101; shows the email login layout.
 */
class EmailLoginActivity : BaseActivity() {

    private lateinit var binding: ActivityLoginEmailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
