package ui;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import logging.LogFacade;

/**
 * Remembers the dialog from its last build; each build replaces it.
 */
public final class DialogBuilder {
    public AlertDialog dialog;
    public final LogFacade logger;

    public DialogBuilder(LogFacade logFacade) {
        this.logger = logFacade;
    }

    /**
     * Every dialog is cancelable, and both buttons dismiss it before their own listener runs. Null
     * listeners mean a button only dismisses.
     */
    public final AlertDialog buildDialog(Activity activity, String str, String str2, String str3, DialogInterface.OnClickListener onClickListener, String str4, DialogInterface.OnClickListener onClickListener2) {
        AlertDialog.Builder title = new AlertDialog.Builder(activity).setTitle(str);
        title.setMessage(str2);
        title.setCancelable(true);
        AlertDialog alertDialog = title.create();
        DismissingClickListener dismissingClickListener = new DismissingClickListener(this, alertDialog, onClickListener);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, str3, dismissingClickListener);
        DismissingClickListener dismissingClickListener2 = new DismissingClickListener(this, alertDialog, onClickListener2);
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, str4, dismissingClickListener2);
        // The result is stored so the next build can reach it.
        AlertDialog create = alertDialog;
        this.dialog = create;
        return create;
    }
}
