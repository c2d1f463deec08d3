/*
 * An attribution event named attr_onboard_save_steps that carries a step count, both as a field
 * and as a string parameter. Equality and hashing use the count alone, so two events with the same
 * count are equal.
 */
package app.analytics3;

import app.coroutines.AttributionEvent;

public final class AttrOnboardSaveStepsEvent extends AttributionEvent {

    public final int count;

    public AttrOnboardSaveStepsEvent(final int count) {
        // Example: a count of 3 produces the map entry "count" to "3".
        super(5, "attr_onboard_save_steps", kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("count", String.valueOf(count))));
        this.count = count;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof AttrOnboardSaveStepsEvent)) return false;

        final AttrOnboardSaveStepsEvent other = (AttrOnboardSaveStepsEvent) o;
        return count == other.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(count);
    }

    @Override
    public final String toString() {
        return "AttrOnBoardSavedMap(count=" + count + ")";
    }
}
