/*
 * Value object holding the first and last fully visible item positions of a list. Two instances
 * are equal when both positions match.
 */
package app.social;


public final class VisibleRange {
    public final int firstCompletelyVisiblePosition;
    public final int lastCompletelyVisiblePosition;

    public VisibleRange(int firstCompletelyVisiblePosition, int lastCompletelyVisiblePosition) {
        this.firstCompletelyVisiblePosition = firstCompletelyVisiblePosition;
        this.lastCompletelyVisiblePosition = lastCompletelyVisiblePosition;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VisibleRange)) return false;
        VisibleRange other = (VisibleRange) o;
        if (this.firstCompletelyVisiblePosition != other.firstCompletelyVisiblePosition) return false;
        return this.lastCompletelyVisiblePosition == other.lastCompletelyVisiblePosition;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so the result is first * 31 + last. For
        // example, (2, 5) gives 2 * 31 + 5 = 67.
        int result = Integer.hashCode(this.firstCompletelyVisiblePosition) * 31;
        return Integer.hashCode(this.lastCompletelyVisiblePosition) + result;
    }

    @Override
    public final String toString() {
        // Printed under the label SocialFeedVisibleState, for example
        // SocialFeedVisibleState(firstCompletelyVisibleItemPosition=2,
        // lastCompletelyVisibleItemPosition=5).
        return "SocialFeedVisibleState(firstCompletelyVisibleItemPosition=" + this.firstCompletelyVisiblePosition + ", lastCompletelyVisibleItemPosition=" + this.lastCompletelyVisiblePosition + ")";
    }
}
