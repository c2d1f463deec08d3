package com.bralador.bralador.activities

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.theme2.BaseActivity
import com.bralador.bralador.R
import com.bralador.bralador.core.event.EventBus
import com.bralador.bralador.core.event.UiThreadEventListener
import com.bralador.bralador.databinding.FragmentAccountExistsBinding
import com.bralador.bralador.managers.interfaces.Authenticator
import com.bralador.bralador.managers.server.auth.interfaces.AuthProvider
import com.bralador.bralador.managers.server.auth.interfaces.events.AuthActionResult
import com.bralador.bralador.managers.server.users.models.User
import org.koin.android.ext.android.inject

/**
 * Tells that an account already exists for the sign-in provider the router passes in the "provider" extra; its login
 * button signs in with that provider. A flow that answers here (Google's account picker) gets its result through the
 * Authenticator, and a signed-in user goes back through the launcher.
 */
@UiThreadEventListener
class AccountExistsActivity : BaseActivity(), AuthActionResult {

    private lateinit var binding: FragmentAccountExistsBinding

    private val authenticator: Authenticator by inject()

    private var signingIn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentAccountExistsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.loginButton.setAuthProvider(AuthProvider.from(intent.getStringExtra("provider")))
        binding.loginButton.setOnClickListener { authenticator.loginWith(binding.loginButton.authProvider, this) }
    }

    override fun onStart() {
        super.onStart()
        // The Authenticator reports the outcome on the app's event bus.
        EventBus.getInstance().register(this)
    }

    override fun onStop() {
        EventBus.getInstance().unregister(this)
        super.onStop()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        signingIn = authenticator.onActivityResult(requestCode, resultCode, data)
        if (!signingIn) super.onActivityResult(requestCode, resultCode, data)
    }

    /** Only the sign-in that answered here: the email and phone screens take their own outcome. */
    override fun onUserAuthenticationCompleted(userDto: User?) {
        if (!signingIn) return
        startActivity(SplashScreenActivity.createIntent(this))
        finishAffinity()
    }

    override fun onUserAuthenticationFailed(errorMessage: String?) {
        if (!signingIn) return
        signingIn = false
        Toast.makeText(this, errorMessage ?: getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
    }
}
