package app.ui;

import app.coroutines.DispatchTask;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import app.dialog.BaseDialog;

public final class BasicDialog extends BaseDialog {
   /**
    * Passes every argument to BaseDialog unchanged and adds no behaviour.
    */
   public BasicDialog(Context context, String title, String message, String positiveText, String negativeText, DispatchTask task, Function0 callback, int flags) {
      super(context, title, message, positiveText, negativeText, task, callback, flags);
   }
}
