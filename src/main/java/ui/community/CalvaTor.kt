/*
 * Feed item holding one life challenge, as a FeedBase subtype.
 */
package ui.community

import com.bralador.bralador.managers.server.chat.models.LifeChallengeItem

data class CalvaTor(val lifeChallenge: LifeChallengeItem) : FeedBase()
