/*
 * A route value that names one user's full feedback list. Two routes are equal, and hash alike,
 * exactly when their userId strings are equal.
 */
package app.profile;

import text.StringFormatter;

public final class AllFeedbacksScreen extends ScreenRoute {

    public final String userId;

    public AllFeedbacksScreen(String userId) {
        super();
        this.userId = userId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AllFeedbacksScreen)) {
            return false;
        }
        // The userId must not be null, because equals and hashCode both dereference it.
        return this.userId.equals(((AllFeedbacksScreen) obj).userId);
    }

    @Override
    public final int hashCode() {
        return this.userId.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormatter.format("AllFeedbacksScreen(userId=", this.userId, ")");
    }
}
