/*
 * Event for the badge tap whose equality and hash use only the constant badge, so all instances
 * are equal to one another.
 */
package app.analytics3


class BecomePressed : AnalyticsEventType(
    "tap_getbadge_btn_from_myprofile_scr",
    mapOf("type" to "NONE"),
    AnalyticsEventType.defaultList
) {
    val badge = "NONE"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BecomePressed) return false
        return badge == other.badge
    }

    override fun hashCode(): Int = badge.hashCode()

    override fun toString(): String = "BecomePressed(badge=$badge)"
}
