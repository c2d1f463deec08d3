/*
 * Turns one MutableState into a no-argument action whose kind chooses what invoke does: flip a
 * Boolean, reset the state to false or null, or read the value and return it, possibly wrapped or
 * checked. The toggle and reset kinds return Unit. The read kinds return the stored value, a new
 * LazyListScope around a stored function, or the result of calling a stored factory.
 */
package app.community.ui;

import crash.Crash;
import errors.Preconditions;
import geometry.Rect;
import lazy.LazyItemFactory;
import lazy.LazyListScope;
import runtime.MutableState;
import sheet.SheetDefaults;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public StateAction(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = null;
        MutableState state = this.state;
        switch (this.kind) {
            case 0:
                // This toggle requires the state to hold a non-null Boolean, since unboxing null
                // throws. Kinds 1, 8 and 13 behave the same.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 1:
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 2:
                // A fresh LazyListScope is built around the stored function on every call.
                return new LazyListScope((Function1) state.getValue());
            case 3:
                return (LazyItemFactory) ((Function0) state.getValue()).invoke();
            case 4:
                // Only this kind allows a null state, returning null instead of reading it.
                return state != null ? (List) state.getValue() : obj;
            case 5:
                return (Boolean) state.getValue();
            case 6:
                Rect rect = (Rect) state.getValue();
                if (rect != null) {
                    obj = rect;
                } else {
                    // A null Rect breaks this kind's precondition: it is reported and Crash.raise
                    // is called before the return. Kinds 7 and 9 apply the same check.
                    Preconditions.reportNull("Required value was null.");
                    Crash.raise();
                }
                return (Rect) obj;
            case 7:
                Rect rect2 = (Rect) state.getValue();
                if (rect2 != null) {
                    obj = rect2;
                } else {
                    Preconditions.reportNull("Required value was null.");
                    Crash.raise();
                }
                return (Rect) obj;
            case 8:
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 9:
                Rect rect3 = (Rect) state.getValue();
                if (rect3 != null) {
                    obj = rect3;
                } else {
                    Preconditions.reportNull("Required value was null.");
                    Crash.raise();
                }
                return (Rect) obj;
            case 10:
                // Resets the state to false whatever its current value, unlike the toggle kinds;
                // kind 11 does the same.
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                // the read value is not used
                float offset = SheetDefaults.offset;
                state.setValue(null);
                return Unit.INSTANCE;
            case 13:
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            default:
                // Unlike kinds 6, 7 and 9, this returns the Rect with no null check, so a null
                // value passes through.
                return (Rect) state.getValue();
        }
    }
}
