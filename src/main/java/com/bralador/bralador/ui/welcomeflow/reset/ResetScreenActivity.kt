package com.bralador.bralador.ui.welcomeflow.reset

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.theme2.BaseActivity
import com.bralador.bralador.R

/**
 * The login-reset screen: the email step (ResetLoginOptionFragment, filled with the "email" extra
 * when one is passed), which the check-inbox confirmation (ResetConfirmFragment) replaces once
 * the reset mail is sent; the confirmation's sign-in button closes the screen with RESULT_OK.
 */
open class ResetScreenActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_screen)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.reset_container, ResetLoginOptionFragment.newInstance(intent.getStringExtra("email")))
                .commit()
        }
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, ResetScreenActivity::class.java)
    }
}
