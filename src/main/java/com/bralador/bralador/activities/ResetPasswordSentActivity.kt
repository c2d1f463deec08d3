package com.bralador.bralador.activities

import android.os.Bundle
import app.theme2.BaseActivity
import com.bralador.bralador.R
import com.bralador.bralador.ui.welcomeflow.reset.ResetConfirmFragment

/**
 * Tells that the reset mail went to the address the router passes in the "email" extra: the
 * check-inbox confirmation.
 */
class ResetPasswordSentActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_screen)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.reset_container, ResetConfirmFragment.newInstance(intent.getStringExtra("email").orEmpty()))
                .commit()
        }
    }
}
