/*
 * Navigation event asking to open the profile of the user with the given id. Equality and hashing
 * use only that id.
 */
package app.comments

class NavigateToUserProfile(val userId: String) : NavigationEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NavigateToUserProfile) {
            return false
        }
        if (userId != other.userId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = userId.hashCode()

    override fun toString(): String = "NavigateToUserProfile(userID=$userId)"
}
