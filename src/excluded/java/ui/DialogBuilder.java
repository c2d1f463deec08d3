package ui;

import android.app.Activity;
import android.content.DialogInterface;

import dialog.AlertBuilder;
import dialog.AlertDialog;
import dialog.AlertParams;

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
        AlertBuilder title = new AlertBuilder(activity).setTitle(str);
        AlertParams alertParams = title.params;
        alertParams.message = str2;
        alertParams.cancelable = true;
        AlertDialog alertDialog = this.dialog;
        DismissingClickListener dismissingClickListener = new DismissingClickListener(this, alertDialog, onClickListener);
        alertParams.positiveButtonText = str3;
        alertParams.positiveButtonListener = dismissingClickListener;
        DismissingClickListener dismissingClickListener2 = new DismissingClickListener(this, alertDialog, onClickListener2);
        alertParams.negativeButtonText = str4;
        alertParams.negativeButtonListener = dismissingClickListener2;
        // The result is stored so the next build can reach it.
        AlertDialog create = title.create();
        this.dialog = create;
        return create;
    }
}
