/*
 * Navigation event naming the user whose feedbacks are listed, compared and hashed by userId
 * alone.
 */
package app.profile.nav;

import text.StringFormatter;

public final class AllFeedbacksScreen extends ProfileEvent {
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String userId;
    
    public AllFeedbacksScreen(@org.jetbrains.annotations.NotNull()
    java.lang.String userId) {
        super();
        this.userId = userId;
    }
    
    /**
     * Null or any object that is not an AllFeedbacksScreen gives false; two instances match when
     * their userId strings are equal.
     */
    @java.lang.Override()
    public final boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object o) {
        if (this != o) {
            if (o instanceof AllFeedbacksScreen) {
                AllFeedbacksScreen other = (AllFeedbacksScreen) o;
                if (userId.equals(other.userId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        return userId.hashCode();
    }
    
    /**
     * Builds the text through StringFormatter from the prefix, the userId and a closing
     * parenthesis.
     */
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String toString() {
        return StringFormatter.format("AllFeedbacksScreen(userId=", userId, ")");
    }
}
