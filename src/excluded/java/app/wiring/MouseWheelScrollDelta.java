/*
 * Immutable value for one wheel scroll step: a packed delta, the time it happened, and whether it
 * should be applied right away.
 */
package app.wiring;

import app.analytics3.Utils2;
import geometry.RateValue;

public final class MouseWheelScrollDelta {
    public final boolean shouldApplyImmediately;
    public final long timeMillis;
    public final long value;

    public MouseWheelScrollDelta(long value, long timeMillis, boolean shouldApplyImmediately) {
        this.value = value;
        this.timeMillis = timeMillis;
        this.shouldApplyImmediately = shouldApplyImmediately;
    }

    public final app.wiring.MouseWheelScrollDelta plus(app.wiring.MouseWheelScrollDelta axisDelta) {
        // Deltas are summed with RateValue.add, and the later of the two times is kept. The flag
        // always comes from this object and the other's flag is ignored. Example: times 100 and
        // 120 merge to 120.
        return new MouseWheelScrollDelta(RateValue.add(this.value, axisDelta.value), Math.max(this.timeMillis, axisDelta.timeMillis), this.shouldApplyImmediately);
    }

    @Override
    public final boolean equals(Object other) {
        boolean z = true;
        if (this != other) {
            if (other instanceof app.wiring.MouseWheelScrollDelta) {
                MouseWheelScrollDelta other2 = (MouseWheelScrollDelta) other;
                // Two deltas are equal only when RateValue.areEqual agrees on the values and the
                // time and flag also match. Identity short-circuits to true, and any non-delta
                // object gives false.
                if (!RateValue.areEqual(this.value, other2.value) || this.timeMillis != other2.timeMillis || this.shouldApplyImmediately != other2.shouldApplyImmediately) {
                    z = false;
                }
            } else {
                return false;
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // All three fields feed the hash, matching the fields used by equals.
        return (Boolean.hashCode(this.shouldApplyImmediately) + Utils2.hashCombineLong((Long.hashCode(this.value) * 31), 31, this.timeMillis));
    }

    @Override
    public final String toString() {
        return "MouseWheelScrollDelta(value=" + RateValue.describe(this.value) + ", timeMillis=" + this.timeMillis + ", shouldApplyImmediately=" + this.shouldApplyImmediately + ')';
    }
}
