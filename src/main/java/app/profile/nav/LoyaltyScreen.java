/*
 * Navigation event with no fields that ProfileViewModel posts for loyalty branch 1; every instance
 * equals every other.
 */
package app.profile.nav;

public final class LoyaltyScreen extends ProfileEvent {
    
    @java.lang.Override()
    public final boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object o) {
        return this == o || o instanceof LoyaltyScreen;
    }
    
    /**
     * A fixed value makes all equal instances hash alike.
     */
    @java.lang.Override()
    public final int hashCode() {
        return 2402104;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String toString() {
        return "LoyaltyScreen(badgeName=NONE)";
    }
}
