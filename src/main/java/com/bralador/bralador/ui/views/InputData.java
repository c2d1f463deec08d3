/*
 * Immutable pair of a value and the total it is out of, with equality, hash and string form built
 * from both fields.
 */
package com.bralador.bralador.ui.views;

public final class InputData {
    public final int outOf;
    public final int value;

    public InputData(int value, int outOf) {
        this.value = value;
        this.outOf = outOf;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputData)) {
            return false;
        }
        InputData inputData = (InputData) other;
        return this.value == inputData.value && this.outOf == inputData.outOf;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 × value + outOf, so (1, 2) hashes to 33 and (2, 1) to 63, and equal pairs
        // always hash alike.
        return Integer.hashCode(this.outOf) + (Integer.hashCode(this.value) * 31);
    }

    @Override
    public final String toString() {
        return "InputData(value=" + this.value + ", outOf=" + this.outOf + ")";
    }
}
