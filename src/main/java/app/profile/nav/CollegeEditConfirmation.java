/*
 * Navigation event holding the UserCollegeInfo whose edit is confirmed; equals and hashCode both
 * delegate to that object, so equality follows UserCollegeInfo's own rules.
 */
package app.profile.nav;

import com.bralador.bralador.managers.server.users.models.UserCollegeInfo;

public final class CollegeEditConfirmation extends ProfileEvent {
    @org.jetbrains.annotations.NotNull()
    public final UserCollegeInfo userCollegeInfo;
    
    public CollegeEditConfirmation(@org.jetbrains.annotations.NotNull()
    UserCollegeInfo userCollegeInfo) {
        super();
        this.userCollegeInfo = userCollegeInfo;
    }

    /**
     * Identity short-circuits to true; otherwise only another CollegeEditConfirmation with equal
     * college info matches.
     */
    @java.lang.Override()
    public final boolean equals(java.lang.Object o) {
        if (this != o) {
            if (o instanceof CollegeEditConfirmation) {
                CollegeEditConfirmation other = (CollegeEditConfirmation) o;
                if (userCollegeInfo.equals(other.userCollegeInfo)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Kept in line with equals: equal college info gives an equal hash.
     */
    @java.lang.Override()
    public final int hashCode() {
        return userCollegeInfo.hashCode();
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String toString() {
        return "CollegeEditConfirmation(userCollegeInfo=" + userCollegeInfo + ")";
    }
}
