/*
 * Navigation event carrying the SectionKind to edit on the about-me screen, compared by value, so
 * two events for the same kind are equal.
 */
package app.profile.nav;

import app.chat7.SectionKind;

public final class AboutMeUpdateScreen extends ProfileEvent {
    @org.jetbrains.annotations.NotNull()
    public final SectionKind type;
    
    public AboutMeUpdateScreen(@org.jetbrains.annotations.NotNull()
    SectionKind type) {
        super();
        this.type = type;
    }

    /**
     * True for itself or any AboutMeUpdateScreen whose type is equal; anything else, null
     * included, gives false.
     */
    @java.lang.Override()
    public final boolean equals(java.lang.Object o) {
        if (this != o) {
            if (o instanceof AboutMeUpdateScreen) {
                AboutMeUpdateScreen other = (AboutMeUpdateScreen) o;
                if (type.equals(other.type)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public final int hashCode() {
        return type.hashCode();
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String toString() {
        return "AboutMeUpdateScreen(type=" + type + ")";
    }
}
