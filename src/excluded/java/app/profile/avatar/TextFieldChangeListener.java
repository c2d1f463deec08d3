/*
 * Connects text input to a callback and a writable state. Variant 0 receives a ViewState, forwards
 * its plain text to onChange and then stores the whole ViewState. Any other variant receives a
 * String, stores it first and then forwards it, so the order of state write and callback differs
 * between the two.
 */
package app.profile.avatar;

import input.ViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import runtime.WritableState;

public final class TextFieldChangeListener implements Function1 {
    public final int variant;
    public final Function1 onChange;
    public final WritableState state;

    public TextFieldChangeListener(Function1 onChange, WritableState state, int variant) {
        this.variant = variant;
        this.onChange = onChange;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
                {
                    ViewState viewState = (ViewState) obj;
                    viewState.getClass();
                    String text = viewState.annotated.text;
                    this.onChange.invoke(text);
                    this.state.setValue(viewState);
                    return Unit.INSTANCE;
                }
            default:
                {
                    String str = (String) obj;
                    str.getClass();
                    this.state.setValue(str);
                    this.onChange.invoke(str);
                    return Unit.INSTANCE;
                }
        }
    }
}
