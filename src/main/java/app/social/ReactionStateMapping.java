/*
 * Lookup table from a ReactionState ordinal to a switch label: INIT becomes 1, REACTED 2,
 * PROCESSING 3 and COMPLETED 4. The array is sized to the runtime enum, and a missing constant is
 * skipped by catching NoSuchFieldError.
 */
package app.social;

import app.state.ReactionState;

public abstract class ReactionStateMapping {
    public static final /* synthetic */ int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[ReactionState.values().length];
        $EnumSwitchMapping$0 = iArr;
        try {
            iArr[ReactionState.INIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ReactionState.REACTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ReactionState.PROCESSING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ReactionState.COMPLETED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
