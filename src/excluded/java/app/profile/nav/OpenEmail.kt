/*
 * Navigation event carrying an email address and an optional subject.
 */
package app.profile.nav

data class OpenEmail(val email: String, val subject: String?) : NavigationEvent()
