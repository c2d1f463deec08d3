/*
 * Forwards the clicked dialog to a Function1. Both values of i take the same path, and the button
 * index is ignored.
 */
package app.feature;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int i;
    public final Function1 interceptorCallback;


    public DialogClickListener(Function1 function1, int i) {
        this.i = i;
        this.interceptorCallback = function1;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {

        int i2;

        i2 = this.i;
        switch (i2) {
            case 0:
                // A null dialog throws NullPointerException here, before the callback runs.
                dialog.getClass();
                this.interceptorCallback.invoke(dialog);
                break;
            default:
                dialog.getClass();
                this.interceptorCallback.invoke(dialog);
                break;
        }
        return;
    }
}
