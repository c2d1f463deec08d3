package com.bralador.bralador.activities

import android.os.Bundle
import app.theme2.BaseActivity
import com.bralador.bralador.R

/**
 * Stand-in for the phone sign-in "enter your name" screen: it shows the screen's layout only.
 * Sign-in is not rebuilt here; the screen's submit step (ActionClickListener kind 13) waits in
 * src/excluded/java with the rest of the phone sign-in flow.
 */
class PhoneLoginEnterNameActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_phone_enter_name)
    }
}
