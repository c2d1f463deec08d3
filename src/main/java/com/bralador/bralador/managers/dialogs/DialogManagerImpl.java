/*
 * Builds AlertDialogs for an Activity with a title, a message and two buttons, then shows them or
 * hands them back. Each button listener is wrapped so the dialog dismisses itself first and the
 * caller's listener, if any, runs after. The most recently built dialog is kept in a field.
 */
package com.bralador.bralador.managers.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.bralador.bralador.R;
import com.bralador.bralador.core.logger.Logger;
import com.bralador.bralador.managers.interfaces.DialogManager;

public class DialogManagerImpl implements DialogManager {

    private static final String TAG = DialogManagerImpl.class.getSimpleName();
    private final Context mContext;
    private final Logger mLogger;
    private AlertDialog dialog;

    public DialogManagerImpl(Context context, Logger logger) {
        mContext = context;
        mLogger = logger;
    }

    @Override
    public void showDialog(Activity context, String title, String description, String positiveButtonText,
                            DialogInterface.OnClickListener positiveInterface, String negativeButtonText,
                           DialogInterface.OnClickListener negativeInterface) {
        createDialog(context, title, description, positiveButtonText, positiveInterface,
                negativeButtonText, negativeInterface).show();
    }

    @Override
    public void showLeaveGroupDialog(Activity context, String title, String description, String positiveButtonText,
                                     DialogInterface.OnClickListener positiveInterface, String negativeButtonText,
                                     DialogInterface.OnClickListener negativeInterface) {
        AlertDialog alertDialog = createDialog(context, title, description, positiveButtonText, positiveInterface,
                negativeButtonText, negativeInterface);
        // Buttons exist only once the dialog is shown, so their restyling must run in the show
        // listener. The confirm button keeps its text case and takes the fail color.
        alertDialog.setOnShowListener( dialogInterface -> {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.fail));
        });
        alertDialog.show();
    }

    @Override
    public AlertDialog getNoInternetDialog(Activity context) {
        // Returns the dialog unshown so the caller decides when to show it. Only the negative slot
        // gets text, the OK string, and it has no listener, so pressing it just dismisses.
        return createDialog(context, "", context.getResources().getString(R.string.no_internet), null,
                null, context.getResources().getString(R.string.OK), null);
    }

    private AlertDialog createDialog(Activity context, String title, String description, String positiveButtonText,
                                     DialogInterface.OnClickListener positiveInterface, String negativeButtonText,
                                     DialogInterface.OnClickListener negativeInterface) {
        // The builder gets an Activity rather than mContext, because a dialog window needs an
        // activity token. The dialog can be cancelled with the back button.
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(description)
                .setCancelable(true)
                .setPositiveButton(positiveButtonText, wrap(dialog, positiveInterface))
                .setNegativeButton(negativeButtonText, wrap(dialog, negativeInterface))
                .create();
        return dialog;
    }

    private DialogInterface.OnClickListener wrap(AlertDialog dialog, DialogInterface.OnClickListener onClickListener) {
        // The dialogInterface passed in at click time is the one dismissed; the dialog argument is
        // not read. If dismiss fails, the failure is logged and the caller's listener still runs
        // with the same interface and button index.
        return (dialogInterface, i) -> {
            if (dialogInterface != null) try {
                dialogInterface.dismiss();
            } catch (Exception e) {
                mLogger.w(TAG, "tried to dismiss dialog and couldnt succeed");
            }
            if (onClickListener != null) onClickListener.onClick(dialogInterface, i);
        };
    }
}
