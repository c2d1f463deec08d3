/*
 * Reacts to pointer or drag input in one of two modes, chosen by the constructor. Mode 0 reads a
 * packed position from an m2.u_2, lowers its y part by sensitivity, and stores the result in an
 * e1_2 state. Mode 1 turns raw Long offsets into drag steps for an h1_2, measured from a baseline
 * that is recorded on the first event.
 */
package ui.community;

import b1.e1_2;
import b1.m1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import x.h1_2;

public final class FeedSliderChangeHandler implements Function1 {
    public final int $disallowUploads;
    public final float sensitivity;
    public final Object state;

    public FeedSliderChangeHandler(h1_2 sliderDragState, float sensitivity) {
        this.$disallowUploads = 1;

        this.state = sliderDragState;
        this.sensitivity = sensitivity;
    }

    @Override
    public final Object invoke(Object obj) {

        switch (this.$disallowUploads) {
            case 0: {
                e1_2 mutableState = (e1_2) this.state;
                long position = ((m2.u_2) obj).h(0L);
                // The low 32 bits of the packed position hold the y coordinate.
                mutableState.setValue(new v1.b_2(v1.b_2.a(Float.intBitsToFloat((int) (0xffffffffL & position)) - this.sensitivity, 1, position)));
                return Unit.a;
            }
            default: {
                h1_2 sliderDragState = (h1_2) this.state;
                long rawOffset = ((Long) obj).longValue();
                // When g() is true, the event is ignored entirely.
                if (!sliderDragState.g()) {
                    m1_2 offsetState = sliderDragState.g;
                    // Long.MIN_VALUE marks that no baseline exists yet; the first event stores its
                    // offset as the baseline and sets the flag to TRUE.
                    if (offsetState.h() == Long.MIN_VALUE) {
                        offsetState.i(rawOffset);
                        sliderDragState.a.a.setValue(Boolean.TRUE);
                    }
                    long deltaOffset = rawOffset - offsetState.h();
                    // With sensitivity 0 the raw delta is used; otherwise a delta of 30 with
                    // sensitivity 2 gives 15.0, which is passed to or.c_2.b.
                    long effectiveOffset = this.sensitivity == 0.0f ? deltaOffset : or.c_2.b(((double) deltaOffset) / ((double) this.sensitivity));
                    // f records the effective offset only when b is null.
                    if (sliderDragState.b == null) {
                        sliderDragState.f.i(effectiveOffset);
                    }
                    sliderDragState.h(effectiveOffset, this.sensitivity == 0.0f);
                }
                return Unit.a;
            }
        }
    }

    public FeedSliderChangeHandler(float sensitivity, e1_2 mutableState) {
        this.$disallowUploads = 0;
        this.sensitivity = sensitivity;
        this.state = mutableState;
    }
}
