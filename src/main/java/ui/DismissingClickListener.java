/*
 * Button listener that closes its dialog and then forwards the click. A failure while dismissing
 * is logged as a warning through the builder's logger and does not stop the forwarding.
 */
package ui;

import android.content.DialogInterface;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

public final class DismissingClickListener implements DialogInterface.OnClickListener {
    public final DialogBuilder builder;
    public final AlertDialog dialog;
    public final DialogInterface.OnClickListener listener;

    public DismissingClickListener(DialogBuilder builder, AlertDialog alertDialog, DialogInterface.OnClickListener onClickListener) {
        this.builder = builder;
        this.dialog = alertDialog;
        this.listener = onClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception unused) {
                this.builder.logger.warn("b", "tried to dismiss dialog and couldnt succeed");
            }
        }
        DialogInterface.OnClickListener onClickListener = this.listener;
        if (onClickListener != null) {
            // The stored dialog is forwarded in place of the dialogInterface argument, with the
            // same button index; when no listener was given, the click only dismisses.
            onClickListener.onClick(dialog, i);
        }
    }
}
