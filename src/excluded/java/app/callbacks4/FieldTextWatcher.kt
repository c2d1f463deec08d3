/*
 * Reacts to edits in EmailLoginActivity fields, picked by type. Type 0 matches the text against
 * Android's email pattern and toggles the clearEmail view and the field's drawables or clear
 * button. Any other type shows passwordContainer once the trimmed password reaches six characters
 * and hides it otherwise.
 */
package app.callbacks4

import android.text.Editable
import android.util.Patterns
import android.view.View
import com.bralador.bralador.activities.EmailLoginActivity
import ui.TextWatcherAdapter

class FieldTextWatcher(private val activity: EmailLoginActivity, private val type: Int): TextWatcherAdapter() {
    override fun afterTextChanged(editable: Editable) {
        when (type) {
            0 -> {
                editable.toString()
                val email = editable.toString()
                // The whole string must match the pattern, so a partial address such as "a@b"
                // followed by a space shows INVISIBLE.
                if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    activity.binding.clearEmail.visibility = View.VISIBLE
                    activity.binding.emailField.input.setCompoundDrawables(null, null, null, null)
                } else {
                    activity.binding.clearEmail.visibility = View.INVISIBLE
                    activity.binding.emailField.setShowClearButton(true)
                }
            }
            else -> {
                val password = editable.toString()
                // Trimming drops leading and trailing characters up to space, so "  abc12 " trims
                // to "abc12" with length 5 and keeps the container hidden.
                if (password.trim { it <= ' ' }.length >= 6) {
                    activity.binding.passwordContainer.visibility = View.VISIBLE
                } else {
                    activity.binding.passwordContainer.visibility = View.INVISIBLE
                }
            }
        }
    }
}
