/*
 * Derives milestone values from a MilestonesUiData on each invoke: kind 0 yields the completed
 * fraction, every other kind whether completed has reached total.
 */
package app.loyalty.ui;

import app.loyalty.progress.MilestonesUiData;

import kotlin.jvm.functions.Function0;

public final class ProgressSupplier implements Function0 {
    public final int kind;
    public final MilestonesUiData source;

    public ProgressSupplier(MilestonesUiData source, int i) {
        this.kind = i;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MilestonesUiData source = this.source;
                // Float division: 3 of 4 gives 0.75, and a zero total gives infinity or NaN
                // instead of throwing.
                return Float.valueOf((float) source.completed / source.total);
            default:
                MilestonesUiData source2 = this.source;
                return Boolean.valueOf(source2.completed >= source2.total);
        }
    }
}
