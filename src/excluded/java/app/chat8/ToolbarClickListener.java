/*
 * Click callback for PersonalChatToolbar, used as a Kotlin Function1 that takes the clicked View.
 * kind picks a branch, but both branches invoke the owner's toolbarClickAction and return Unit.
 */
package app.chat8;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToolbarClickListener implements Function1 {
    public final int kind;
    public final PersonalChatToolbar owner;

    public ToolbarClickListener(PersonalChatToolbar personalChatToolbar, int kind) {
        this.kind = kind;
        this.owner = personalChatToolbar;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        View view = (View) obj;
        PersonalChatToolbar personalChatToolbar = this.owner;
        switch (kind) {
            case 0:
                // getClass() only forces a null check, so a null view throws before the action
                // runs.
                view.getClass();
                personalChatToolbar.toolbarClickAction.invoke();
                return Unit.INSTANCE;
            default:
                view.getClass();
                personalChatToolbar.toolbarClickAction.invoke();
                return Unit.INSTANCE;
        }
    }
}
