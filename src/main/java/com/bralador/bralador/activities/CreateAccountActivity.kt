/*
 * Finishes an email sign-up: the email passed in the intent is shown read-only, the user types a
 * nickname and password, and both are checked locally before the Authenticator is asked to create
 * the user. The outcome comes back through the event bus while the activity is started, and lands
 * in onUserAuthenticationCompleted or onUserAuthenticationFailed. Nickname errors and server
 * failures both open the error view with support contacts and send an analytics event. The
 * hadError flag links the nickname error to typing, so the next edit after an error restores the
 * normal hint.
 */
package com.bralador.bralador.activities

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.bralador.bralador.R
import app.theme2.BaseActivity
import com.bralador.bralador.core.event.EventBus
import com.bralador.bralador.core.event.UiThreadEventListener
import com.bralador.bralador.databinding.ActivityCreateAccountBinding
import com.bralador.bralador.managers.PreferencesManager
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.AnalyticsEventTypeLogin
import com.bralador.bralador.managers.interfaces.Authenticator
import com.bralador.bralador.managers.interfaces.ToastManager
import com.bralador.bralador.managers.server.auth.interfaces.events.AuthActionResult
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.repositories.PreOnBoardingRepo
import com.bralador.bralador.utils.assertNickName
import org.koin.android.ext.android.inject

@UiThreadEventListener
class CreateAccountActivity : BaseActivity(), AuthActionResult {

    private val toastManager: ToastManager by inject()
    private val authenticator: Authenticator by inject()
    private val preferencesManager: PreferencesManager by inject()
    private val analyticsManager: AnalyticsManager by inject()
    private val preOnBoardingRepo: PreOnBoardingRepo by inject()
    private lateinit var binding: ActivityCreateAccountBinding
    /**
     * True only while the nickname error hint is shown, so the text watcher resets the hint once
     * per error rather than on every keystroke.
     */
    private var hadError = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        preferencesManager.seenGuideBot.set(false)

        // The extra named "email" goes into a field that is disabled and has no clear button, so
        // createUser receives this value and not anything the user typed.
        val nickName = intentExtras.getString("email")
        binding.email.setText(nickName)
        binding.email.isEnabled = false
        binding.email.setShowClearButton(false)
        binding.signUpButton.isEnabled = true
        binding.signUpButton.setOnClickListener { doSignUp() }

        binding.ffAcaNickName.requestFocus()
        // Returning true consumes the Next action after moving focus, so the keyboard does not
        // handle it a second time.
        binding.ffAcaNickName.setEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                binding.password.requestFocus()
                true
            } else {
                false
            }
        }

        binding.password.setEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Done on the password field submits exactly as the button does.
                doSignUp()
                true
            } else {
                false
            }
        }

        binding.ffAcaNickName.addTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                /*NO-OP*/
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (hadError) setInputErrorState(false)
            }

            override fun afterTextChanged(s: Editable?) {
                /*NO-OP*/
            }
        })

        // Closing only hides the view; the nickname hint and hadError keep their state.
        binding.acaErrorView.setOnCloseListener { binding.acaErrorView.visibility = View.GONE }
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

    /**
     * Checks stop at the first failure: an empty nickname shows a toast, a nickname rejected by
     * assertNickName shows the error state, and a short password shows a toast. A nickname of only
     * spaces is not empty, so it reaches assertNickName.
     */
    private fun validateFields(): Boolean {
        if (binding.ffAcaNickName.text.isEmpty()) {
            toastManager.showToast(getString(R.string.please_enter_your_nick_name))
            return false
        }

        if (!assertNickName(binding.ffAcaNickName.text)) {
            setInputErrorState(true)
            return false
        }

        // Control characters and spaces count as blank here
        if (binding.password.text.trim { it <= ' ' }.length < MIN_PASSWORD_LEN) {
            toastManager.showToast(getString(R.string.your_password_must_have_at_least_6_characters))
            return false
        }
        return true
    }

    /**
     * The button stays disabled with the loader shown until a result arrives. Failure re-enables
     * the button, and success leaves the screen.
     */
    private fun doSignUp() {
        if (validateFields()) {
            analyticsManager.sendAnalyticsEvent(AnalyticsEventTypeLogin.EmailRegistrationScreen.EmailSignUpClicked)
            binding.signUpButton.isEnabled = false
            showLoader()
            // Only the nickname is trimmed; the password is sent as typed, untrimmed.
            authenticator.createUser(
                binding.email.text,
                binding.password.text,
                binding.ffAcaNickName.text.trim()
            )
        }
    }

    /**
     * Used for server failures; unlike setInputErrorState, it leaves the hint text and hadError
     * unchanged.
     */
    private fun setErrorState(msg: String) {
        initErrorView()
        analyticsManager.sendAnalyticsEvent(AnalyticsEventTypeLogin.EmailRegistrationScreen.ErrorEmailRegistration(msg))
    }

    private fun setInputErrorState(isHasError: Boolean) {
        hadError = isHasError
        if (isHasError) {
            initErrorView()
            binding.tvAcaExplanation.text = resources.getString(R.string.account_nick_name_error)
            binding.tvAcaExplanation.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.error_700
                )
            )
            val msg = resources.getString(R.string.account_nick_name_error)
            analyticsManager.sendAnalyticsEvent(AnalyticsEventTypeLogin.EmailRegistrationScreen.ErrorEmailRegistration(msg))
        } else {
            binding.tvAcaExplanation.text =
                resources.getString(R.string.login_no_need_to_use_real_name)
            binding.tvAcaExplanation.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.on_background_2
                )
            )
        }
    }

    private fun initErrorView() {
        with(binding) {
            acaErrorView.visibility = View.VISIBLE
            // Contacts are filled only when a default client config exists, and the phone only
            // when techSupport is non-null.
            preOnBoardingRepo.getDefClientConfig()?.run {
                acaErrorView.setEmail(email)
                techSupport?.let { acaErrorView.setPhone(it) }
            }
        }
    }

    override fun onUserAuthenticationCompleted(user: User) {
        // Finishing after starting the splash screen removes this screen from the back stack.
        startActivity(SplashScreenActivity.createIntent(this))
        finish()
    }

    override fun onUserAuthenticationFailed(error: String?) {
        // A null error falls back to a generic message, which is both shown and sent to analytics.
        val errorMsg = error ?: resources.getString(R.string.something_went_wrong)
        hideLoader()
        binding.signUpButton.isEnabled = true
        Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show()
        setErrorState(errorMsg)
    }

    companion object {
        private const val MIN_PASSWORD_LEN = 6
    }
}
