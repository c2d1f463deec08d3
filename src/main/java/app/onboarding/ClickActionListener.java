/*
 * A click listener that calls its Function0 on every click.
 */
package app.onboarding;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ClickActionListener implements View.OnClickListener {
    public final int kind;
    public final Function0 action;

    public  ClickActionListener(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Both branches invoke action, so every kind behaves the same.
        switch (kind) {
            case 0: {
                action.invoke();
                break;
            }
            default: {
                Function0 function0 = action;
                function0.invoke();
                break;
            }
        }
    }
}
