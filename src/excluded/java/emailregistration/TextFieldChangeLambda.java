/*
 * Handles single-argument change events for form inputs, chosen by action. Actions 0 to 3 store
 * the new text in state and clear a non-null errorState, with action 2 upper-casing the text
 * first. Any other action treats the argument as a MeasureSpec and stores its packed size and a
 * normalized offset.
 */
package emailregistration;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import layout.MeasureSpec;

import modifiers.ModifierExtensions;

import runtime.MutableState;

import units.Duration;
import units.PackedSize;

public final class TextFieldChangeLambda implements Function1 {

    public final int action;

    public final MutableState state;

    public final MutableState errorState;

    public TextFieldChangeLambda(int action, MutableState state, MutableState errorState) {
        this.action = action;
        this.state = state;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (action) {
            case 0:
                // getClass() throws NullPointerException for null input before anything is stored.
                p0.getClass();
                state.setValue((String) p0);
                // The error is cleared only when present, so typing into a field without an error
                // does not write errorState.
                if ((String) errorState.getValue() != null) {
                    errorState.setValue(null);
                }
                return Unit.INSTANCE;
            case 1:
                p0.getClass();
                state.setValue((String) p0);
                if ((String) errorState.getValue() != null) {
                    errorState.setValue(null);
                }
                return Unit.INSTANCE;
            case 2:
                p0.getClass();
                String value = (String) p0;
                // Locale.ROOT keeps upper-casing the same under every device locale; for example,
                // "i" always becomes "I".
                String upperCase = value.toUpperCase(Locale.ROOT);
                upperCase.getClass();
                state.setValue(upperCase);
                if ((String) errorState.getValue() != null) {
                    errorState.setValue(null);
                }
                return Unit.INSTANCE;
            case 3:
                p0.getClass();
                state.setValue((String) p0);
                if ((String) errorState.getValue() != null) {
                    errorState.setValue(null);
                }
                return Unit.INSTANCE;
            default:
                MeasureSpec measureSpec = (MeasureSpec) p0;
                measureSpec.getClass();
                // Here state gets the spec's size wrapped in PackedSize, and errorState gets
                // transformOffset(0L), normalized, wrapped in Duration.
                long size = measureSpec.packedSize();
                PackedSize sizeValue = new PackedSize(size);
                state.setValue(sizeValue);
                long roundedOffset = ModifierExtensions.normalize(measureSpec.transformOffset(0L));
                Duration duration = new Duration(roundedOffset);
                errorState.setValue(duration);
                return Unit.INSTANCE;
        }
    }
}
