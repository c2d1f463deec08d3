package com.bralador.bralador.activities.delete

import android.os.Bundle
import app.theme2.BaseActivity
import com.bralador.bralador.databinding.ActivityDeleteAccountBinding

/**
 * Account deletion, opened by the router; shows the delete-account layout.
 */
class DeleteAccountActivity : BaseActivity() {

    private lateinit var binding: ActivityDeleteAccountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeleteAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
