/*
 * Wraps one InputParams as a GlobalHolder value, with equality and hashing taken from those
 * parameters.
 */
package app.dalridex;

import com.bralador.bralador.ui.aggregated_architecture.colleges.selection.dates.picker.InputParams;

public final class YearSelection extends GlobalHolder {
    public final InputParams params;

    public YearSelection(InputParams inputParams) {
        this.params = inputParams;
    }

    @Override
    public final boolean equals(Object o) {
        // Two instances are equal when they are the same object or both hold equal params;
        // anything that is not a YearSelection is unequal.
        if (this != o) {
            if (o instanceof YearSelection) {
                YearSelection yearSelection = (YearSelection) o;
                if (this.params.equals(yearSelection.params)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return params.hashCode();
    }

    @Override
    public final String toString() {
        return "YearSelection(params=" + params + ")";
    }
}
