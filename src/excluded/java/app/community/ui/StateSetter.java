/*
 * Turns one MutableState into a one-argument callback. Most kinds cast the argument and store it,
 * while kinds 1 and 4 instead call a function held in the state. The kind fixes the cast, so an
 * argument of the wrong type fails with ClassCastException.
 */
package app.community.ui;

import runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import choice.ChoicePair;
import rating.RateValue;
import saved.SavedNavigation;
import geometry.Rect;

public final class StateSetter implements Function1 {
    public final int kind;
    public final MutableState state;

    public StateSetter(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Stores the argument as a Boolean; kinds 9 and 10 do the same.
                this.state.setValue(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
            case 1:
                // Applies the stored function to the Float and returns its result as a float. For
                // example, a stored doubling function turns 1.5 into 3.0.
                return ((Number) ((Function1) this.state.getValue()).invoke((Float) obj)).floatValue();
            case 2:
                ChoicePair choicePair = (ChoicePair) obj;
                // Stores second when useSecond is set, and first otherwise.
                this.state.setValue(choicePair.useSecond ? choicePair.second : choicePair.first);
                return Unit.INSTANCE;
            case 3:
                List list = (List) obj;
                MutableState mutableState = this.state;
                // A null state makes this kind a no-op.
                if (mutableState != null) {
                    mutableState.setValue(list);
                }
                return Unit.INSTANCE;
            case 4:
                ((Function1) this.state.getValue()).invoke((RateValue) obj);
                return Unit.INSTANCE;
            case 5:
                // Kinds 5, 6 and 8 and the default branch store the argument cast to Rect.
                this.state.setValue((Rect) obj);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue((Rect) obj);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue((SavedNavigation) obj);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue((Rect) obj);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
            default:
                this.state.setValue((Rect) obj);
                return Unit.INSTANCE;
        }
    }
}
