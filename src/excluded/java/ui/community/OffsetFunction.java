package ui.community;

import graphics.LayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import runtime.State;

import units.Density;
import units.Dp;
import units.IntOffset;

/**
 * classId 0 turns a Dp state into a vertical IntOffset. Any other id sets layer alpha from a
 * numeric state, so the state's value type must match the id.
 */
public final class OffsetFunction implements Function1 {
    public final int classId;
    public final State offsetState;

    public OffsetFunction(State state, int i) {
        this.classId = i;
        this.offsetState = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0: {
                Density density = (Density) obj;
                density.getClass();
                // Packs x = 0 into the high 32 bits and the state's value in pixels as y into the low 32 bits
                long packed = (long) 0 << 32 | density.roundToPx(((Dp) this.offsetState.getValue()).value) & 0xffffffffL;
                // Example: 8 dp at density 2.0 rounds to 16 px, packed as 0x10, which means x 0
                // and y 16. The mask stops a negative y such as -16 from filling x's bits with
                // ones.
                return new IntOffset(packed);
            }
            default:
                ((LayerScope) obj).setAlpha(((Number) this.offsetState.getValue()).floatValue());
                return Unit.INSTANCE;
        }
    }
}
