package app.ui.dialog;

import b1.t_2;

import com.bralador.bralador.R;

import app.ui.widgets.ButtonRowScope;
import app.ui.widgets.SheetContentScope;
import app.ui.widgets.UiComponents;

import j1.j_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import mr.n_2;

import typography.TypographyStyles;

/**
 * One class serves both nested slots. The confirm and cancel callbacks pass unchanged from the
 * outer section to the inner buttons.
 */
public final class DeleteConfirmContent implements n_2 {
   public final Function0 onConfirm;
   public final Function0 onCancel;
   public final int kind;

   public DeleteConfirmContent(Function0 onConfirm, Function0 onCancel,int kind) {
      this.kind = kind;
      this.onConfirm = onConfirm;
      this.onCancel = onCancel;
   }

   // kind 0 draws the confirmation section, any other kind its two buttons
   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      switch (kind) {
         case 0: {
            SheetContentScope contentScope = (SheetContentScope) scope;
            // Unboxing throws NullPointerException if changed is null.
            int changedFlags = (Integer) changed;
            contentScope.getClass();
            t_2 $composer = (t_2) composer;
            // The second check is false only with bit 4 set and bit 0 clear. For example, 16 gives
            // false, while 0 and 17 give true.
            if ($composer.S(changedFlags & 1, (changedFlags & 17) != 16)) {
               // The section content is a kind 1 instance built with the same callbacks, so the
               // buttons act on this dialog.
               UiComponents.SectionCard(a.a_2.y($composer, R.string.group_message_delete_delete_confirmation_title), j_2.c(-1841904208, new DeleteConfirmContent(this.onConfirm, this.onCancel, 1), $composer), $composer, 48);
            } else {
               $composer.V();
            }

            return Unit.INSTANCE;
         }
         default: {
            ButtonRowScope rowScope = (ButtonRowScope) scope;
            int changedFlags = (Integer) changed;
            rowScope.getClass();
            t_2 $composer = (t_2) composer;
            if ($composer.S(changedFlags & 1, (changedFlags & 17) != 16)) {
               // The confirm button is styled destructive. Cancel below uses 0L and plain
               // defaults.
               UiComponents.TitleText(a.a_2.y($composer, R.string.group_message_delete_message), TypographyStyles.destructive, null, 0, this.onConfirm, $composer, 48, 12);
               UiComponents.TitleText(a.a_2.y($composer, R.string.cancel), 0L, null, 0, this.onCancel, $composer, 0, 14);
            } else {
               $composer.V();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
