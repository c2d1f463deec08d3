/*
 * Click callback that dismisses the web screen dialog fragment. Both variant values run the same
 * steps.
 */
package app.navigation;

import android.view.View;

import com.bralador.bralador.ui.aggregated_architecture.typeform.WebScreenDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DismissDialogListener implements Function1<View, Unit> {
    public final int variant;
    public final WebScreenDialogFragment fragment;

    public DismissDialogListener(WebScreenDialogFragment webScreenDialogFragment, int variant) {
        this.variant = variant;
        this.fragment = webScreenDialogFragment;
    }

    @Override
    public final Unit invoke(View obj) {
        switch (this.variant) {
            case 0:
                View findViewById = obj;
                // Null check: getClass() throws NullPointerException on a null view before the
                // dialog is dismissed.
                findViewById.getClass();
                // dismissAllowingStateLoss still dismisses after the fragment's state has been
                // saved, a case where plain dismiss would throw.
                this.fragment.dismissAllowingStateLoss();
                return Unit.INSTANCE;
            default:
                View findViewById2 = obj;
                findViewById2.getClass();
                this.fragment.dismissAllowingStateLoss();
                return Unit.INSTANCE;
        }
    }
}
