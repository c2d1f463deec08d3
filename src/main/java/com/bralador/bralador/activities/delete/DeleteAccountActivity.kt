/*
 * Turns the view model's state flow into UI. The menu's Delete item asks the view model to start,
 * and the flow answers with states. For each state, the activity shows the confirmation dialog,
 * shows the loader, shows a toast or leaves the screen. Collection starts in onCreate inside
 * lifecycleScope, so states are handled from creation until the activity is destroyed, including
 * while it is stopped.
 */
package com.bralador.bralador.activities.delete

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.account.delete.ConfirmDeleteClickListener
import app.theme2.BaseActivity
import com.bralador.bralador.R
import com.bralador.bralador.databinding.ActivityDeleteAccountBinding
import com.bralador.bralador.managers.interfaces.Router
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Account deletion, opened from the settings list: the user gives a reason and confirms; the server
 * deletes the account (or, where the user config does not let users delete their own account, takes
 * a deletion request and answers with the deeplink to follow). A deleted account goes back to the
 * sign-in choice with the local session cleared.
 */
class DeleteAccountActivity : BaseActivity() {

    lateinit var binding: ActivityDeleteAccountBinding
    /**
     * Injected as the concrete implementation. The activity reads isLoading and deleteAccountFlow
     * and calls askForDeleteAccount.
     */
    val viewModel: DeleteAccountViewModelImpl by inject()
    private val router: Router by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeleteAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        lifecycleScope.launch {
            viewModel.deleteAccountFlow.collect { state ->
                when (state) {
                    // The plain dialog state and the request-for-delete state both show the same
                    // confirmation dialog.
                    DeleteAccountViewModel.DeleteAccountState.ShowDialog,
                    DeleteAccountViewModel.DeleteAccountState.RequestForDelete -> confirm()
                    DeleteAccountViewModel.DeleteAccountState.Loading -> showLoader()
                    // Every terminal state hides the loader first.
                    DeleteAccountViewModel.DeleteAccountState.SuccessDeleted -> {
                        hideLoader()
                        router.showLoginMethod(this@DeleteAccountActivity)
                        // Closes this activity and the ones below it in the task, so no signed-in
                        // screen stays reachable.
                        finishAffinity()
                    }
                    is DeleteAccountViewModel.DeleteAccountState.SuccessRequestForDelete -> {
                        hideLoader()
                        // The deeplink carried by the state is opened as a view intent, and this
                        // screen closes.
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(state.deeplink)))
                        finish()
                    }
                    DeleteAccountViewModel.DeleteAccountState.Error -> {
                        hideLoader()
                        // On error the screen stays open, so the user can try again.
                        Toast.makeText(this@DeleteAccountActivity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Adds one action item with id Menu.FIRST, always shown in the action bar.
        menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, R.string.delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != Menu.FIRST) return super.onOptionsItemSelected(item)
        // While a request is loading, taps are consumed but ignored, so no second deletion starts.
        if (!viewModel.isLoading) viewModel.askForDeleteAccount()
        return true
    }

    private fun confirm() {
        // Both buttons use ConfirmDeleteClickListener with this activity, passing 0 for delete and
        // 1 for cancel.
        AlertDialog.Builder(this)
            .setTitle(R.string.delete_account)
            .setMessage(R.string.are_you_sure)
            .setPositiveButton(R.string.delete, ConfirmDeleteClickListener(this, 0))
            .setNegativeButton(R.string.cancel, ConfirmDeleteClickListener(this, 1))
            .show()
    }
}
