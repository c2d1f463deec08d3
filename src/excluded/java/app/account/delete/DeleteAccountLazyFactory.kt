/*
 * Supplies one object for a delete-account activity, chosen by the kind number given at
 * construction. Kinds 0, 1 and 2 pass ChatService, DialogPresenter or DialogBuilder, with a value
 * derived from the activity, to one lookup call. Any other kind builds DeleteAccountViewModel from
 * the activity's view model store and creation extras.
 */
package app.account.delete

import chat.ChatService
import com.bralador.bralador.activities.delete.DeleteAccountActivity
import kotlin.jvm.functions.Function0
import presenter.DialogPresenter
import ui.DialogBuilder

class DeleteAccountLazyFactory(val activity: DeleteAccountActivity,
    val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // Any kind other than 0, 1 or 2, including negative ones, falls through to the view model
        // branch.
        return when (kind) {
            0 -> g.e_2.d(ChatService::class.java, android.support.v4.media.session.b_2.w(activity), null, null)
            1 -> g.e_2.d(DialogPresenter::class.java, android.support.v4.media.session.b_2.w(activity), null, null)
            2 -> g.e_2.d(DialogBuilder::class.java, android.support.v4.media.session.b_2.w(activity), null, null)
            else -> {
                // The store and extras are read from the activity on each invoke, not at
                // construction.
                val viewModelStore = activity.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val scope = android.support.v4.media.session.b_2.w(activity)
                com.bumptech.glide.f_2.s(DeleteAccountViewModel::class, viewModelStore, defaultViewModelCreationExtras, scope,
                    null)
            }
        }
    }
}
