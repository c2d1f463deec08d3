/*
 * Navigation event that records which recommendation tile failed to load its navigation data;
 * equality and hashing depend only on that tile type.
 */
package app.recommendations.bar;

import app.recommendations.RecommendationType;

public final class ErrorToNavigate extends NavigationEvent {
    public final RecommendationType tileType;

    /**
     * Emitted when the data a tile needs for its navigation failed to load.
     */
    public ErrorToNavigate(RecommendationType tileType) {
        super();
        this.tileType = tileType;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof ErrorToNavigate)) {
            return false;
        } else {
            final ErrorToNavigate other = (ErrorToNavigate)object;
            // RecommendationType is an enum, so == compares constant identity; hashCode also reads
            // tileType and so expects a non-null value.
            return this.tileType == other.tileType;
        }
    }

    public final int hashCode() {
        return this.tileType.hashCode();
    }

    public final String toString() {
        return "ErrorToNavigate(tileType=" + this.tileType + ")";
    }
}
