/*
 * Marker subclass holding one user id, printed as OtherProfile(userId=...).
 */
package app.community.ui

public data class OtherProfileId(
    val userId: String
) : Marker() {
    override fun toString(): String = "OtherProfile(userId=$userId)"
}
