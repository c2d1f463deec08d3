package app.account.delete

import android.content.DialogInterface
import android.widget.EditText
import com.bralador.bralador.activities.delete.DeleteAccountActivity

class ConfirmDeleteClickListener(
    val activity: DeleteAccountActivity,
    val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        // Kind 0 deletes the account using the typed password. Any other kind only goes back.
        when (kind) {
            0 -> {
                val viewModel = activity.getViewModel()
                val password = (activity.binding.edit_pwd as EditText).text.toString()
                (viewModel as DeleteAccountViewModel).deleteAccount(password)
            }
            else -> activity.onBackPressed()
        }
    }
}
