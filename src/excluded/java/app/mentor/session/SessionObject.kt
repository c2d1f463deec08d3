/*
 * Session state pairing a loaded group with the user's membership flag.
 */
package app.mentor.session

import com.bralador.bralador.network.response.SessionGroup

data class SessionObject(val sessionGroup: SessionGroup, val isMember: Boolean) : JaldaZaState()
