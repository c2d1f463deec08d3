/*
 * Value holding the first and last visible item positions of a list. Two instances are equal when
 * both positions match, and the hash code is worked out from both.
 */
package app.readcontent;


public final class VisibleState {
    public final int firstVisibleItemPosition;
    public final int lastVisibleItemPosition;

    public VisibleState(int firstVisibleItemPosition, int lastVisibleItemPosition) {
        this.firstVisibleItemPosition = firstVisibleItemPosition;
        this.lastVisibleItemPosition = lastVisibleItemPosition;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VisibleState)) {
            return false;
        }
        VisibleState visibleState = (VisibleState) obj;
        // Both positions have to match; for example (2,5) and (2,6) are not equal.
        if (this.firstVisibleItemPosition != visibleState.firstVisibleItemPosition) {
            return false;
        }
        return this.lastVisibleItemPosition == visibleState.lastVisibleItemPosition;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the first position plus the last; for example (2,5) gives 67.
        return (Integer.hashCode(this.firstVisibleItemPosition) * 31) + Integer.hashCode(this.lastVisibleItemPosition);
    }

    @Override
    public final String toString() {
        return "VisibleState(firstCompletelyVisibleItemPosition=" + this.firstVisibleItemPosition + ", lastCompletelyVisibleItemPosition=" + this.lastVisibleItemPosition + ")";
    }
}
