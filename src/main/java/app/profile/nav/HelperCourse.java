/*
 * Navigation event carrying the training URL that ProfileViewModel posts in the loyalty branch
 * that tracks BecomeCertifiedMyProfileEvent; equality and hash use that URL string alone.
 */
package app.profile.nav;

import text.StringFormatter;

public final class HelperCourse extends ProfileEvent {
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String trainingUrl;
    
    public HelperCourse(@org.jetbrains.annotations.NotNull()
    java.lang.String trainingUrl) {
        super();
        this.trainingUrl = trainingUrl;
    }
    
    /**
     * Two instances are equal when their trainingUrl strings match exactly, case included.
     */
    @java.lang.Override()
    public final boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object o) {
        if (this != o) {
            if (o instanceof HelperCourse) {
                HelperCourse other = (HelperCourse) o;
                if (trainingUrl.equals(other.trainingUrl)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        return trainingUrl.hashCode();
    }
    
    /**
     * Formats through StringFormatter, with the URL between the prefix and a closing parenthesis.
     */
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String toString() {
        return StringFormatter.format("HelperCourse(trainingUrl=", trainingUrl, ")");
    }
}
