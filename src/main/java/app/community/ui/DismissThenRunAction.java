/*
 * Runs two stored callbacks in a fixed order, onSelected with Boolean.FALSE and then onDone, and
 * returns Unit.INSTANCE. The tag chooses a branch, but every branch performs those same calls.
 */
package app.community.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissThenRunAction implements Function0 {
    public final int switchId;
    public final Function1 onSelected;
    public final Function0 onDone;

    /**
     * Argument order is Function1, Function0, then the tag.
     */
    public DismissThenRunAction(Function1 function1, Function0 function0, int switchId) {
        this.switchId = switchId;
        this.onSelected = function1;
        this.onDone = function0;
    }

    /**
     * Every switchId value, including ones outside 0 to 2, makes the same two calls. If onSelected
     * throws, onDone is never reached.
     */
    public final Object invoke() {
        switch (this.switchId) {
            case 0:
                this.onSelected.invoke(Boolean.FALSE);
                this.onDone.invoke();
                return Unit.INSTANCE;
            case 1:
                this.onSelected.invoke(Boolean.FALSE);
                this.onDone.invoke();
                return Unit.INSTANCE;
            case 2:
                this.onSelected.invoke(Boolean.FALSE);
                this.onDone.invoke();
                return Unit.INSTANCE;
            default:
                this.onSelected.invoke(Boolean.FALSE);
                this.onDone.invoke();
                return Unit.INSTANCE;
        }
    }
}
