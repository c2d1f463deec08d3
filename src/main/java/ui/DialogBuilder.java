/*
 * Builds a cancelable AlertDialog with a title, a message and positive and negative buttons. Each
 * button's listener is wrapped so the dialog is dismissed before the caller's listener runs. Only
 * the most recently built dialog is kept in the dialog field.
 */
package ui;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import logging.LogFacade;

public final class DialogBuilder {
    public AlertDialog dialog;
    public final LogFacade logger;

    public DialogBuilder(LogFacade logFacade) {
        this.logger = logFacade;
    }

    public final AlertDialog buildDialog(Activity activity, String title, String message, String positiveText, DialogInterface.OnClickListener onPositive, String negativeText, DialogInterface.OnClickListener onNegative) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(true);
        AlertDialog alertDialog = builder.create();
        // The wrappers need the created dialog, so the buttons are attached after create() and not
        // on the builder.
        DismissingClickListener dismissingClickListener = new DismissingClickListener(this, alertDialog, onPositive);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, dismissingClickListener);
        DismissingClickListener dismissingClickListener2 = new DismissingClickListener(this, alertDialog, onNegative);
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, dismissingClickListener2);
        AlertDialog create = alertDialog;
        // A later call overwrites this field, replacing the earlier dialog.
        this.dialog = create;
        return create;
    }
}
