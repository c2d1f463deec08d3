/*
 * Error value where every instance is equal to every other. Its fixed hash keeps hashCode
 * consistent with that equals.
 */
package app.goals.checkup;

public final class GeneralError {
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof GeneralError);
    }

    @Override
    public final int hashCode() {
        return 573823187;
    }

    @Override
    public final String toString() {
        // The text is constant and describes an empty display options list.
        return "GeneralError(text=Goal displayOptions is empty!)";
    }
}
