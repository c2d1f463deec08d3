/*
 * Handles the two buttons of the contact-me bottom sheet, with the kind fixed at construction.
 * Kind 0 logs the close tap and dismisses; any other kind submits the typed phone and email.
 */
package app.questionnaire

import android.view.View
import com.bralador.bralador.managers.analytics.base.v2.events.EventTypeContactMe
import com.bralador.bralador.managers.server.users.models.ContactMeData
import com.bralador.bralador.ui.aggregated_architecture.questionnaire.ContactMeBottomSheetFragment

class ContactMeClickListener(@JvmField val fragment: ContactMeBottomSheetFragment, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val vm = fragment.viewModel
                vm.sendAnalyticEvent(EventTypeContactMe.TapCloseButton)
                fragment.dismiss()
            }
            else -> {
                // Both values are sent untrimmed and may be empty. The error line is hidden before
                // each new attempt.
                val phone = fragment.binding.etPhoneInput.text?.toString()
                val email = fragment.binding.etEmailInput.text?.toString()
                fragment.binding.tvError.visibility = View.GONE
                val vm = fragment.viewModel
                val data = ContactMeData(email, phone)
                // The view model sends it on its own scope and reports through contactMeFlow.
                vm.putContactMeData(data)
            }
        }
    }
}
