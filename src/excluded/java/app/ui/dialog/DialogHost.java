/*
 * Declares one static function that null-checks its three arguments, then shows
 * UiComponents.ActionButton wired to onDismiss and sheetState with content wrapping onConfirm and
 * onDismiss, or calls V() instead when S returns false. Afterwards it stores a
 * ComposeContentLambda holding the same arguments on the scope from t() when that scope is
 * non-null.
 */
package app.ui.dialog;

import app.community.ui.ReportOptionsLambda;
import app.community.ui.ComposeContentLambda;

import b1.a2_2;
import b1.o_2;
import b1.t_2;

import app.ui.widgets.UiComponents;

import j1.j_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import y0.j3_2;

public abstract class DialogHost {

   public DialogHost() {
      super();
   }

   public static final void showDeleteDialog(j3_2 sheetState, Function1 onConfirm, Function0 onDismiss, o_2 composer, int changed) {

      sheetState.getClass();
      onConfirm.getClass();
      onDismiss.getClass();
      t_2 $composer = (t_2) composer;
      $composer.c0(-1504307195);
      // With changed 0 and both checks true, dirty is 4 | 32 = 36.
      int dirty = ($composer.f(sheetState) ? 4 : 2) | changed | ($composer.h(onConfirm) ? 32 : 16);
      if ($composer.S(dirty & 1, (dirty & 147) != 146)) {
         UiComponents.ActionButton(onDismiss, sheetState, j_2.c(-1196643324, new ReportOptionsLambda(onConfirm, onDismiss, 2), $composer), $composer, dirty << 3 & 112 | 6 | 384);
      } else {
         $composer.V();
      }

      a2_2 scope = $composer.t();
      if (scope != null) {
         scope.d = new ComposeContentLambda(sheetState, onConfirm, onDismiss, changed, 18);
      }

   }

}
