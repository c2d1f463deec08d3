/*
 * Reads a d3_2 state on each invoke and converts its current value by the kind fixed at
 * construction, either re-wrapping it or reducing it to a Boolean.
 */
package app.loyalty.ui;

import b1.d3_2;

import kotlin.jvm.functions.Function0;

import ui.community.SessionAction;

import v1.b_2;

import app.selection.e0_2;

import x.m_2;

public final class MilestoneStateSupplier implements Function0 {
    public final int kind;
    public final d3_2 state;

    public MilestoneStateSupplier(d3_2 state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        boolean result = false;
        d3_2 state = this.state;
        switch (i) {
            case 0:
                return Float.valueOf(((Number) state.getValue()).floatValue());
            case 1:
                // Kinds 1 and 2 both copy the long field a of the current b_2 into a new b_2.
                return new b_2(((b_2) state.getValue()).a);
            case 2:
                m_2 spec = e0_2.a;
                long j = ((b_2) state.getValue()).a;
                return new b_2(j);
            case 3:
                // Any value other than NONE, null included, gives true.
                result = ((SessionAction) state.getValue()) != SessionAction.NONE;
                return Boolean.valueOf(result);
            case 4:
                // Kind 4 and every kind above it share this test: zero, negative values and NaN
                // give false.
                return Boolean.valueOf(((Number) state.getValue()).floatValue() > 0.0f);
            default:
                if (((Number) state.getValue()).floatValue() > 0.0f) {
                    result = true;
                }
                return Boolean.valueOf(result);
        }
    }
}
