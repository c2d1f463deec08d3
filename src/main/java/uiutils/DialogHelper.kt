/*
 * Builds AlertDialogs with the AppCompat builder, shows them at once and returns the shown dialog,
 * so a caller can dismiss it later. Each button runs only its own action. isCancelable decides
 * whether the dialog can be cancelled, which closes it without running any action.
 */
package uiutils

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * Plain alert dialogs whose buttons run the given actions; the dialog closes on either button.
 */
object DialogHelper {

    fun showTwoButtonsDialog(
        activity: Activity,
        title: String,
        message: String,
        positiveText: String,
        onPositive: () -> Unit,
        negativeText: String,
        onNegative: () -> Unit,
        isCancelable: Boolean
    ): AlertDialog = AlertDialog.Builder(activity)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText) { _, _ -> onPositive() }
        .setNegativeButton(negativeText) { _, _ -> onNegative() }
        .setCancelable(isCancelable)
        .show()

    /**
     * Unlike showTwoButtonsDialog, this takes message before title, so positional callers must
     * keep that order.
     */
    fun showOneButtonDialog(
        activity: Activity,
        message: String,
        title: String,
        buttonText: String,
        onClick: () -> Unit,
        isCancelable: Boolean
    ): AlertDialog = AlertDialog.Builder(activity)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(buttonText) { _, _ -> onClick() }
        .setCancelable(isCancelable)
        .show()
}
