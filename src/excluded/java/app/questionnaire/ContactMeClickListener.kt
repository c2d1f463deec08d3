package app.questionnaire

import android.view.View
import androidx.lifecycle.viewModelScope
import app.analytics.events.CloseContactMeButtonEvent
import app.chat6.ErrorHandlerDispatcher
import app.profile.nav.BranchingSuspendLambda
import com.bralador.bralador.managers.server.users.models.ContactMeData
import com.bralador.bralador.ui.aggregated_architecture.questionnaire.ContactMeBottomSheetFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ContactMeClickListener(@JvmField val fragment: ContactMeBottomSheetFragment, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // kind 0 logs the close event and dismisses. Any other kind submits the contact
            // details.
            0 -> {
                val vm = fragment.lazyViewModel.value
                vm.analytics.logEvent(CloseContactMeButtonEvent)
                fragment.dismiss()
            }
            else -> {
                // Either value may be null or empty and is passed on untrimmed.
                val phone = fragment.binding.phoneInput.text?.toString()
                val email = fragment.binding.emailInput.text?.toString()
                // The error view is hidden before the new request, so an error from an earlier
                // attempt does not stay on screen.
                fragment.binding.errorView.visibility = 8
                val vm = fragment.lazyViewModel.value
                val data = ContactMeData(email, phone)
                vm.viewModelScope.launch(
                    ErrorHandlerDispatcher(vm),
                    block = BranchingSuspendLambda(vm, data, null, 15) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }
}
