/*
 * Shows AlertDialogs with one or two buttons and Toasts from a Context. Each button press is
 * forwarded to a caller-supplied lambda together with the dialog, so the caller decides whether to
 * dismiss it.
 */
package com.bralador.bralador.utils

import android.content.Context
import android.content.DialogInterface
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

fun showTwoButtonsAlert(
    context: Context,
    dialogTitle: String,
    message: String,
    positiveText: String,
    positiveClick: (DialogInterface) -> (Unit),
    negativeText: String,
    negativeClick: (DialogInterface) -> (Unit),
    isCancelable: Boolean = false
    ) {
    // setCancelable is applied to the dialog returned by show(), after it is on screen; with the
    // default false, the back key and outside touches do not close it, leaving only the buttons.
    AlertDialog
        .Builder(context)
        .setTitle(dialogTitle)
        .setMessage(message)
        .setPositiveButton(positiveText) { dialog, _ -> positiveClick(dialog) }
        .setNegativeButton(negativeText) { dialog, _ -> negativeClick(dialog)}
        .show()
        .setCancelable(isCancelable)

}

fun Context.showOneButtonAlert(message: String, title: CharSequence, buttonText: String, click: (DialogInterface) -> (Unit), cancelable: Boolean) {
    AlertDialog
        .Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(buttonText) { dialog, _ -> click(dialog) }
        .show()
        .setCancelable(cancelable)
}

/**
 * Overload for literal text; duration is expected to be Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
 */
fun Context.showToast(text: String, duration: Int) =
    Toast.makeText(this, text, duration).show()

/**
 * Overload taking a string resource id, which Toast resolves itself.
 */
fun Context.showToast(text: Int, duration: Int) =
    Toast.makeText(this, text, duration).show()
