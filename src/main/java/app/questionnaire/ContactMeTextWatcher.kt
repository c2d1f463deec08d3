/*
 * Enables the continue button whenever either contact field has text. Kind 0 watches the phone
 * field and any other kind the email field; each reads the other field from the binding.
 */
package app.questionnaire

import android.text.Editable
import android.text.TextWatcher
import com.bralador.bralador.ui.aggregated_architecture.questionnaire.ContactMeBottomSheetFragment

class ContactMeTextWatcher(@JvmField val fragment: ContactMeBottomSheetFragment, @JvmField val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {
                // The edited text is not trimmed but the other field is, so a lone space counts as
                // filled only in the field being typed into.
                val phoneFilled = s != null && s.isNotEmpty()
                val emailFilled = fragment.binding.etEmailInput.text?.toString()?.trim()?.isNotEmpty() == true
                fragment.binding.btContinue.isEnabled = emailFilled || phoneFilled
            }
            else -> {
                val emailFilled = s != null && s.isNotEmpty()
                val phoneFilled = fragment.binding.etPhoneInput.text?.toString()?.trim()?.isNotEmpty() == true
                fragment.binding.btContinue.isEnabled = emailFilled || phoneFilled
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
