/*
 * Value object pairing the first and last positions of completely visible items in the bar. Two
 * states are equal only when both positions match.
 */
package app.recommendations.bar;

public final class RecommendationVisibleState {
    public final int firstCompletelyVisibleItemPosition;
    public final int lastCompletelyVisibleItemPosition;

    public RecommendationVisibleState(int firstCompletelyVisibleItemPosition, int lastCompletelyVisibleItemPosition) {
        this.firstCompletelyVisibleItemPosition = firstCompletelyVisibleItemPosition;
        this.lastCompletelyVisibleItemPosition = lastCompletelyVisibleItemPosition;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof RecommendationVisibleState)) {
            return false;
        } else {
            final RecommendationVisibleState other = (RecommendationVisibleState)object;
            // Compares the first position, then the last, and a mismatch in either returns false.
            if (this.firstCompletelyVisibleItemPosition != other.firstCompletelyVisibleItemPosition) {
                return false;
            } else {
                return this.lastCompletelyVisibleItemPosition == other.lastCompletelyVisibleItemPosition;
            }
        }
    }

    public final int hashCode() {
        // Integer.hashCode returns the int itself, so (2, 4) hashes to 2 * 31 + 4 = 66, while (4,
        // 2) gives 126, so the order of the two positions matters.
        int result = Integer.hashCode(this.firstCompletelyVisibleItemPosition);
        result = result * 31 + Integer.hashCode(this.lastCompletelyVisibleItemPosition);
        return result;
    }

    public final String toString() {
        return "RecommendationVisibleState(firstCompletelyVisibleItemPosition=" + this.firstCompletelyVisibleItemPosition + ", lastCompletelyVisibleItemPosition=" + this.lastCompletelyVisibleItemPosition + ")";
    }
}
