/*
 * Handles the keyboard's action key for three login screens, picking the screen by variant: 0
 * casts the target to EmailLoginActivity, 1 to PhoneLoginEnterCodeActivity, and any other value to
 * PhoneLoginEnterNumberActivity. Only IME_ACTION_DONE does any work. Every branch returns true, so
 * the action counts as handled either way. A target whose type does not match its variant throws
 * ClassCastException when it is cast.
 */
package app.callbacks4

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import app.theme2.AppSession
import app.theme2.BaseActivity
import com.chaos.view.PinView
import com.google.firebase.auth.PhoneAuthProvider
import com.bralador.bralador.activities.EmailLoginActivity
import com.bralador.bralador.activities.PhoneLoginEnterCodeActivity
import com.bralador.bralador.activities.PhoneLoginEnterNumberActivity
import java.util.concurrent.TimeUnit

class EditorActionListener(
    val target: BaseActivity,
    val variant: Int,
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (variant) {
            0 -> {
                val activity = target as EmailLoginActivity
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val nextButton = activity.binding.nextButton as ImageButton
                    // The password step opens only while the next button is on screen, the same
                    // two steps that variant 0 of EmailLoginClickListener runs.
                    if (nextButton.isShown) {
                        (activity.binding.passwordContainer as RelativeLayout).visibility = View.VISIBLE
                        activity.showStep(EmailLoginActivity.Step.ENTER_PASSWORD)
                    }
                }
                return true
            }

            1 -> {
                val activity = target as PhoneLoginEnterCodeActivity
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val pinView = activity.binding.pinView as PinView
                    // Exactly six characters are needed, so a partly typed code leaves the action
                    // without effect.
                    if (pinView.length() == 6) {
                        activity.submitCode()
                    }
                }
                return true
            }

            else -> {
                val activity = target as PhoneLoginEnterNumberActivity
                if (actionId == EditorInfo.IME_ACTION_DONE && activity.isValidNumber()) {
                    activity.showLoader()

                    // The timeout is stored in the session and then read back for the request, so
                    // both hold 20 seconds.
                    AppSession.get().timeoutSeconds = 20

                    PhoneAuthProvider.getInstance().verifyPhoneNumber(
                        activity.phoneNumber,
                        AppSession.get().timeoutSeconds,
                        TimeUnit.SECONDS,
                        activity,
                        CommunityFeedViewModel(activity),
                    )
                }
                return true
            }
        }
    }
}
