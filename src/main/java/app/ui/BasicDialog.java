package app.ui;

import app.coroutines.DispatchTask;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import com.bralador.bralador.ui.views.dialogs.generic.SimpleDialog;

public final class BasicDialog extends SimpleDialog {
   /**
    * SimpleDialog's constructor as Kotlin's default-argument form calls it: the arguments in
    * SimpleDialog's order (positive text, negative text, title, subtitle, negative and positive
    * action) and the mask of those left out, whose values are SimpleDialog's defaults. Adds no
    * behaviour.
    */
   public BasicDialog(Context context, String title, String message, String positiveText, String negativeText, DispatchTask task, Function0 callback, int flags) {
      super(context, title, true, message, positiveText, negativeText, task, callback, true, false);
   }
}
