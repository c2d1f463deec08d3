package app.feature;

import b1.k1_2;

import i2.a_2;

import kotlin.jvm.functions.Function1;

public final class DragDeltaListener implements a_2 {
    public final Function1 onDelta;
    public final k1_2 state;

    public DragDeltaListener(Function1 onDelta, k1_2 state) {
        this.onDelta = onDelta;
        this.state = state;
    }

    @Override
    public final long K(int source, long deltaPacked) {
        // The low 32 bits hold the vertical delta. Example: offset 350 with delta -80 gives 430,
        // clamped to 400.
        float deltaY = Float.intBitsToFloat((int) (deltaPacked & 4294967295L));
        if (deltaY != 0.0f) {
            // true for a positive delta; a zero delta does not call onDelta.
            this.onDelta.invoke(Boolean.valueOf(deltaY > 0.0f));
        }
        k1_2 state = this.state;
        // Keeps the accumulated offset within 0..400.
        state.i(sr.k.b(state.h() - deltaY, 0.0f, 400.0f));
        return 0L;
    }
}
