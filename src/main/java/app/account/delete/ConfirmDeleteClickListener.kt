package app.account.delete

import android.content.DialogInterface
import com.bralador.bralador.activities.delete.DeleteAccountActivity

class ConfirmDeleteClickListener(
    val activity: DeleteAccountActivity,
    val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        // Kind 0 deletes the account with the typed reason. Any other kind only goes back.
        when (kind) {
            0 -> {
                val viewModel = activity.viewModel
                val reason = activity.binding.etReason.text.toString()
                viewModel.deleteAccount(reason)
            }
            else -> activity.onBackPressed()
        }
    }
}
